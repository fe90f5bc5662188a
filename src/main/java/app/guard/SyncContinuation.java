package app.guard;

import kotlin.coroutines.Continuation;
import app.lambda.ResumableContinuation;

public final class SyncContinuation extends ResumableContinuation {
    public int label;
    public Object result;
    public final PrefsFlowMapper owner;

    public SyncContinuation(PrefsFlowMapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower 31 bits of label; result is stored before
        // owner.emit runs.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
