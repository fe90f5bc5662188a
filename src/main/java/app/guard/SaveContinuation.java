/*
 * Continuation used by PrefsFlowMapper.emit; resuming records the value, flags label's sign bit
 * and calls emit once more with this state.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import app.lambda.ResumableContinuation;

public final class SaveContinuation extends ResumableContinuation {
    public int label;
    public Object result;
    public final PrefsFlowMapper owner;

    public SaveContinuation(PrefsFlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
