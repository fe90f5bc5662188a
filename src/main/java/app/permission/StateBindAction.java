/*
 * Stores nine arguments and replays them into ScreenHelpers.PrimaryButton with the composer.
 * invoke casts its first parameter, ignores the second, and returns Unit. padding is the one value
 * that is changed before the call, and hapticFeedback follows the changed flags, as it was stored.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui2.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import modifiers.ComposeModifierChain;

/** Composable lambda that re-invokes PrimaryButton with the captured arguments. */
public final class StateBindAction implements Function2<Object, Object, Object> {

    public final String text;
    /**
     * Holds a ButtonColors value despite its name.
     */
    public final ButtonColors shape;
    public final ButtonShape icon;
    public final ButtonSpacing gap;
    public final Function0<Object> onClick;
    public final ComposeModifierChain modifier;
    public final boolean enabled;
    /**
     * This is the changed-flags input and not a spacing value; invoke sets bit 0, so 10 goes in as
     * 11.
     */
    public final int padding;
    /**
     * This is passed as the final argument after changed and is not changed.
     */
    public final int hapticFeedback;

    public StateBindAction(String text, ButtonColors shape, ButtonShape icon, ButtonSpacing gap, Function0<Object> onClick, ComposeModifierChain modifier, boolean enabled, int padding, int hapticFeedback) {
        this.text = text;
        this.shape = shape;
        this.icon = icon;
        this.gap = gap;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.padding = padding;
        this.hapticFeedback = hapticFeedback;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        int changed = ComposeRuntime.updateChangedFlags(padding | 1);
        ButtonColors shape = this.shape;
        ButtonShape icon = this.icon;
        ButtonSpacing gap = this.gap;
        boolean enabled = this.enabled;
        int hapticFeedback = this.hapticFeedback;
        // The composer comes after enabled and before the two flag ints.
        ScreenHelpers.PrimaryButton(text, shape, icon, gap, onClick, modifier, enabled, composer2, changed, hapticFeedback);
        return Unit.INSTANCE;
    }
}
