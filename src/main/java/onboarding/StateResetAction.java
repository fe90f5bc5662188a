/*
 * Acts as a click action that wraps another action and a Boolean state. Every kind except 2 clears
 * the flag and then runs the action. Kind 2 runs the action only while the flag is true and leaves
 * the flag as it is.
 */
package onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0<Object> {
    public final int kind;
    public final Function0<?> copyAction;
    public final MutableState<Boolean> flagState;

    public StateResetAction(Function0<?> copy, MutableState<Boolean> flagState, int kind) {
        this.kind = kind;
        this.copyAction = copy;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before the action runs, so the action reads false if it
                // checks the flag.
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
            case 2:
                // The flag must hold a Boolean; null throws NullPointerException on unboxing, and
                // false skips the action.
                if ((Boolean) this.flagState.getValue()) {
                    this.copyAction.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
            case 4:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
            case 5:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
            default:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
