/*
 * Deferred call that renders the lock dialog. It captures a navigation controller, the chosen
 * option, seven callbacks, a modifier and change flags. When invoked with a composer, it forwards
 * all of them to LockSettingUi.LockDialog. Having the Function2 shape lets it be passed wherever a
 * two-argument function returning Unit is expected.
 */
package app.settings.lock;

import app.compose.state2.ComposeContext;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockDialogAction implements Function2<Object, Object, Unit> {

    public final NavHostController navigationTarget;
    public final LockOption option;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Function2 onConfirm;
    public final Function0 onClear;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function1 onError;
    public final Object modifier;
    /**
     * The flags recorded at construction; invoke builds the flags it passes on from this value,
     * not from its own second argument.
     */
    public final int changed;

    public LockDialogAction(NavHostController navigationTarget, LockOption option, Function0 onDismiss, Function1 onAction, Function2 onConfirm, Function0 onClear, Function0 onCancel, Function0 onDone, Function1 onError, Object modifier, int changed) {
        this.navigationTarget = navigationTarget;
        this.option = option;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.onClear = onClear;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onError = onError;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Object composer, Object changed) {
        // The first argument must be a ComposeContext, and the second a non-null Integer;
        // otherwise the cast or the getClass call throws.
        ComposeContext composer2 = (ComposeContext) composer;
        ((Integer) changed).getClass();

        // Forces the lowest bit on before the value goes through V.d_2.Y; for example, stored
        // flags 4 become 5 and 5 stay 5.
        int updatedChanged = V.d_2.Y(this.changed | 1);

        Function1 error = this.onError;
        Object chain = this.modifier;

        app.settings.ui.LockSettingUi.LockDialog(navigationTarget, option, onDismiss, onAction, onConfirm, onClear, onCancel, onDone, error, chain, composer2, updatedChanged);

        // Returns Unit because the Function2 contract needs a result, even though the dialog call
        // produces none here.
        return Unit.INSTANCE;
    }
}
