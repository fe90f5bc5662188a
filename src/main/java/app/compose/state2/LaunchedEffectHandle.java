/*
 * Effect observer that launches its stored block as a job when it enters and cancels that job when
 * it leaves or is discarded. The scope is created once from the parent context, so every launch
 * goes into the same scope. The job field is the only mutable state, and it is cleared after each
 * cancel so that a later enter starts fresh.
 */
package app.compose.state2;

import app.context.ExecutionContext;

import app.effects.CancelReason;

import kotlin.jvm.functions.Function2;

import app.jobs.ChannelHolder;

import app.jobs.CoroutineHelpersKt;

import app.jobs.JobHandle;

import app.scope.ContextScope;

import java.util.concurrent.CancellationException;

// A managed effect handle that ties a coroutine context (scope) to a behavior.
public final class LaunchedEffectHandle implements EffectObserver {
    /**
     * Null while no job is running; set by onEnter and cleared by onLeave and onDiscard.
     */
    public ChannelHolder job;
    public final Function2<Object, Object, Object> action;
    public final ContextScope scope;

    public LaunchedEffectHandle(ExecutionContext parentContext, Function2<Object, Object, Object> action) {
        this.action = action;
        this.scope = CoroutineHelpersKt.createScope(parentContext);
    }

    @Override
    public final void onDiscard() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWithCause(new CancelReason());
        }
        this.job = null;
    }

    @Override
    public final void onLeave() {
        JobHandle job = this.job;
        if (job != null) {
            job.cancelWithCause(new CancelReason());
        }
        this.job = null;
    }

    @Override
    public final void onEnter() {
        JobHandle oldJob = this.job;
        if (oldJob != null) {
            // A job still present at enter is cancelled with an explanatory message before the
            // replacement is launched, so this handle never holds two jobs.
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            oldJob.cancel(cancellationException);
        }

        Function2<Object, Object, Object> block = this.action;
        this.job = CoroutineHelpersKt.launchJob(this.scope, null, null, block, 3);
    }
}
