/*
 * Stores a float, two strings, a modifier, two ints, a Function0 and a boolean, and replays them
 * with the composer and changed flags into a single composable call. Some fields hold values whose
 * names do not match: hint holds the text parameter, and scaleFactor holds the parameter named i.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import modifiers.ComposeModifierChain;

/** Composable lambda that re-invokes a text field composable with the captured arguments. */
public final class TextBindAction implements Function2<Object, Object, Object> {

    public final float shape;
    public final String overlayColor;
    public final ComposeModifierChain modifier;
    public final String hint;
    public final int icon;
    public final Function0<Object> onClick;
    /**
     * This is passed in the position read as readOnly.
     */
    public final boolean isDarkMode;
    /**
     * This is the changed-flags input; invoke sets bit 0, so 2 goes in as 3.
     */
    public final int modifierFlags;
    /**
     * This is passed last, after changed, and is not changed.
     */
    public final int scaleFactor;

    public TextBindAction(float shape, String overlayColor, ComposeModifierChain modifier, String text, int icon, Function0<Object> onClick, boolean isDarkMode, int modifierFlags, int i) {
        this.shape = shape;
        this.overlayColor = overlayColor;
        this.modifier = modifier;
        this.hint = text;
        this.icon = icon;
        this.onClick = onClick;
        this.isDarkMode = isDarkMode;
        this.modifierFlags = modifierFlags;
        this.scaleFactor = i;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        int changed = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
        String hint = this.hint;
        boolean readOnly = this.isDarkMode;
        int scaleFactor = this.scaleFactor;
        // icon is passed as it was stored, between hint and onClick.
        com.facebook.appevents.n_2.g(shape, overlayColor, modifier, hint, icon, onClick, readOnly, composer2, changed, scaleFactor);
        return Unit.INSTANCE;
    }
}
