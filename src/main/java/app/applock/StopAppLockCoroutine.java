package app.applock;

import async.CoroutineScopeHolder;

import android.app.Activity;
import android.content.Intent;

import com.facebook.appevents.n_2;

import lang.UnitResult;

import pony.tothemoon.app_lock.AppLockService;

import apppicker.PathIterator;
import apppicker.StoppedState;
import functions.NullaryLambda;
import continuation.Continuation2;
import lambdas.BaseSuspendLambda;
import functions.BinaryLambda;
import app.coroutine.CoroutineSuspendState;

/**
 * Acts only when the lock state is StoppedState. It runs onStop, then stops the service if it is
 * running. Any other state does nothing.
 */
public final class StopAppLockCoroutine extends BaseSuspendLambda implements BinaryLambda {
   public final PathIterator lockState;
   public final NullaryLambda onStop;
   public final Activity activity;

   public StopAppLockCoroutine(PathIterator lockState, NullaryLambda onStop, Activity activity, Continuation2 completion) {
      super(2, completion);
      this.lockState = lockState;
      this.onStop = onStop;
      this.activity = activity;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      NullaryLambda onStop = this.onStop;
      Activity activity = this.activity;
      return new StopAppLockCoroutine(lockState, onStop, activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      StopAppLockCoroutine coroutine = (StopAppLockCoroutine)this.create((CoroutineScopeHolder)scope, (Continuation2)continuation);
      UnitResult unit = UnitResult.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object suspendResult) {
      CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
      n_2.R(suspendResult);
      if (this.lockState instanceof StoppedState) {
         // onStop always runs before the service is stopped.
         this.onStop.invoke();
         boolean running = AppLockService.isRunning;
         // The stop is sent only while isRunning is set.
         if (running) {
            Activity activity = this.activity;
            activity.stopService(new Intent(activity, AppLockService.class));
         }
      }

      return UnitResult.INSTANCE;
   }
}
