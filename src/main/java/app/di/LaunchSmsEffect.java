/*
 * Singleton LaunchEffect for the SMS case with no state: isEnabled always returns true, any two
 * LaunchSmsEffect objects compare equal, and hashCode and toString return constants.
 */
package app.di;

public final class LaunchSmsEffect implements LaunchEffect {
    public static final LaunchSmsEffect INSTANCE;

    static {
        INSTANCE = new LaunchSmsEffect();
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
        if (o instanceof LaunchSmsEffect) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 2002391283;
    }

    @Override
    public final String toString() {
        return "LaunchSms";
    }
}
