/*
 * Holds one composable lambda that wraps ReservedLockIcon's shared instance under a fixed key.
 */
package app.onboarding;

import app.composable.ComposableLambda;

public abstract class LockIconHolder {
    public static final ComposableLambda lockIcon = new ComposableLambda(-1810805833, ReservedLockIcon.instance, false);
}
