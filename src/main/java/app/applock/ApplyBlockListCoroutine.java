/*
 * Loads the installed-app list for the app picker as a coroutine body. The load runs only while
 * the picker view model is not yet in a selection state, and it is launched on the IO dispatcher
 * in the view model's scope. The load gets the activity and the given block list. create copies
 * the captured view model, list and activity into a fresh instance, and invoke builds that
 * instance and runs invokeSuspend once with Unit. The load is launched and not awaited, so the
 * body returns at once.
 */
package app.applock;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;


import kotlin.Unit;

import java.util.List;

import app.apppicker.AppPickerViewModel;
import app.apppicker.AppSelectionState;
import app.apppicker.InstalledAppsLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ApplyBlockListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppPickerViewModel viewModel;
   public final List blockedApps;
   public final Activity activity;

   public ApplyBlockListCoroutine(AppPickerViewModel viewModel, List blockedApps, Activity activity, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.blockedApps = blockedApps;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      List apps = this.blockedApps;
      Activity activity = this.activity;
      return new ApplyBlockListCoroutine(viewModel, apps, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ApplyBlockListCoroutine coroutine = (ApplyBlockListCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      kotlin.ResultKt.throwOnFailure(suspendResult);
      AppPickerViewModel viewModel = this.viewModel;
      viewModel.getClass();
      List apps = this.blockedApps;
      Activity activity = this.activity;
      // The state is read when the body runs, so once it is an AppSelectionState a later run
      // launches no further load.
      if (!(viewModel.getState() instanceof AppSelectionState)) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            new InstalledAppsLoader(viewModel, activity, apps).load();
            return Unit.INSTANCE;
         });
      }

      return Unit.INSTANCE;
   }
}
