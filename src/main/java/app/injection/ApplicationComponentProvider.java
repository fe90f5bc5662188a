package app.injection;

import app.collections.TaggedValueHolder;

import components.ComponentSupplier;

import app.di.AppComponent;

import modules.AppContextModule;

import pony.tothemoon.focusguard.FocusGuardApp;

public final class ApplicationComponentProvider implements ComponentSupplier {
   /**
    * volatile is required for the double-checked lock. Without it, another thread could see a
    * partly built component.
    */
   public volatile AppComponent component;
   public final Object lock = new Object();
   public final TaggedValueHolder appHolder;

   public ApplicationComponentProvider(TaggedValueHolder appHolder) {
      this.appHolder = appHolder;
   }

   // Creates the component once, guarded by double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.component == null) {
               TaggedValueHolder holder = this.appHolder;
               // appHolder.value must be the FocusGuardApp, or the cast throws ClassCastException.
               AppContextModule module = new AppContextModule((FocusGuardApp)holder.value, false);
               this.component = new AppComponent(module);
            }
         }
      }

      return this.component;
   }
}
