/*
 * Singleton lock option for the immediate choice, supplying a title string, an icon drawable and
 * the key "immediately_lock", with equality decided by type alone.
 */
package app.settings.lock;

import pony.tothemoon.R;

public final class ImmediatelyLock implements LockOption {

    public static final ImmediatelyLock INSTANCE = new ImmediatelyLock();

    @Override
    public final int getTitleRes() {
        return R.string.lock_immediate_title;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.placeholder_white;
    }

    @Override
    public final String getKey() {
        return "immediately_lock";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any ImmediatelyLock counts as equal, so a second instance still matches INSTANCE.
        if (!(other instanceof ImmediatelyLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashing consistent with the type-only equals above.
        return 1236413121;
    }

    @Override
    public final String toString() {
        return "ImmediatelyLock";
    }
}
