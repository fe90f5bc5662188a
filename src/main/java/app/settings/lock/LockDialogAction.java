package app.settings.lock;

import app.compose.state2.ComposeContext;

import app.compose.state2.ChangedFlags;

import navigation.EditorNavigationTarget;

import core.UnitResult;

import modifier.ComposeModifierChain;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.OneArgLambda;

/**
 * Re-invokes lockDialog with the arguments captured at construction; composer and changed arrive
 * untyped.
 */
public final class LockDialogAction implements BinaryLambda {

    public final EditorNavigationTarget navigationTarget;
    public final LockOption option;
    public final NullaryLambda onDismiss;
    public final OneArgLambda onAction;
    public final BinaryLambda onConfirm;
    public final NullaryLambda onClear;
    public final NullaryLambda onCancel;
    public final NullaryLambda onDone;
    public final OneArgLambda onError;
    public final ComposeModifierChain modifier;
    /**
     * Flags captured at construction; invoke uses these, not its own changed argument.
     */
    public final int changed;

    public LockDialogAction(EditorNavigationTarget navigationTarget, LockOption option, NullaryLambda onDismiss, OneArgLambda onAction, BinaryLambda onConfirm, NullaryLambda onClear, NullaryLambda onCancel, NullaryLambda onDone, OneArgLambda onError, ComposeModifierChain modifier, int changed) {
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
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composer2 = (ComposeContext) composer;
        ((Integer) changed).getClass();

        // The changed argument is only null-checked; bit 1 is forced on in the captured flags
        // before update.
        int updatedChanged = ChangedFlags.update(this.changed | 1);

        OneArgLambda error = this.onError;
        ComposeModifierChain chain = this.modifier;

        // Argument order must match lockDialog: target, option, seven callbacks, modifier,
        // composer, flags.
        screens.AdColonyCore.lockDialog(navigationTarget, option, onDismiss, onAction, onConfirm, onClear, onCancel, onDone, error, chain, composer2, updatedChanged);

        return UnitResult.INSTANCE;
    }
}
