package app.settings.lock;

import app.helpers.SharedHelpersKt;

import java.util.List;

public final class LockOptions {

    public static final LockOptions INSTANCE = new LockOptions();

    /**
     * Options are listed in this order: immediately, reserved, then setting.
     */
    public static final List options = SharedHelpersKt.listOfArray(new LockOption[]{
            ImmediatelyLock.INSTANCE,
            ReservedLock2.INSTANCE,
            SettingLock.INSTANCE
    });

}
