package onboarding;

import app.compose.state2.MutableValue;

import lang.UnitResult;

import functions.NullaryLambda;

public final class StateResetAction implements NullaryLambda {
    public final int kind;
    public final NullaryLambda copyAction;
    public final MutableValue flagState;

    public StateResetAction(NullaryLambda copy, MutableValue flagState, int kind) {
        this.kind = kind;
        this.copyAction = copy;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Every kind except 2 clears the flag before running the action, so the action sees false.
        switch (this.kind) {
            case 0:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
            case 1:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
            case 2:
                // Kind 2 leaves the flag untouched and runs the action only when it is true. A
                // null value throws on unboxing.
                if ((Boolean) this.flagState.getValue()) {
                    this.copyAction.invoke();
                }
                return UnitResult.INSTANCE;
            case 3:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
            case 4:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
            case 5:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
            default:
                this.flagState.setValue(false);
                this.copyAction.invoke();
                return UnitResult.INSTANCE;
        }
    }
}
