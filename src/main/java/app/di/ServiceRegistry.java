/*
 * Component-bound service object whose buildAliases returns ModuleAliases over an immutable map of
 * fifteen string keys, each mapped to Boolean.TRUE; the constructor only keeps the AppComponent
 * and its ComponentHolder.
 */
package app.di;

import app.alarm.AlarmScheduler;
import app.analytics.AnalyticsLog;
import app.buffer.CollectionBuilder;
import app.collect.ImmutableMap;
import app.registry.Aliasable;
import app.registry.ModuleAliases;
import app.registry.Registrable;
import app.services.Lifecycle;

public final class ServiceRegistry implements Registrable, Aliasable, Lifecycle, AlarmScheduler, ServiceLocator
{
    public final AppComponent component;

    public final ComponentHolder holder;

    public ServiceRegistry(final AppComponent component, final ComponentHolder holder) {
        this.component = component;
        this.holder = holder;
    }
    
    public final ModuleAliases buildAliases() {
        // The expected size 15 matches the number of put calls below; keep both in step when keys
        // are added or removed.
        AnalyticsLog.checkSize(15, "expectedSize");
        final CollectionBuilder builder = new CollectionBuilder(15);
        final Boolean true1 = Boolean.TRUE;
        builder.put("xa.g", true1);
        builder.put("xa.m", true1);
        builder.put("Pa.z", true1);
        builder.put("Oa.j", true1);
        builder.put("Sa.f", true1);
        builder.put("fb.e", true1);
        builder.put("eb.Z", true1);
        builder.put("Ua.i", true1);
        builder.put("gb.e", true1);
        builder.put("lb.i", true1);
        builder.put("Ba.x", true1);
        builder.put("Wa.w", true1);
        builder.put("Ya.f", true1);
        builder.put("lb.m", true1);
        builder.put("cb.q", true1);
        // The map is built on each call, so every call returns a new ModuleAliases.
        final ImmutableMap immutableMap = builder.build();
        return new ModuleAliases(immutableMap);
    }
}
