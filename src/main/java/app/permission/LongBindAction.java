package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.ui.helpers.UiHelpers;
import core.UnitResult;
import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.OneArgLambda;
import modifiers.ComposeModifierChain;
import toast.ToastHelpers;

/** Composable lambda that re-invokes ToastMessage or TimeSelectorDialog, chosen by type, with the captured arguments. */
public final class LongBindAction implements BinaryLambda {

    public final int type;
    public final long value;
    public final NullaryLambda isLoading;
    /**
     * Holds a String for type 0 and a OneArgLambda for type 1; the casts in invoke rely on that
     * pairing.
     */
    public final Object overflow;
    public final ComposeModifierChain modifier;
    public final int maxLines;

    /**
     * Type 1: the message lambda goes in overflow, and fontSize carries the changed flags.
     */
    public LongBindAction(long value, NullaryLambda expandedDepth, OneArgLambda message, ComposeModifierChain modifier, int fontSize) {
        this.type = 1;
        this.value = value;
        this.isLoading = expandedDepth;
        this.overflow = message;
        this.modifier = modifier;
        this.maxLines = fontSize;
    }

    /**
     * Type 0: the title goes in overflow and the long in value.
     */
    public LongBindAction(String title, NullaryLambda leadingContent, ComposeModifierChain modifier, long onDismissRequest, int trailingContent) {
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
            // default is listed first but only ever matches type 0, since case 1 is matched
            // wherever it sits.
            default: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = ComposeRuntime.updateChangedFlags(maxLines | 1);
                ComposeModifierChain modifier = this.modifier;
                long duration = this.value;
                // The String cast holds only because type 0 is set solely by the String
                // constructor.
                ToastHelpers.ToastMessage((String) this.overflow, this.isLoading, modifier, duration, composer2, changed);
                return UnitResult.INSTANCE;
            }

            case 1: {
                ComposeContext composer2 = (ComposeContext) composer;
                int changed = ComposeRuntime.updateChangedFlags(maxLines | 1);
                OneArgLambda overflow = (OneArgLambda) this.overflow;
                ComposeModifierChain modifier = this.modifier;
                UiHelpers.TimeSelectorDialog(this.value, this.isLoading, overflow, modifier, composer2, changed);
                return UnitResult.INSTANCE;
            }
        }
    }
}
