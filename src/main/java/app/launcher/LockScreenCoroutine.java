/*
 * Coroutine body that starts a background query of launcher apps for the view model unless a
 * search result is already loaded. create builds a fresh copy bound to a new continuation, and
 * invoke runs that copy's invokeSuspend directly. invokeSuspend launches a QueryLauncherAppsTask
 * on the view model's scope with the IO dispatcher and returns without waiting for it.
 */
package app.launcher;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LockScreenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity $activity;
    public final AppListViewModel viewModel;

    public LockScreenCoroutine(AppListViewModel viewModel, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockScreenCoroutine(this.viewModel, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LockScreenCoroutine coroutine = (LockScreenCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so its return value is dropped and Unit is returned
        // at once.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the stored exception when the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        AppListViewModel viewModel = this.viewModel;
        Activity activity = this.$activity;
        // Start loading only when no result is present yet
        if (!(viewModel.getLoadingState().getValue() instanceof AppSearchResult)) {
            // The job belongs to the view model's scope and is cancelled with it. Only
            // AppSearchResult is checked, so a repeated call made before a result arrives launches
            // another query.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> new QueryLauncherAppsTask(viewModel, activity).run((Continuation<? super Unit>) continuation));
        }
        return Unit.INSTANCE;
    }
}
