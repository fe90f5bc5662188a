/*
 * Singleton lock option for the setting choice, supplying its title string, icon drawable and the
 * key "setting", with equality decided by type alone.
 */
package app.settings.lock;

import pony.tothemoon.R;

public final class SettingLock implements LockOption {

    public static final SettingLock INSTANCE = new SettingLock();

    @Override
    public final int getTitleRes() {
        return R.string.lock_setting_title;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.placeholder_teal;
    }

    @Override
    public final String getKey() {
        return "setting";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Every SettingLock instance equals every other, so the fixed hashCode below stays
        // consistent with equals.
        if (!(other instanceof SettingLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 25233864;
    }

    @Override
    public final String toString() {
        // The text is "Setting", which differs from both the class name and the key.
        return "Setting";
    }
}
