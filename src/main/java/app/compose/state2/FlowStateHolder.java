/*
 * Value provider backed by a LazyValue made from the initializer at construction; read ignores its
 * scope and returns that value.
 */
package app.compose.state2;

import kotlin.jvm.functions.Function0;

import app.lang.LazyValue;

public final class FlowStateHolder implements ValueProvider {
    public final LazyValue stateFlow;

    public FlowStateHolder(Function0<Object> initializer) {
        stateFlow = com.facebook.appevents.j_2.I(initializer);
    }

    @Override
    public final Object read(ValueScope scope) {
        return stateFlow.getValue();
    }
}
