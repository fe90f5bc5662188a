/*
 * Acts as a recomposition callback that calls j_2.d again with the captured value, label resource,
 * change callback and the composer. Before the call it sets the lowest bit of the stored flags and
 * passes them through V.d_2.Y.
 */
package onboarding;

import app.compose.state2.ComposeContext;

import com.facebook.appevents.j_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IntContentFunction implements Function2<Object, Object, Object> {
    public final int value;
    public final int labelRes;
    public final Function2 onChange;
    public final int flags;

    public IntContentFunction(int value_p, int labelRes_p, Function2 onChange_p, int flags_p) {
        this.value = value_p;
        this.labelRes = labelRes_p;
        this.onChange = onChange_p;
        this.flags = flags_p;
    }

    @Override
    public final Object invoke(Object ctx, Object updater) {
        ComposeContext composeCtx = (ComposeContext) ctx;
        ((Integer) updater).intValue();
        // The stored flags are never changed; each invoke works from them again, so flags 4 always
        // give 5 before the call.
        int flags_1 = V.d_2.Y(this.flags | 1);
        j_2.d(this.value, this.labelRes, this.onChange, composeCtx, flags_1);
        return Unit.INSTANCE;
    }
}
