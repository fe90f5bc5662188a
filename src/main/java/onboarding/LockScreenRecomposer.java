/*
 * Acts as a recomposition callback for the lock screen that keeps the nine values j_2.b needs and
 * passes them on together with the composer. Invoke sets the lowest bit of the stored flags and
 * passes them through V.d_2.Y. Both kind branches make the same call with the same arguments in
 * the same order, so kind does not change what runs.
 */
package onboarding;

import app.compose.state2.ComposeContext;
import app.model.serial.LockMode;

import com.facebook.appevents.j_2;

import kotlin.Unit;

import java.util.List;

import pony.tothemoon.core.model.ReservedLock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LockScreenRecomposer implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Passed first to j_2.b, ahead of the single lock.
     */
    public final List reservedLocks;
    public final ReservedLock lock;
    public final LockMode mode;
    public final ScheduledLockViewModel viewModel;
    public final Function1 onSave;
    public final Function1 onDismiss;
    public final Function0 onLockChanged;
    public final int flags;

    /**
     * The second parameter is a ReservedLock despite its name and is stored in lock; kind comes
     * last, after flags.
     */
    public LockScreenRecomposer(List reservedLocks, ReservedLock lockMode, LockMode mode, ScheduledLockViewModel viewModel, Function1 onSave, Function1 onDismiss, Function0 onLockChanged, int flags, int kind) {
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
        // Both branches are identical, so any kind value, including ones never used elsewhere,
        // gives the same result.
        switch (this.kind) {
            case 0:
                ComposeContext composeCtx = (ComposeContext) compose;
                ((Integer) updater).intValue();
                // Flags 0 become 1 before V.d_2.Y, and the bit stays set if it was already set.
                int flagsUpdated = V.d_2.Y(this.flags | 1);
                ReservedLock lock = this.lock;
                LockMode mode = this.mode;
                Function1 onDismiss = this.onDismiss;
                Function0 onLockChanged = this.onLockChanged;
                j_2.b(this.reservedLocks, lock, mode, this.viewModel, this.onSave, onDismiss, onLockChanged, composeCtx, flagsUpdated);
                return Unit.INSTANCE;
            default:
                ComposeContext composeCtx2 = (ComposeContext) compose;
                ((Integer) updater).intValue();
                int flagsUpdated2 = V.d_2.Y(this.flags | 1);
                ReservedLock lock2 = this.lock;
                LockMode mode2 = this.mode;
                Function1 onDismiss2 = this.onDismiss;
                Function0 onLockChanged2 = this.onLockChanged;
                j_2.b(this.reservedLocks, lock2, mode2, this.viewModel, this.onSave, onDismiss2, onLockChanged2, composeCtx2, flagsUpdated2);
                return Unit.INSTANCE;
        }
    }

}
