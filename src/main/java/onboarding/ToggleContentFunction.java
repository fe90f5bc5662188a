/*
 * Acts as a recomposition callback for a pair of toggle and click controls. Kind 0 calls j_2.j and
 * any other kind calls UiHelpers.DualActionButtons, each with the same two booleans, the same two
 * callbacks, the composer and the updated flags.
 */
package onboarding;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeFlags;
import app.main.UiHelpers;

import com.facebook.appevents.j_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ToggleContentFunction implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean visible;
    public final Function1<Object, Object> onToggle;
    public final Function1<Object, Object> onClick;
    public final int flags;
    public final int kind;

    public ToggleContentFunction(boolean enabled_p, boolean visible_p, Function1<Object, Object> onToggle_p, Function1<Object, Object> onClick_p, int flags_p, int kind) {
        this.kind = kind;
        this.enabled = enabled_p;
        this.visible = visible_p;
        this.onToggle = onToggle_p;
        this.onClick = onClick_p;
        this.flags = flags_p;
    }

    @Override
    public final Object invoke(Object ctx, Object num) {
        // Only 0 is a distinct kind; every other value takes the DualActionButtons path.
        switch (this.kind) {
            case 0:
                ComposeContext composeCtx = (ComposeContext) ctx;
                ((Integer) num).intValue();
                // Flags are ORed with 1 and then updated, so flags 0 give the update of 1.
                int flagsVal = ComposeFlags.updateChangedFlags(this.flags | 1);
                j_2.j(this.enabled, this.visible, this.onToggle, this.onClick, composeCtx, flagsVal);
                return Unit.INSTANCE;
            default:
                ComposeContext composeCtx2 = (ComposeContext) ctx;
                ((Integer) num).intValue();
                int flagsVal2 = ComposeFlags.updateChangedFlags(this.flags | 1);
                UiHelpers.DualActionButtons(this.enabled, this.visible, this.onToggle, this.onClick, composeCtx2, flagsVal2);
                return Unit.INSTANCE;
        }
    }
}
