/*
 * Holds the suspended state of a collect call so that it can resume. When invokeSuspend runs, it
 * stores the resumed value in result, marks label, and calls collect again with this same frame,
 * so the collector reads its progress from these fields.
 */
package app.flow;

import collectors.FlowCollector;
import coroutines.Continuation2;
import suspending.BaseContinuation;

public final class FlowCollectContinuation extends BaseContinuation {
    public FlowCollector savedFlow;
    public final FlowCollector flow;

    public Object savedResult;
    public int label;

    public Object result;

    public FlowCollectContinuation(final FlowCollector flowCollector, final Continuation2 continuation2) {
        super(continuation2);
        flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        result = o;
        // Sets the resumed flag before re-entering the collector.
        label |= 0x80000000;
        return flow.collect(null, this);
    }
}
