/*
 * Continuation state for PrefsFlowMapper.emit that carries a collector and a transformer besides
 * the label and resume value. On resume it stores the value, sets the label's sign bit and
 * reenters emit with a null value.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import app.flow.LockFlowCollectorScope;
import app.lambda.ResumableContinuation;
import app.transform.Transformer;

public final class ReportContinuation extends ResumableContinuation {
    public LockFlowCollectorScope collector;
    public int label;
    public Object result;
    public Transformer transform;
    public final PrefsFlowMapper owner;

    public ReportContinuation(PrefsFlowMapper owner, Continuation completion) {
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
