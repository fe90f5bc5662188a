/*
 * Stores a callback, a modifier, a boolean, a ContentScope and a ViewState, and then replays them
 * into one of two card composables. The two constructors take the same values in a different
 * order, so overload resolution on the order of the modifier and the boolean sets type. invoke
 * uses type to choose ContentCard or ButtonCard and passes the same arguments to either one.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui2.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import modifiers.ComposeModifierChain;
import scope.ContentScope;
import state.ViewState;

/** Composable lambda that re-invokes ButtonCard or ContentCard, chosen by type, with the captured arguments. */
public final class CallbackBindAction implements Function2<Object, Object, Object> {

    /**
     * The first constructor sets 0 and the second sets 1; only 1 has its own case in invoke, and 0
     * goes to default.
     */
    public final int type;
    public final Function0<Object> callback;
    public final ComposeModifierChain modifier;
    public final boolean textColor;
    /**
     * Holds the ContentScope argument, which the first constructor names containerColor and the
     * second names text.
     */
    public final ContentScope contentColor;
    /**
     * Holds the ViewState argument, which the constructors name contentColor and dismissButton.
     */
    public final ViewState icon;
    public final int modifierFlags;

    /**
     * Here the modifier comes before the boolean, which is what tells this overload apart from the
     * type 1 one.
     */
    public CallbackBindAction(Function0<Object> callback, ComposeModifierChain modifier, boolean textColor, ContentScope containerColor, ViewState contentColor, int modifierFlags) {
        this.type = 0;
        this.callback = callback;
        this.modifier = modifier;
        this.textColor = textColor;
        this.contentColor = containerColor;
        this.icon = contentColor;
        this.modifierFlags = modifierFlags;
    }

    public CallbackBindAction(Function0<Object> onDismiss, boolean destructive, ComposeModifierChain modifier, ContentScope text, ViewState dismissButton, int modifierFlags) {
        this.type = 1;
        this.callback = onDismiss;
        this.textColor = destructive;
        this.modifier = modifier;
        this.contentColor = text;
        this.icon = dismissButton;
        this.modifierFlags = modifierFlags;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        // default catches type 0 and any other value, so only type 1 reaches ContentCard.
        switch (type) {
            default: {
                ComposeContext composer2 = (ComposeContext) composer;
                // modifierFlags gets bit 0 set before updateChangedFlags, so 2 goes in as 3; both
                // branches do this the same way.
                int changed = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                ViewState icon = this.icon;
                Function0<Object> callback = this.callback;
                ComposeModifierChain modifier = this.modifier;
                boolean enabled = this.textColor;
                ScreenHelpers.ButtonCard(changed, contentColor, composer2, icon, modifier, callback, enabled);
                return Unit.INSTANCE;
            }
            
            case 1: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = ComposeRuntime.updateChangedFlags(modifierFlags | 1);
                ViewState icon = this.icon;
                Function0<Object> callback = this.callback;
                boolean enabled = this.textColor;
                ComposeModifierChain modifier = this.modifier;
                ScreenHelpers.ContentCard(changed, contentColor, composer2, icon, modifier, callback, enabled);
                return Unit.INSTANCE;
            }
        }
    }
}
