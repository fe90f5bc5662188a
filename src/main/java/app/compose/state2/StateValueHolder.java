/*
 * Value provider that reads a ParcelableSnapshotMutableState on each call, ignoring the scope.
 * Equality and hash both follow the wrapped state.
 */
package app.compose.state2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class StateValueHolder implements ValueProvider {
    public final ParcelableSnapshotMutableState state;

    public StateValueHolder(ParcelableSnapshotMutableState state) {
        this.state = state;
    }

    @Override
    public final Object read(ValueScope scope) {
        return state.getValue();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StateValueHolder)) return false;
        StateValueHolder other = (StateValueHolder) o;
        // Two holders are equal exactly when their states are equal, for example two holders that
        // wrap the same state instance.
        if (!state.equals(other.state)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "DynamicValueHolder(state=" + state + ")";
    }
}
