/*
 * Holds a component holder and supplier for as long as a view model lives. When the view model is
 * cleared, it looks up the retained lifecycle through an entry point on the holder and dispatches
 * its cleared event to that lifecycle's listeners.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.di.ComponentHolder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import state.StateHolder;

public final class ComponentViewModel extends ViewModel {
   public final ComponentHolder holder;
   public final StateHolder componentSupplier;

   public ComponentViewModel(ComponentHolder holder, StateHolder componentSupplier) {
      this.holder = holder;
      this.componentSupplier = componentSupplier;
   }

   // Tells the retained scope that the owning view model is cleared.
   @Override
   protected final void onCleared() {
      ((RetainedLifecycleImpl) ((ComponentHolder) (RetainedScopeEntryPoint) dagger.hilt.EntryPoints.get(this.holder, RetainedScopeEntryPoint.class)).provider.get()).dispatchOnCleared();
   }
}
