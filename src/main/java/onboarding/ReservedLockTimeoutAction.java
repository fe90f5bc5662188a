package onboarding;

import app.compose.state2.MutableValue;

import lang.UnitResult;

import pony.tothemoon.core.model.ReservedLock;

import functions.NullaryLambda;

public final class ReservedLockTimeoutAction implements NullaryLambda {
    public final ReservedLock lock;
    public final boolean enabled;
    public final NullaryLambda action;
    public final MutableValue stateA;
    public final MutableValue stateB;
    public final MutableValue stateC;
    public final MutableValue stateD;

    public ReservedLockTimeoutAction(ReservedLock lock_2, boolean enabled_p, NullaryLambda action_p, MutableValue state0, MutableValue state1, MutableValue state2, MutableValue state3) {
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
        // Nothing happens for an unmodified lock. The checks are exclusive and ordered: a duration
        // above 3600000 ms (one hour) wins; exactly 3600000 falls through. A null stateC value
        // throws on unboxing.
        if (this.lock.isModified) {
            if (this.lock.getTimerInfo().durationMillis > 3600000L) {
                this.stateA.setValue(true);
            } else if (this.enabled) {
                this.stateB.setValue(true);
            } else if ((Boolean) this.stateC.getValue()) {
                this.stateD.setValue(true);
            } else {
                this.action.invoke();
            }
        }
        return UnitResult.INSTANCE;
    }
}
