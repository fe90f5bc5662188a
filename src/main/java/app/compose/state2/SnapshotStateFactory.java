/*
 * Factory whose create wraps a value in a new StateEntry, passing a flag that is true only for a
 * null value; the lambda goes to StateFactory.
 */
package app.compose.state2;

import kotlin.jvm.functions.Function0;

public final class SnapshotStateFactory extends StateFactory {
    @Override
    public final StateEntry create(Object value) {
        StateEntry state;
        state = new StateEntry(this, value, value == null, null, false);
        return state;
    }

    public SnapshotStateFactory(Function0<Object> nullaryLambda) {
        super(nullaryLambda);
    }
}
