/*
 * Counts down the lock period in one-second ticks, and stops the owning AppLockService when the
 * count ends. On each tick it launches a ForegroundAppLauncher coroutine in the service's scope,
 * passing the block list and the step index.
 */
package app.applock;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.os.CountDownTimer;

import java.util.ArrayList;

import pony.tothemoon.app_lock.AppLockService;

public final class LockCountdownTimer extends CountDownTimer {
   public final AppLockService service;
   public final ArrayList blockedApps;
   public final int stepIndex;

   public LockCountdownTimer(long millisInFuture, AppLockService service, ArrayList blockedApps, int stepIndex) {
      super(millisInFuture, 1000L);
      this.service = service;
      this.blockedApps = blockedApps;
      this.stepIndex = stepIndex;
   }

   @Override
   public final void onFinish() {
      this.service.stopSelf();
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      AppLockService service = this.service;
      // Each tick launches a new coroutine, so a 60000 ms timer starts roughly 60 of them before
      // onFinish runs.
      BuildersKt.launch((CoroutineScope)service.scope.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ForegroundAppLauncher(this.blockedApps, service, this.stepIndex, null));
   }
}
