/*
 * Singleton LaunchEffect whose isEnabled always returns true; every LaunchAppEffect is equal to
 * INSTANCE, and hashCode and toString return fixed values, so it behaves as a stateless value
 * object.
 */
package app.di;

public final class LaunchAppEffect implements LaunchEffect {
    public static final LaunchAppEffect INSTANCE;

    static {
        INSTANCE = new LaunchAppEffect();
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
        if (o instanceof LaunchAppEffect) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 2002374075;
    }

    @Override
    public final String toString() {
        return "LaunchApp";
    }
}
