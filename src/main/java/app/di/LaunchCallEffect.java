/*
 * Stateless singleton LaunchEffect for the call case: isEnabled always returns true, equality
 * holds for any LaunchCallEffect, and hashCode and toString are constants, so INSTANCE can serve
 * as a map key.
 */
package app.di;

public final class LaunchCallEffect implements LaunchEffect {
    public static final LaunchCallEffect INSTANCE;

    static {
        INSTANCE = new LaunchCallEffect();
    }

    @Override
    public final boolean isEnabled() {
        return !false;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LaunchCallEffect) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1944099332;
    }

    @Override
    public final String toString() {
        return "LaunchCall";
    }
}
