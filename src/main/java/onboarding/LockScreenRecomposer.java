package onboarding;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeFlags;
import app.model.serial.LockMode;

import com.facebook.appevents.j_2;

import lang.UnitResult;

import java.util.List;

import pony.tothemoon.core.model.ReservedLock;

import functions.BinaryLambda;
import functions.NullaryLambda;
import functions.OneArgLambda;

/**
 * Holds every argument of j_2.b so the same call can be repeated with a fresh ComposeContext.
 */
public final class LockScreenRecomposer implements BinaryLambda {
    public final int kind;
    public final List reservedLocks;
    public final ReservedLock lock;
    public final LockMode mode;
    public final ScheduledLockViewModel viewModel;
    public final OneArgLambda onSave;
    public final OneArgLambda onDismiss;
    public final NullaryLambda onLockChanged;
    public final int flags;

    /**
     * The parameter named lockMode carries the ReservedLock; the LockMode is the separate mode
     * parameter.
     */
    public LockScreenRecomposer(List reservedLocks, ReservedLock lockMode, LockMode mode, ScheduledLockViewModel viewModel, OneArgLambda onSave, OneArgLambda onDismiss, NullaryLambda onLockChanged, int flags, int kind) {
        this.kind = kind;
        this.reservedLocks = reservedLocks;
        this.lock = lockMode;
        this.mode = mode;
        this.viewModel = viewModel;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.onLockChanged = onLockChanged;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compose, Object updater) {
        // Both branches make the identical j_2.b call, so kind changes nothing here.
        switch (this.kind) {
            case 0:
                ComposeContext composeCtx = (ComposeContext) compose;
                ((Integer) updater).intValue();
                // The incoming Integer is only unboxed, which throws on null or a non-Integer; its
                // value is discarded. The stored flags get bit 1 set instead, for example 6
                // becomes 7.
                int flagsUpdated = ComposeFlags.updateChangedFlags(this.flags | 1);
                ReservedLock lock = this.lock;
                LockMode mode = this.mode;
                OneArgLambda onDismiss = this.onDismiss;
                NullaryLambda onLockChanged = this.onLockChanged;
                j_2.b(this.reservedLocks, lock, mode, this.viewModel, this.onSave, onDismiss, onLockChanged, composeCtx, flagsUpdated);
                return UnitResult.INSTANCE;
            default:
                ComposeContext composeCtx2 = (ComposeContext) compose;
                ((Integer) updater).intValue();
                int flagsUpdated2 = ComposeFlags.updateChangedFlags(this.flags | 1);
                ReservedLock lock2 = this.lock;
                LockMode mode2 = this.mode;
                OneArgLambda onDismiss2 = this.onDismiss;
                NullaryLambda onLockChanged2 = this.onLockChanged;
                j_2.b(this.reservedLocks, lock2, mode2, this.viewModel, this.onSave, onDismiss2, onLockChanged2, composeCtx2, flagsUpdated2);
                return UnitResult.INSTANCE;
        }
    }

}
