/*
 * Flow collector that writes each emitted value into its target sink and returns Unit at once,
 * without suspending. All four kind branches do the same thing, so kind has no effect on the
 * outcome.
 */
package app.compose.state2;

import app.context.Continuation2;

import app.flow.LockFlowCollectorScope;

public final class StateSetter implements LockFlowCollectorScope {
    public final int kind;
    public final ValueSink target;

    public StateSetter(ValueSink target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        switch (kind) {
            case 0:
                // The continuation is not used; the write happens on the emitting thread.
                target.setValue(value);
                return kotlin.Unit.INSTANCE;
            case 1:
                target.setValue(value);
                return kotlin.Unit.INSTANCE;
            case 2:
                target.setValue(value);
                return kotlin.Unit.INSTANCE;
            default:
                target.setValue(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
