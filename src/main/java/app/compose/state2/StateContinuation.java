/*
 * Continuation frame for StateOwner.process. Resuming stores the result, sets the sign bit of
 * label, and re-enters process with this frame.
 */
package app.compose.state2;

import app.context.Continuation2;

import app.focus.StateOwner;

import kotlin.jvm.functions.Function1;

import app.lambda.ContinuationBase;

public final class StateContinuation extends ContinuationBase {
    public StateOwner flowCollector;
    public final StateOwner owner;
    public int label;
    public Function1<Object, Object> block;
    public Object result;

    public StateContinuation(StateOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeBody(Object obj) {
        this.result = obj;
        // The sign bit in label lets process tell a resumed frame from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this, null);
    }
}
