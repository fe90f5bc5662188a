/*
 * Wraps an AppComponent so it can be passed where AppLockController, LockScreenCallbacks or a Hilt
 * generated component is expected.
 */
package app.di;

import app.applock.AppLockController;
import app.lockscreen.LockScreenCallbacks;
import dagger.hilt.internal.GeneratedComponent;

public final class ComponentImpl implements GeneratedComponent, AppLockController, LockScreenCallbacks
{
    public final AppComponent component;

    public ComponentImpl(final AppComponent component) {
        this.component = component;
    }
}
