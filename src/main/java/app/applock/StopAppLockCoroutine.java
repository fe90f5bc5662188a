/*
 * Ends the app lock once the lock state is Finished. It runs the onStop callback and then, if
 * AppLockService reports itself running, stops that service through the activity. Any other state
 * leaves everything untouched. create and invoke copy the captured values into a fresh instance
 * and run its body once with Unit.
 */
package app.applock;


import android.app.Activity;
import android.content.Intent;


import kotlin.Unit;

import pony.tothemoon.app_lock.AppLockService;

import app.apppicker.PathIterator;
import app.apppicker.Finished;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StopAppLockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PathIterator lockState;
   public final Function0 onStop;
   public final Activity activity;

   public StopAppLockCoroutine(PathIterator lockState, Function0 onStop, Activity activity, Continuation completion) {
      super(2, completion);
      this.lockState = lockState;
      this.onStop = onStop;
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      Function0 onStop = this.onStop;
      Activity activity = this.activity;
      return new StopAppLockCoroutine(lockState, onStop, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      StopAppLockCoroutine coroutine = (StopAppLockCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      kotlin.ResultKt.throwOnFailure(suspendResult);
      if (this.lockState instanceof Finished) {
         // onStop runs before the service check, so it fires even when the service is already
         // down. The stop intent is sent only while the static isRunning flag is set.
         this.onStop.invoke();
         boolean running = AppLockService.isRunning;
         if (running) {
            Activity activity = this.activity;
            activity.stopService(new Intent(activity, AppLockService.class));
         }
      }

      return Unit.INSTANCE;
   }
}
