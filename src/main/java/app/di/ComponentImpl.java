package app.di;

import app.applock.AppLockController;
import app.lockscreen.LockScreenCallbacks;
import app.services.Lifecycle;

/**
 * Holds only the app component. It adds no members beyond its interfaces.
 */
public final class ComponentImpl implements Lifecycle, AppLockController, LockScreenCallbacks
{
    public final AppComponent component;

    public ComponentImpl(final AppComponent component) {
        this.component = component;
    }
}
