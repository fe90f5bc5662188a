/*
 * Stores two Function1 values, a modifier and five ints, and replays them into a layout composable
 * with the composer. The constructor moves values between names: focus goes to dividerRes, and
 * modifierFlags goes to useSurface. blendOnEdge is the one int that is reworked before the call.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable lambda that re-invokes a layout composable with the captured arguments. */
public final class LayoutBindAction implements Function2<Object, Object, Object> {

    public final h0.o_2 modifier;
    public final int dividerRes;
    public final int useSurface;
    public final int style;
    public final int icon;
    public final Function1 content;
    /**
     * blendOnEdge with bit 0 set is passed to V.d_2.Y, and the result is passed on as the changed
     * argument.
     */
    public final int blendOnEdge;
    public final Function1 trailing;

    public LayoutBindAction(Function1 text, Function1 subtitle, h0.o_2 modifier, int icon, int focus, int style, int blendOnEdge, int modifierFlags) {
        this.content = text;
        this.trailing = subtitle;
        this.modifier = modifier;
        this.icon = icon;
        this.dividerRes = focus;
        this.style = style;
        this.blendOnEdge = blendOnEdge;
        // Holds the parameter named modifierFlags, which is passed last and is not changed.
        this.useSurface = modifierFlags;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        int changed = V.d_2.Y(blendOnEdge | 1);
        int style = this.style;
        // The field named icon is passed in the position read here as pageCount.
        int pageCount = this.icon;
        android.support.v4.media.session.a_2.g(content, trailing, modifier, pageCount, dividerRes, style, composer2, changed, useSurface);
        return Unit.INSTANCE;
    }
}
