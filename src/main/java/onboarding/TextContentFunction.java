/*
 * Acts as a recomposition callback that calls j_2.q again with the captured text, title and
 * message resources, confirm callback and the composer. Before the call it sets the lowest bit of
 * the stored flags and passes them through ComposeFlags.updateChangedFlags.
 */
package onboarding;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeFlags;

import com.facebook.appevents.j_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TextContentFunction implements Function2<Object, Object, Object> {
    public final String text;
    public final int titleRes;
    public final int messageRes;
    public final Function2<Object, Object, Object> onConfirm;
    public final int flags;

    public TextContentFunction(String text_p, int titleRes_p, int messageRes_p, Function2<Object, Object, Object> onConfirm_p, int flags_p) {
        this.text = text_p;
        this.titleRes = titleRes_p;
        this.messageRes = messageRes_p;
        this.onConfirm = onConfirm_p;
        this.flags = flags_p;
    }

    @Override
    public final Object invoke(Object ctx, Object updater) {
        ComposeContext composeCtx = (ComposeContext) ctx;
        ((Integer) updater).intValue();
        // The result is recomputed from the stored flags on every invoke, so flags 8 always become
        // 9 first.
        int flags_1 = ComposeFlags.updateChangedFlags(this.flags | 1);
        j_2.q(this.text, this.titleRes, this.messageRes, this.onConfirm, composeCtx, flags_1);
        return Unit.INSTANCE;
    }
}
