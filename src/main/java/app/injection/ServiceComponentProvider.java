package app.injection;

import android.app.Application;
import android.app.Service;

import components.ComponentSupplier;

import app.di.AppComponent;
import app.di.ComponentImpl;

import app.lock.ui.ComposeLockUtils;

public final class ServiceComponentProvider implements ComponentSupplier {
   public ComponentImpl component;
   public final Service service;

   public ServiceComponentProvider(Service service) {
      this.service = service;
   }

   @Override
   public final Object generatedComponent() {
      ComponentImpl current = this.component;
      // Only the first call builds the component; later calls return the cached one.
      if (current == null) {
         Application application = this.service.getApplication();
         boolean isProvider = application instanceof ComponentSupplier;
         Class applicationClass = application.getClass();
         // The service component is built from the application's component, so an Application that
         // is not a ComponentSupplier cannot work.
         if (!isProvider) {
            throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + applicationClass);
         } else {
            // The app component is reached through ServiceComponentEntryPoint.
            AppComponent appComponent = ((AppComponent) (ServiceComponentEntryPoint) ComposeLockUtils.unwrapComponent(ServiceComponentEntryPoint.class, application)).self;
            this.component = new ComponentImpl(appComponent);
            return this.component;
         }
      } else {
         return current;
      }
   }
}
