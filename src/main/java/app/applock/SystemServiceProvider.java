/*
 * Supplies one of two system services on demand from the lock service's context: kind 0 yields
 * ActivityManager, and any other kind yields UsageStatsManager.
 */
package app.applock;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;

import androidx.core.content.ContextCompat;

import pony.tothemoon.app_lock.AppLockService;

import kotlin.jvm.functions.Function0;

public final class SystemServiceProvider implements Function0<Object> {
   public final int kind;
   public final AppLockService service;

   public SystemServiceProvider(AppLockService service, int kind) {
      this.kind = kind;
      this.service = service;
   }

   @Override
   public final Object invoke() {
      AppLockService service = this.service;
      // Every kind value other than 0, such as 1 or -5, takes the default branch and returns
      // UsageStatsManager.
      switch(this.kind) {
      case 0:
         {
            boolean running = AppLockService.isRunning;
            return (ActivityManager)ContextCompat.getSystemService(service, ActivityManager.class);
         }
      default:
         {
            boolean running = AppLockService.isRunning;
            return (UsageStatsManager)ContextCompat.getSystemService(service, UsageStatsManager.class);
         }
      }
   }
}
