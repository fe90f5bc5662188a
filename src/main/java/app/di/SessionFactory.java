package app.di;

import app.provider.ComponentProvider;
import app.registry.ServiceRegistryImpl;

public final class SessionFactory implements ComponentProvider
{
    /**
     * Returns a new instance on every call. ComponentHolder wraps this factory with
     * ProviderUtils.memoize.
     */
    @Override
    public final Object get() {
        return new ServiceRegistryImpl();
    }
}
