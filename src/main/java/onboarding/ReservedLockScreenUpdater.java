package onboarding;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeFlags;
import app.model.serial.LockMode;

import com.facebook.appevents.j_2;

import lang.UnitResult;

import ui.ComposeModifierChain;

import pony.tothemoon.core.model.ReservedLock;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.OneArgLambda;

/**
 * Captures the arguments of j_2.a so the call can be rerun with a new ComposeContext.
 */
public final class ReservedLockScreenUpdater implements BinaryLambda {
    public final LockMode mode;
    public final ReservedLock lock;
    public final NullaryLambda onSave;
    public final BinaryLambda onEdit;
    public final BinaryLambda onRemove;
    public final OneArgLambda onStart;
    public final OneArgLambda onStop;
    public final OneArgLambda onReset;
    public final ComposeModifierChain timePickerState;
    public final int flags;

    public ReservedLockScreenUpdater(LockMode mode, ReservedLock lock, NullaryLambda onSave, BinaryLambda onEdit, BinaryLambda onRemove, OneArgLambda onStart, OneArgLambda onStop, OneArgLambda onReset, ComposeModifierChain timePickerState, int flags) {
        this.mode = mode;
        this.lock = lock;
        this.onSave = onSave;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onReset = onReset;
        this.timePickerState = timePickerState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object ctx, Object num) {
        ComposeContext composeCtx = (ComposeContext) ctx;
        ((Integer) num).intValue();
        // The num argument is only unboxed and never used. The stored flags gain bit 1 before
        // updateChangedFlags, for example 4 becomes 5.
        int flagsUpdated = ComposeFlags.updateChangedFlags(this.flags | 1);
        LockMode mode = this.mode;
        ReservedLock lock = this.lock;
        OneArgLambda onReset = this.onReset;
        ComposeModifierChain timePickerState = this.timePickerState;
        // The argument order must match j_2.a: onReset and timePickerState come before the
        // composer, and the updated flags are last.
        j_2.a(mode, lock, this.onSave, this.onEdit, this.onRemove, this.onStart, this.onStop, onReset, timePickerState, composeCtx, flagsUpdated);
        return UnitResult.INSTANCE;
    }
}
