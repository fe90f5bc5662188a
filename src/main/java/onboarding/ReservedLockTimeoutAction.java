/*
 * Acts as a click action that does nothing unless the lock is modified, and otherwise takes the
 * first branch that matches in a fixed order. A timer time above 3600000 sets stateA, then enabled
 * sets stateB, then a true stateC sets stateD, and if none matches the wrapped action runs. At
 * most one of these happens on each invoke.
 */
package onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import pony.tothemoon.core.model.ReservedLock;

import kotlin.jvm.functions.Function0;

public final class ReservedLockTimeoutAction implements Function0<Object> {
    public final ReservedLock lock;
    public final boolean enabled;
    public final Function0 action;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;

    public ReservedLockTimeoutAction(ReservedLock lock_2, boolean enabled_p, Function0 action_p, MutableState state0, MutableState state1, MutableState state2, MutableState state3) {
        this.lock = lock_2;
        this.enabled = enabled_p;
        this.action = action_p;
        this.stateA = state0;
        this.stateB = state1;
        this.stateC = state2;
        this.stateD = state3;
    }

    @Override
    public final Object invoke() {
        if (this.lock.isModified()) {
            // The test is strictly greater, so a time of exactly 3600000 falls through to the
            // later checks.
            if (this.lock.getTimerInfo().getTime() > 3600000L) {
                this.stateA.setValue(true);
            } else if (this.enabled) {
                this.stateB.setValue(true);
            } else if ((Boolean) this.stateC.getValue()) {
                this.stateD.setValue(true);
            } else {
                // The action runs only when the lock is modified and none of the three dialogs was
                // raised.
                this.action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
