/*
 * Pairs the app-wide AppComponent with a provider wrapped in DoubleCheck, which builds one
 * RetainedLifecycleImpl through SessionFactory on the first get and returns that same instance
 * afterwards.
 */
package app.di;

import app.injection.Injector;
import app.injection.RetainedScopeEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ComponentHolder implements Injector, RetainedScopeEntryPoint, GeneratedComponent
{
    public final AppComponent component;

    public final Provider<Object> provider;

    public final ComponentHolder self;

    public ComponentHolder(final AppComponent component) {
        this.self = this;

        this.component = component;
        this.provider = DoubleCheck.provider(new SessionFactory());
    }
}
