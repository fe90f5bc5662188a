/*
 * Acts as a recomposition callback for the reserved-lock screen that holds its mode, lock, six
 * callbacks and a time picker state. Each invoke passes all of them, with the composer and updated
 * flags, to j_2.a in constructor order.
 */
package onboarding;

import app.compose.state2.ComposeContext;
import app.model.serial.LockMode;

import com.facebook.appevents.j_2;

import kotlin.Unit;


import pony.tothemoon.core.model.ReservedLock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReservedLockScreenUpdater implements Function2<Object, Object, Object> {
    public final LockMode mode;
    public final ReservedLock lock;
    public final Function0 onSave;
    /**
     * The edit and remove callbacks take two arguments, while start, stop and reset take one.
     */
    public final Function2 onEdit;
    public final Function2 onRemove;
    public final Function1 onStart;
    public final Function1 onStop;
    public final Function1 onReset;
    /**
     * Typed as Object and passed on without casting, so its real type is checked only by the
     * callee.
     */
    public final Object timePickerState;
    public final int flags;

    public ReservedLockScreenUpdater(LockMode mode, ReservedLock lock, Function0 onSave, Function2 onEdit, Function2 onRemove, Function1 onStart, Function1 onStop, Function1 onReset, Object timePickerState, int flags) {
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
        // The lowest bit is set before V.d_2.Y, so flags 2 become 3.
        int flagsUpdated = V.d_2.Y(this.flags | 1);
        LockMode mode = this.mode;
        ReservedLock lock = this.lock;
        Function1 onReset = this.onReset;
        Object timePickerState = this.timePickerState;
        j_2.a(mode, lock, this.onSave, this.onEdit, this.onRemove, this.onStart, this.onStop, onReset, timePickerState, composeCtx, flagsUpdated);
        return Unit.INSTANCE;
    }
}
