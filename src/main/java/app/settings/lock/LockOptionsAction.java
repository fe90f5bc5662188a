/*
 * Deferred call that renders the lock settings screen. It captures an option, seven callbacks and
 * change flags, and on invoke forwards them with the given composer to
 * LockSettingUi.LockSettingScreen. Unlike the dialog action, it carries no navigation controller
 * or modifier.
 */
package app.settings.lock;

import app.compose.state2.ComposeContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockOptionsAction implements Function2<Object, Object, Unit> {

    public final LockOption option;
    public final Function0 onDismiss;
    public final Function1 onAction;
    public final Function2 onConfirm;
    public final Function0 onClear;
    public final Function0 onCancel;
    public final Function0 onDone;
    public final Function1 onError;
    public final int changed;

    public LockOptionsAction(LockOption option, Function0 onDismiss, Function1 onAction, Function2 onConfirm, Function0 onClear, Function0 onCancel, Function0 onDone, Function1 onError, int changed) {
        this.option = option;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.onConfirm = onConfirm;
        this.onClear = onClear;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.onError = onError;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Object composer, Object changed) {
        // The composer must be a ComposeContext and the second argument a non-null Integer, or the
        // cast or getClass throws.
        ComposeContext composer2 = (ComposeContext) composer;
        ((Integer) changed).getClass();

        // Flag handling matches the dialog action: bit 0 is forced on, so stored 0 becomes 1 and 2
        // becomes 3, before the value goes through V.d_2.Y.
        int updatedChanged = V.d_2.Y(this.changed | 1);

        Function0 done = this.onDone;
        Function1 error = this.onError;

        app.settings.ui.LockSettingUi.LockSettingScreen(option, onDismiss, onAction, onConfirm, onClear, onCancel, done, error, composer2, updatedChanged);

        // Unit is returned only after the screen call finishes.
        return Unit.INSTANCE;
    }
}
