/*
 * Replays an int value and a modifier into one of four count or indicator composables chosen by
 * type. The constructor parameter named shadowElevation is stored as modifier. shape is the flags
 * input, and it gets bit 0 set and is passed through updateChangedFlags in every branch.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.helpers.SharedHelpersKt;
import app.main.UiHelpers;
import app.ui2.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifiers.ComposeModifierChain;

/** Composable lambda that re-invokes one of several count composables, chosen by type, with the captured value. */
public final class IntBindAction implements Function2<Object, Object, Object> {

    /**
     * 0, 1 and 2 each have their own case; 3 or any other value goes to showPageIndicator.
     */
    public final int type;
    public final int value;
    public final ComposeModifierChain modifier;
    /**
     * This is the changed-flags input and not a shape; for example, 2 goes in as 3.
     */
    public final int shape;

    public IntBindAction(int value, ComposeModifierChain shadowElevation, int shape, int type) {
        this.type = type;
        this.value = value;
        this.modifier = shadowElevation;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        // The composer is cast before the switch, so a wrong type fails whatever type is.
        ComposeContext composer2 = (ComposeContext) composer;
        switch (type) {
            case 0: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                com.facebook.appevents.n_2.e(value, changed, composer2, modifier);
                return Unit.INSTANCE;
            }

            case 1: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                ScreenHelpers.CountBadge(value, changed, composer2, modifier);
                return Unit.INSTANCE;
            }

            case 2: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                // This CountBadge comes from UiHelpers, not from the ScreenHelpers one in case 1.
                UiHelpers.CountBadge(value, changed, composer2, modifier);
                return Unit.INSTANCE;
            }

            // This handles type 3 and any value that no case above matches.
            default: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                SharedHelpersKt.showPageIndicator(value, changed, composer2, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
