/*
 * Stores three booleans, a Function1, two longs and a flags int, and replays them into
 * Switches.ColoredSwitch with the composer. Some fields hold values whose names do not match:
 * textColor holds the surfaceColor parameter, and style holds the int parameter named textColor.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui.helpers.Switches;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda that re-invokes SwitchContent with the captured arguments. */
public final class LongBooleanBindAction implements Function2<Object, Object, Object> {

    public final boolean icon;
    public final Function1 elevation;
    public final boolean tonalElevation;
    public final boolean shape;
    public final long shadowElevation;
    /**
     * Holds the long parameter surfaceColor, and it is passed as surfaceColor.
     */
    public final long textColor;
    /**
     * Holds the flags int. invoke sets its bit 0, so 0 goes in as 1.
     */
    public final int style;

    public LongBooleanBindAction(boolean icon, Function1 elevation, boolean tonalElevation, boolean shape, long shadowElevation, long surfaceColor, int textColor) {
        this.icon = icon;
        this.elevation = elevation;
        this.tonalElevation = tonalElevation;
        this.shape = shape;
        this.shadowElevation = shadowElevation;
        this.textColor = surfaceColor;
        this.style = textColor;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        int changed = ComposeRuntime.updateChangedFlags(style | 1);
        boolean tonalElevation = this.tonalElevation;
        boolean shape = this.shape;
        // The shadowElevation field is passed in the elevation position, after the two booleans.
        long elevation = this.shadowElevation;
        long surfaceColor = this.textColor;
        // this.elevation is the Function1 field, which is different from the local long named
        // elevation.
        Switches.ColoredSwitch(icon, this.elevation, tonalElevation, shape, elevation, surfaceColor, composer2, changed);
        return Unit.INSTANCE;
    }
}
