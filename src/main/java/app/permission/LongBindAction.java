/*
 * Replays either a toast message or a time picker, depending on type, with a long, a Function0, a
 * modifier and a flags int. The two constructors are told apart by their parameter types: a String
 * first sets type 0, and a long first sets type 1. invoke casts overflow to the type that matches
 * each branch.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.ui.helpers.TimePickers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.ToastHelpers;
import h0.o_2;

/** Composable lambda that re-invokes ToastMessage or TimeSelectorDialog, chosen by type, with the captured arguments. */
public final class LongBindAction implements Function2<Object, Object, Object> {

    /**
     * This is 0 for the String constructor and 1 for the long-first constructor.
     */
    public final int type;
    public final long value;
    /**
     * For type 0 this holds the parameter named leadingContent, and for type 1 it holds
     * expandedDepth.
     */
    public final Function0 isLoading;
    /**
     * Holds a String for type 0 and a Function1 for type 1; the casts in invoke rely on that
     * pairing.
     */
    public final Object overflow;
    public final o_2 modifier;
    /**
     * This is the flags input in both branches. Bit 0 is set before it goes to V.d_2.Y.
     */
    public final int maxLines;

    /**
     * This constructor sets type 1, and overflow holds a Function1.
     */
    public LongBindAction(long value, Function0 expandedDepth, Function1 message, o_2 modifier, int fontSize) {
        this.type = 1;
        this.value = value;
        this.isLoading = expandedDepth;
        this.overflow = message;
        this.modifier = modifier;
        this.maxLines = fontSize;
    }

    /**
     * This constructor sets type 0, stores the long onDismissRequest in value, and stores the
     * title in overflow.
     */
    public LongBindAction(String title, Function0 leadingContent, o_2 modifier, long onDismissRequest, int trailingContent) {
        this.type = 0;
        this.overflow = title;
        this.isLoading = leadingContent;
        this.modifier = modifier;
        this.value = onDismissRequest;
        this.maxLines = trailingContent;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        switch (type) {
            // This handles type 0. The cast to String would throw if overflow held a Function1.
            default: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = V.d_2.Y(maxLines | 1);
                o_2 modifier = this.modifier;
                long duration = this.value;
                // value is passed in the duration position.
                ToastHelpers.ToastMessage((String) this.overflow, this.isLoading, modifier, duration, composer2, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = V.d_2.Y(maxLines | 1);
                Function1 overflow = (Function1) this.overflow;
                o_2 modifier = this.modifier;
                TimePickers.TimePickerContent(this.value, this.isLoading, overflow, modifier, composer2, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
