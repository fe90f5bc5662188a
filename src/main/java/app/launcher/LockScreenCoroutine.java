package app.launcher;

import G9.A_2;
import G9.I_2;

import android.app.Activity;

import androidx.lifecycle.T_2;

import g9.C_2;

public final class LockScreenCoroutine extends m9.i implements u9.e_2 {
    public final Activity $activity;
    public final LockScreenViewModel viewModel;

    public LockScreenCoroutine(LockScreenViewModel lockScreenViewModel, Activity activity, k9.d_2 continuation) {
        super(2, continuation);
        this.viewModel = lockScreenViewModel;
        this.$activity = activity;
    }

    @Override
    public final k9.d_2 d(Object obj, k9.d_2 continuation) {
        return new LockScreenCoroutine(this.viewModel, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LockScreenCoroutine coroutine = (LockScreenCoroutine) d(scope, (k9.d_2) continuation);
        C_2 unit = C_2.a;
        coroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object obj) {
        l9.a_2 coroutineSuspendState = l9.a_2.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R(obj);
        LockScreenViewModel lockScreenViewModel = this.viewModel;
        Activity activity = this.$activity;
        // Start loading only when no result is present yet
        if (!(((AppLoadState) lockScreenViewModel.loadingState.getValue()) instanceof AppSearchResult)) {
            A_2.w(T_2.j(lockScreenViewModel), I_2.b, null, new AppLoadCoroutine(lockScreenViewModel, activity, null), 2);
        }
        return C_2.a;
    }
}
