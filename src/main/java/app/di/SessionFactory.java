/*
 * Provider that creates a new RetainedLifecycleImpl on every get; ComponentHolder wraps it to keep
 * one.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class SessionFactory implements Provider<Object>
{
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
