/*
 * Base for components initialized at most once: construction increments A on the host core, a
 * second initialize call throws, and ensureInitialized throws until initialized is set.
 */
package app.session;

import com.google.android.gms.measurement.internal.zzib;

public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public abstract boolean doInitialize();

    public InitializableComponent(zzib core) {
        super(core);
        ((zzib) this.host).A++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            ((zzib) this.host).C.incrementAndGet();
            this.initialized = true;
        }
    }
}
