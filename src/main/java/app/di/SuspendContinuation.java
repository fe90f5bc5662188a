/*
 * Continuation for SettingFlowMapper.next: it stores the value it is resumed with, sets the sign
 * bit of label to mark a resumption, and re-enters next with itself.
 */
package app.di;

import app.coroutine.core.Continuation2;
import app.coroutine.impl.ContinuationImpl;
import app.guard.SettingFlowMapper;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SettingFlowMapper mapper;

    public SuspendContinuation(SettingFlowMapper $receiver, Continuation2 continuation) {
        super(continuation);
        this.mapper = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.next(null, this);
    }
}
