/*
 * Stores six arguments and replays them into Switches.AppSwitch when it is called with a composer.
 * invoke casts its first parameter to ComposeContext, ignores the second, works out the changed
 * flags from elevation, and returns Unit.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui.helpers.Switches;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda that re-invokes SwitchRow with the captured arguments. */
public final class BooleanBindAction implements Function2<Object, Object, Object> {

    public final boolean containerColor;
    public final Function1 trailingContent;
    public final boolean contentColor;
    public final boolean value;
    public final int elevation;
    public final int style;

    public BooleanBindAction(boolean containerColor, Function1 trailingContent, boolean contentColor, boolean value, int elevation, int style) {
        this.containerColor = containerColor;
        this.trailingContent = trailingContent;
        this.contentColor = contentColor;
        this.value = value;
        this.elevation = elevation;
        this.style = style;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        // Setting bit 0 comes before updateChangedFlags, so an elevation of 4 goes in as 5 and an
        // elevation of 5 goes in unchanged.
        int changed = ComposeRuntime.updateChangedFlags(elevation | 1);
        boolean value = this.value;
        int style = this.style;
        // The composer and changed flags come after the four captured values and before style,
        // which is passed through as it was stored.
        Switches.AppSwitch(containerColor, trailingContent, contentColor, value, composer2, changed, style);
        return Unit.INSTANCE;
    }
}
