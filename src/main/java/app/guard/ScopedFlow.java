/*
 * Routes collection of an upstream flow through a PrefsFlowMapper built from the downstream
 * collector, the captured AppFlagPrefs and this flow's index. Each collect call creates its own
 * mapper, so separate collections share no mapper state. The return follows the suspend
 * convention: the suspension marker passes through unchanged and any completed result becomes
 * Unit.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineSuspendState;
import app.flow.LockFlow;
import app.flow.LockFlowCollectorScope;
import kotlin.Unit;

/// Flow that collects the upstream flow through a fresh PrefsFlowMapper
/// built from the downstream collector, the captured AppFlagPrefs and this
/// flow's variant index (0 to 6).
public final class ScopedFlow implements LockFlow {
    /**
     * Chooses the mapper variant: 0 to 5 are passed on as they are, and any other value, negative
     * or above 6, is treated as 6.
     */
    public final int index;
    public final LockFlow upstream;
    public final AppFlagPrefs source;

    /**
     * No range check is done here; an out-of-range index only takes effect through the default
     * branch in collect.
     */
    public ScopedFlow(LockFlow upstream, AppFlagPrefs source, int index) {
        this.index = index;
        this.upstream = upstream;
        this.source = source;
    }

    @Override
    public Object collect(LockFlowCollectorScope collector, Continuation completion) {
        // All branches run the same steps and differ only in the number given to PrefsFlowMapper,
        // so index 3 builds a mapper with 3 and index 42 one with 6.
        switch (index) {
            case 0: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 0);
                Object result = upstream.collect(wrapped, completion);
                // If upstream collection suspends, COROUTINE_SUSPENDED is returned so the caller
                // suspends too; otherwise Unit is returned whatever upstream produced.
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 1: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 1);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 2: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 2);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 3: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 3);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 4: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 4);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            case 5: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 5);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                PrefsFlowMapper wrapped = new PrefsFlowMapper(collector, source, 6);
                Object result = upstream.collect(wrapped, completion);
                return result != CoroutineSuspendState.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
