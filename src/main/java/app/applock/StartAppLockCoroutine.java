package app.applock;

import async.CoroutineScopeHolder;

import permission.LockTimer;

import android.app.Activity;
import android.content.Intent;

import com.facebook.appevents.n_2;

import lang.UnitResult;

import java.util.ArrayList;

import app.apppicker.TimerViewModel;
import app.helpers.CollectionUtils;
import app.coroutine.CoroutineSuspendState;
import continuation.Continuation2;
import lambdas.BaseSuspendLambda;
import functions.BinaryLambda;
import pony.tothemoon.app_lock.AppLockService;
import pony.tothemoon.core.model.AppInfo;
import pony.tothemoon.core.model.TimerInfo;

/**
 * Starts the lock service only when time remains, then starts the countdown in either case. It
 * never suspends.
 */
public final class StartAppLockCoroutine extends BaseSuspendLambda implements BinaryLambda {
   public final TimerInfo timerInfo;
   public final Activity activity;
   public final TimerViewModel appLockState;

   public StartAppLockCoroutine(TimerInfo timerInfo, Activity activity, TimerViewModel appLockState, Continuation2 completion) {
      super(2, completion);
      this.timerInfo = timerInfo;
      this.activity = activity;
      this.appLockState = appLockState;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      Activity activity = this.activity;
      TimerViewModel viewModel = this.appLockState;
      return new StartAppLockCoroutine(timerInfo, activity, viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke builds a fresh copy bound to the new continuation and runs it synchronously,
      // returning Unit.
      StartAppLockCoroutine coroutine = (StartAppLockCoroutine)this.create((CoroutineScopeHolder)scope, (Continuation2)continuation);
      UnitResult unit = UnitResult.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
      n_2.R(suspendResult);
      TimerInfo timerInfo = this.timerInfo;
      if (timerInfo.hasTimeLeft()) {
         Activity activity = this.activity;
         Intent intent = new Intent(activity, AppLockService.class);
         // AppLockService must read these same extra keys: task_id, time and blocked_app.
         intent.putExtra("task_id", activity.getTaskId());
         intent.putExtra("time", timerInfo.getRemainingMillis());
         Iterable apps = timerInfo.blackApps;
         ArrayList packageNames = new ArrayList<>(CollectionUtils.sizeOrDefault(apps, 10));
         for (AppInfo info : (Iterable<AppInfo>) apps) {
            packageNames.add(info.packageName);
         }

         intent.putStringArrayListExtra("blocked_app", new ArrayList<>(packageNames));
         // On Android, a service started this way must call startForeground soon after, or the
         // system raises an error.
         activity.startForegroundService(intent);
      }

      TimerViewModel viewModel = this.appLockState;
      // The remaining time is read again here, after the service was started, so the timer starts
      // from the current value.
      long remaining = timerInfo.getRemainingMillis();
      (new LockTimer(viewModel, timerInfo, remaining)).start();
      return UnitResult.INSTANCE;
   }
}
