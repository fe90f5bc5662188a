/*
 * Stores the arguments for ContentLayout.layoutContent and replays them with a composer. The
 * constructor does not store its parameters under the same names: the BindOptions parameter named
 * icon goes into modifierFlags, and the int parameter named modifierFlags goes into fallback.
 * invoke reads the fields by those stored names.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.ContentLayout;
import modifiers.ComposeModifierChain;
import options.BindOptions;
import view.ViewOwner;

/** Composable lambda that re-invokes layoutContent with the captured arguments. */
public final class CollectionBindAction implements Function2<Object, Object, Object> {

    public final ComposeModifierChain modifier;
    public final String text;
    public final long value;
    /**
     * Holds the int constructor parameter named modifierFlags; it is the source of the changed
     * flags.
     */
    public final int fallback;
    public final long label;
    public final ViewOwner isDestructive;
    /**
     * Holds the BindOptions constructor parameter named icon, and invoke passes it in the icon
     * position.
     */
    public final BindOptions modifierFlags;

    public CollectionBindAction(String text, long value, ComposeModifierChain modifier, long label, ViewOwner isDestructive, BindOptions icon, int modifierFlags) {
        this.text = text;
        this.value = value;
        this.modifier = modifier;
        this.label = label;
        this.isDestructive = isDestructive;
        this.modifierFlags = icon;
        this.fallback = modifierFlags;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        // fallback with bit 0 set goes through updateChangedFlags, so 8 goes in as 9.
        int changed = ComposeRuntime.updateChangedFlags(fallback | 1);
        ViewOwner isDestructive = this.isDestructive;
        BindOptions icon = this.modifierFlags;
        // The two long values travel as value and label, in that order, after text.
        ContentLayout.layoutContent(text, value, modifier, label, isDestructive, icon, composer2, changed);
        return Unit.INSTANCE;
    }
}
