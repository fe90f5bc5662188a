package app.di;

import app.injection.Injector;
import app.injection.MemberInjector;
import app.provider.ComponentProvider;
import app.provider.ProviderUtils;
import app.services.Lifecycle;

public final class ComponentHolder implements Injector, MemberInjector, Lifecycle
{
    public final AppComponent component;

    public final ComponentProvider provider;

    /**
     * Refers to this same instance and is assigned first in the constructor.
     */
    public final ComponentHolder self;

    public ComponentHolder(final AppComponent component) {
        this.self = this;

        this.component = component;
        // The registry factory is wrapped with ProviderUtils.memoize.
        this.provider = ProviderUtils.memoize(new SessionFactory());
    }
}
