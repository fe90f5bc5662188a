package app.settings.lock;

import java.util.Arrays;
import java.util.List;

public final class LockOptions {

    public static final LockOptions INSTANCE = new LockOptions();

    /**
     * Options are listed in this order: immediately, reserved, then setting.
     */
    public static final List options = Arrays.asList(new LockOption[]{
            ImmediatelyLock.INSTANCE,
            ReservedLock2.INSTANCE,
            SettingLock.INSTANCE
    });

}
