package app.settings.lock;

import app.compose.state2.ComposeContext;

import app.compose.state2.ChangedFlags;

import core.UnitResult;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.OneArgLambda;

/**
 * Re-invokes lockOptions with the arguments captured at construction; composer and changed arrive
 * untyped.
 */
public final class LockOptionsAction implements BinaryLambda {

    public final LockOption option;
    public final NullaryLambda onDismiss;
    public final OneArgLambda onAction;
    public final BinaryLambda onConfirm;
    public final NullaryLambda onClear;
    public final NullaryLambda onCancel;
    public final NullaryLambda onDone;
    public final OneArgLambda onError;
    /**
     * Flags captured at construction; invoke uses these, not its own changed argument.
     */
    public final int changed;

    public LockOptionsAction(LockOption option, NullaryLambda onDismiss, OneArgLambda onAction, BinaryLambda onConfirm, NullaryLambda onClear, NullaryLambda onCancel, NullaryLambda onDone, OneArgLambda onError, int changed) {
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
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composer2 = (ComposeContext) composer;
        ((Integer) changed).getClass();

        // The changed argument is only null-checked; bit 1 is forced on in the captured flags
        // before update.
        int updatedChanged = ChangedFlags.update(this.changed | 1);

        NullaryLambda done = this.onDone;
        OneArgLambda error = this.onError;

        // Argument order must match lockOptions: option, seven callbacks, composer, flags.
        screens.AdColonyCore.lockOptions(option, onDismiss, onAction, onConfirm, onClear, onCancel, done, error, composer2, updatedChanged);

        return UnitResult.INSTANCE;
    }
}
