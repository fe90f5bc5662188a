/*
 * Starts an app lock from a TimerInfo. If time remains, it starts AppLockService in the foreground
 * with the activity's task id, the remaining millis and the package names of the blocked apps.
 * Whether or not the service was started, it then starts a LockTimer tied to the timer view model.
 * create and invoke copy the captured values into a fresh instance and run its body once with
 * Unit.
 */
package app.applock;


import permission.LockTimer;

import android.app.Activity;
import android.content.Intent;


import kotlin.Unit;

import java.util.ArrayList;

import app.apppicker.TimerViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import pony.tothemoon.app_lock.AppLockService;
import pony.tothemoon.core.model.AppInfo;
import pony.tothemoon.core.model.TimerInfo;

public final class StartAppLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TimerInfo timerInfo;
   public final Activity activity;
   public final TimerViewModel appLockState;

   public StartAppLockCoroutine(TimerInfo timerInfo, Activity activity, TimerViewModel appLockState, Continuation completion) {
      super(2, completion);
      this.timerInfo = timerInfo;
      this.activity = activity;
      this.appLockState = appLockState;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Activity activity = this.activity;
      TimerViewModel viewModel = this.appLockState;
      return new StartAppLockCoroutine(timerInfo, activity, viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      StartAppLockCoroutine coroutine = (StartAppLockCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      kotlin.ResultKt.throwOnFailure(suspendResult);
      TimerInfo timerInfo = this.timerInfo;
      if (timerInfo.getHasTimeLeft()) {
         Activity activity = this.activity;
         Intent intent = new Intent(activity, AppLockService.class);
         intent.putExtra("task_id", activity.getTaskId());
         intent.putExtra("time", timerInfo.getRemainingMillis());
         Iterable apps = timerInfo.getBlackApps();
         // The list is sized from the blocked-app count up front, and entries keep their order:
         // for example, three AppInfo entries yield three package-name strings in the same order.
         ArrayList packageNames = new ArrayList<>(timerInfo.getBlackApps().size());
         for (AppInfo info : (Iterable<AppInfo>) apps) {
            packageNames.add(info.packageName);
         }

         // The service gets the blocked apps only as package-name strings under blocked_app, next
         // to task_id and time.
         intent.putStringArrayListExtra("blocked_app", new ArrayList<>(packageNames));
         activity.startForegroundService(intent);
      }

      TimerViewModel viewModel = this.appLockState;
      long remaining = timerInfo.getRemainingMillis();
      (new LockTimer(viewModel, timerInfo, remaining)).start();
      return Unit.INSTANCE;
   }
}
