package app.applock;

import async.CoroutineDispatchers;
import async.CoroutineHelpersKt;
import async.CoroutineScopeHolder;

import android.app.Activity;

import androidx.lifecycle.T_2;

import com.facebook.appevents.n_2;

import lang.UnitResult;

import java.util.List;

import app.apppicker.AppPickerViewModel;
import app.apppicker.AppSelectionState;
import app.apppicker.InstalledAppsLoader;
import continuation.Continuation2;
import lambdas.BaseSuspendLambda;
import functions.BinaryLambda;
import app.coroutine.CoroutineSuspendState;

/**
 * Loads apps for the given block list on the background dispatcher, in the scope returned by T_2.j
 * for the view model.
 */
public final class ApplyBlockListCoroutine extends BaseSuspendLambda implements BinaryLambda {
   public final AppPickerViewModel viewModel;
   public final List blockedApps;
   public final Activity activity;

   public ApplyBlockListCoroutine(AppPickerViewModel viewModel, List blockedApps, Activity activity, Continuation2 completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.blockedApps = blockedApps;
      this.activity = activity;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      List apps = this.blockedApps;
      Activity activity = this.activity;
      return new ApplyBlockListCoroutine(viewModel, apps, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ApplyBlockListCoroutine coroutine = (ApplyBlockListCoroutine)this.create((CoroutineScopeHolder)scope, (Continuation2)continuation);
      UnitResult unit = UnitResult.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
      n_2.R(suspendResult);
      AppPickerViewModel viewModel = this.viewModel;
      // This throws NullPointerException here if viewModel is null, before any work is launched.
      viewModel.getClass();
      List apps = this.blockedApps;
      Activity activity = this.activity;
      // An existing AppSelectionState is left as it is; only other states trigger a load.
      if (!(viewModel.getState() instanceof AppSelectionState)) {
         // launch returns at once, so this body does not wait for the load to finish.
         CoroutineHelpersKt.launch(T_2.j(viewModel), CoroutineDispatchers.background, null, new InstalledAppsLoader(viewModel, activity, apps, null), 2);
      }

      return UnitResult.INSTANCE;
   }
}
