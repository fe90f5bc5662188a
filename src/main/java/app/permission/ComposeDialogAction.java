/*
 * Stores eight arguments and replays them into TitleBars.TitleBar with the composer. invoke casts
 * the first parameter, ignores the second, and returns Unit. Of the two int fields, only
 * changedFlags is reworked before the call; defaultFlags is passed on as it was stored.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui.shared.TitleBars;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/** Composable lambda that re-invokes SettingsRow with the captured arguments. */
public final class ComposeDialogAction implements Function2<Object, Object, Object> {

    public final h0.o_2 modifier;
    public final Function0<Object> action;
    public final String title;
    public final String subtitle;
    public final Function0<Object> onClick;
    public final boolean enabled;
    /**
     * This is the input for the changed flags and gets bit 0 set in invoke before it is used.
     */
    public final int changedFlags;
    /**
     * This is passed as the final argument with no changes, after changed.
     */
    public final int defaultFlags;

    public ComposeDialogAction(h0.o_2 modifier, Function0<Object> action, String title, String subtitle, Function0<Object> onClick, boolean enabled, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        ComposeContext composer2 = (ComposeContext) composer;
        // For example, changedFlags 6 goes in as 7, while changedFlags 7 stays 7.
        int changed = ComposeRuntime.updateChangedFlags(changedFlags | 1);
        Function0<Object> onClick = this.onClick;
        h0.o_2 modifier = this.modifier;
        TitleBars.TitleBar(modifier, action, title, subtitle, onClick, enabled, composer2, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
