/*
 * Stores four ints and a Function1 and replays them into an item composable with the composer. The
 * constructor parameters go into fields with other names: color goes to dividerRes, enableRipple
 * to blendOnEdge, elevationEnabled to useSurface, corner to scaleFactor and elevationDisabled to
 * hoverColor. invoke passes them in the order dividerRes, blendOnEdge, useSurface,
 * trailingContent.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/** Composable lambda that re-invokes an indexed item composable with the captured arguments. */
public final class IndexedBindAction implements Function2<Object, Object, Object> {

    public final int dividerRes;
    public final int blendOnEdge;
    public final Function1<Object, Object> trailingContent;
    public final int useSurface;
    /**
     * Holds the corner parameter, which serves as the input for the changed flags.
     */
    public final int scaleFactor;
    /**
     * Holds the elevationDisabled parameter; it is passed last and is not changed.
     */
    public final int hoverColor;

    public IndexedBindAction(int color, int enableRipple, int elevationEnabled, Function1<Object, Object> callback, int corner, int elevationDisabled) {
        this.dividerRes = color;
        this.blendOnEdge = enableRipple;
        this.useSurface = elevationEnabled;
        this.trailingContent = callback;
        this.scaleFactor = corner;
        this.hoverColor = elevationDisabled;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        // scaleFactor has bit 0 set first, so 4 goes in as 5.
        int changed = ComposeRuntime.updateChangedFlags(scaleFactor | 1);
        Function1<Object, Object> trailingContent = this.trailingContent;
        int hoverColor = this.hoverColor;
        // The composer and changed flags come between trailingContent and hoverColor.
        android.support.v4.media.session.a_2.q(dividerRes, blendOnEdge, useSurface, trailingContent, composer2, changed, hoverColor);
        return Unit.INSTANCE;
    }
}
