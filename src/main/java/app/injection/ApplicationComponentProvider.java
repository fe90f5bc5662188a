/*
 * Builds the application's AppComponent from an AppContextModule that wraps the app holder. The
 * component is built on the first request, and the same instance is returned on every later call.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppComponent;

import modules.AppContextModule;

import pony.tothemoon.focusguard.FocusGuardApp;

public final class ApplicationComponentProvider implements GeneratedComponentManager<Object> {
   public volatile AppComponent component;
   public final Object lock = new Object();
   public final FocusGuardApp appHolder;

   public ApplicationComponentProvider(FocusGuardApp appHolder) {
      this.appHolder = appHolder;
   }

   // Creates the component once, guarded by double-checked locking.
   @Override
   public final Object generatedComponent() {
      // The volatile field lets the unlocked first check see a fully built component. The second
      // check inside the lock stops two racing threads from each building one.
      if (this.component == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.component == null) {
               FocusGuardApp holder = this.appHolder;
               AppContextModule module = new AppContextModule(holder);
               this.component = new AppComponent(module);
            }
         }
      }

      return this.component;
   }
}
