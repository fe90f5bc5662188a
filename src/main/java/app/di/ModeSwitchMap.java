/*
 * Switch table indexed by LockMode ordinal: slot 2 maps to case 1, and every other slot stays 0,
 * the no-case value.
 */
package app.di;

import app.lockscreen.LockMode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$lockscreen$LockMode;

    static {
        int[] map = new int[LockMode.values().length];
        try {
            // NORMAL sits at ordinal 2
            LockMode mode = LockMode.NORMAL;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lockscreen$LockMode = map;
    }
}
