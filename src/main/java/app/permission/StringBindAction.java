/*
 * Replays a string into one of two composables chosen by kind, together with the composer and the
 * changed flags. The constructor takes text, then icon, then kind. icon serves as the flags input,
 * and it gets bit 0 set and goes through updateChangedFlags in both branches.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui2.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda that re-invokes one of two text composables, chosen by kind, with the captured text. */
public final class StringBindAction implements Function2<Object, Object, Object> {

    public final int kind;
    public final String text;
    /**
     * This is the changed-flags input and not an icon resource; for example, 0 goes in as 1.
     */
    public final int icon;

    public StringBindAction(String text, int icon, int kind) {
        this.kind = kind;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        int kind = this.kind;
        ComposeContext composer2 = (ComposeContext) composer;
        switch (kind) {
            case 0: {
                int changed = ComposeRuntime.updateChangedFlags(icon | 1);
                com.facebook.appevents.n_2.b(text, composer2, changed);
                return Unit.INSTANCE;
            }
            
            // This handles kind 1 and any other value that is not 0, and passes text to
            // ScreenHelpers.AppIcon.
            default: {
                int changed = ComposeRuntime.updateChangedFlags(icon | 1);
                ScreenHelpers.AppIcon(text, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
