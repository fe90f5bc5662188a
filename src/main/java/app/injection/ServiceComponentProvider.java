/*
 * Builds the component for a Hilt service on first request and caches it in a plain field. The
 * service's application must implement GeneratedComponentManager, or an IllegalStateException
 * names the application class found. The app-level AppComponent is fetched through an entry point
 * and wrapped in a new ComponentImpl.
 */
package app.injection;

import android.app.Application;
import android.app.Service;

import dagger.hilt.EntryPoints;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppComponent;
import app.di.ComponentImpl;

public final class ServiceComponentProvider implements GeneratedComponentManager<Object> {
   public ComponentImpl component;
   public final Service service;

   public ServiceComponentProvider(Service service) {
      this.service = service;
   }

   @Override
   public final Object generatedComponent() {
      ComponentImpl current = this.component;
      if (current == null) {
         Application application = this.service.getApplication();
         boolean isProvider = application instanceof GeneratedComponentManager;
         // The class is read before the check so that the error message can name it.
         Class applicationClass = application.getClass();
         if (!isProvider) {
            throw new IllegalStateException("Hilt service must be attached to an @HiltAndroidApp Application. Found: " + applicationClass);
         } else {
            AppComponent appComponent = ((AppComponent) (ServiceComponentEntryPoint) EntryPoints.get(application, ServiceComponentEntryPoint.class)).self;
            this.component = new ComponentImpl(appComponent);
            return this.component;
         }
      } else {
         return current;
      }
   }
}
