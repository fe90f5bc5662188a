/*
 * Singleton lock option for the reserved choice, supplying its title string, icon drawable and the
 * key "reserved_lock", with equality decided by type alone.
 */
package app.settings.lock;

import pony.tothemoon.R;

public final class ReservedLock2 implements LockOption {

    public static final ReservedLock2 INSTANCE = new ReservedLock2();

    @Override
    public final int getTitleRes() {
        return R.string.lock_reserved_title;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.background_gradient;
    }

    @Override
    public final String getKey() {
        return "reserved_lock";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every ReservedLock2 instance equals every other, which matches the constant hashCode
        // below.
        if (!(other instanceof ReservedLock2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 476078075;
    }

    @Override
    public final String toString() {
        // The text is "ReservedLock", without the 2 that appears in the class name.
        return "ReservedLock";
    }
}
