package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import core.UnitResult;
import functions.BinaryLambda;
import functions.OneArgLambda;
import modifiers.ComposeModifierChain;

/** Composable lambda that re-invokes a layout composable with the captured arguments. */
public final class LayoutBindAction implements BinaryLambda {

    public final ComposeModifierChain modifier;
    public final int dividerRes;
    public final int useSurface;
    public final int style;
    public final int icon;
    public final OneArgLambda content;
    public final int blendOnEdge;
    public final OneArgLambda trailing;

    /**
     * Parameter names differ from the fields: text goes to content, subtitle to trailing, focus to
     * dividerRes, and modifierFlags to useSurface.
     */
    public LayoutBindAction(OneArgLambda text, OneArgLambda subtitle, ComposeModifierChain modifier, int icon, int focus, int style, int blendOnEdge, int modifierFlags) {
        this.content = text;
        this.trailing = subtitle;
        this.modifier = modifier;
        this.icon = icon;
        this.dividerRes = focus;
        this.style = style;
        this.blendOnEdge = blendOnEdge;
        this.useSurface = modifierFlags;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        // blendOnEdge carries the changed flags; useSurface is passed last as given.
        int changed = ComposeRuntime.updateChangedFlags(blendOnEdge | 1);
        int style = this.style;
        int pageCount = this.icon;
        // The order is positional; icon fills the slot held by the local pageCount.
        android.support.v4.media.session.a_2.g(content, trailing, modifier, pageCount, dividerRes, style, composer2, changed, useSurface);
        return UnitResult.INSTANCE;
    }
}
