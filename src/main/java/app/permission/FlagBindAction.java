/*
 * Replays a boolean, a modifier, a Function0 and a flags int into one of two button composables.
 * The two constructors take the same types in a different order, so the position of the modifier
 * and the Function0 decides which one runs and which type is set. invoke calls a different target
 * for each type and passes the same four values, plus the composer and the changed flags.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import modifiers.ComposeModifierChain;

/** Composable lambda that re-invokes one of two button composables, chosen by type, with the captured arguments. */
public final class FlagBindAction implements Function2<Object, Object, Object> {

    public final ComposeModifierChain modifier;
    /**
     * Holds a Function0 and not a string; in the type 1 branch it is passed as onClick.
     */
    public final Function0<Object> text;
    public final boolean subtypeFlag;
    /**
     * Holds the flags int. invoke sets its bit 0 before updateChangedFlags, so 0 goes in as 1.
     */
    public final int description;
    public final int type;

    public FlagBindAction(boolean subtypeFlag, ComposeModifierChain modifier, Function0<Object> text, int description) {
        this.type = 0;
        this.subtypeFlag = subtypeFlag;
        this.modifier = modifier;
        this.text = text;
        this.description = description;
    }

    /**
     * Here the Function0 comes before the modifier, which sets type 1; the first constructor takes
     * them the other way round and sets 0.
     */
    public FlagBindAction(boolean subtypeFlag, Function0<Object> text, ComposeModifierChain modifier, int description) {
        this.type = 1;
        this.subtypeFlag = subtypeFlag;
        this.text = text;
        this.modifier = modifier;
        this.description = description;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        switch (type) {
            case 0: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = ComposeRuntime.updateChangedFlags(description | 1);
                com.facebook.appevents.g_2.a(changed, composer2, modifier, text, subtypeFlag);
                return Unit.INSTANCE;
            }

            // This handles type 1 and any other value that is not 0.
            default: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = ComposeRuntime.updateChangedFlags(description | 1);
                Function0<Object> onClick = this.text;
                AppUtils.PrimaryButton(changed, composer2, modifier, onClick, subtypeFlag);
                return Unit.INSTANCE;
            }
        }
    }
}
