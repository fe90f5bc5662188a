package app.injection;

import androidx.lifecycle.Y_2;

import app.di.ComponentHolder;
import retained.RetainedScope;
import state.StateHolder;

/**
 * Clearing is delegated to the RetainedScope reached through holder's RetainedScopeEntryPoint. If
 * holder does not expose it, the cast fails.
 */
public final class ComponentViewModel extends Y_2 {
   public final ComponentHolder holder;
   public final StateHolder componentSupplier;

   public ComponentViewModel(ComponentHolder holder, StateHolder componentSupplier) {
      this.holder = holder;
      this.componentSupplier = componentSupplier;
   }

   // Tells the retained scope that the owning view model is cleared.
   @Override
   public final void d() {
      ((RetainedScope) ((ComponentHolder) (RetainedScopeEntryPoint) dagger.hilt.EntryPoints.get(this.holder, RetainedScopeEntryPoint.class)).scopeProvider.get()).dispatchCleared();
   }
}
