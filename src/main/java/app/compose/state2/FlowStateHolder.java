package app.compose.state2;

import app.function.NullaryLambda;

import app.lang.LazyValue;

public final class FlowStateHolder implements ValueProvider {
    public final LazyValue stateFlow;

    public FlowStateHolder(NullaryLambda initializer) {
        // The scope passed to read is ignored; read returns the stored value's getValue.
        stateFlow = com.facebook.appevents.j_2.I(initializer);
    }

    @Override
    public final Object read(ValueScope scope) {
        return stateFlow.getValue();
    }
}
