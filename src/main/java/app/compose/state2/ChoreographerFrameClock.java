/*
 * Suspends a coroutine until the next Android Choreographer frame and then runs the given block
 * with that frame. The Choreographer is looked up once, during class initialization, and is shared
 * by every call. withFrame wraps the caller's continuation in a cancellable waiter and posts a
 * bridge callback that links the waiter to the block. It also registers a cancel handler around
 * that same callback. The remaining context-element operations are delegated to ContextElements,
 * so this clock behaves as a single-element context.
 */
package app.compose.state2;

import android.view.Choreographer;

import app.context.ContextElement;

import app.context.ContextKey;

import app.context.Continuation2;

import app.context.ExecutionContext;

import app.coroutine.CoroutineSuspendState;

import app.dispatch.HandlerDispatcher;

import app.effects.IndexedLambda;

import app.elements.ContextElements;

import app.focus.FrameCallbackBridge;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import app.jobs.CancellableWaiter;

import app.jobs.CoroutineDispatchers;

import app.jobs.CoroutineHelpersKt;

import app.main.UiHelpers;

import app.scheduler.SchedulerDispatcher;

import app.scope.MainDispatcherLoader;

public final class ChoreographerFrameClock implements FrameClock {
    /**
     * Shared instance; the class keeps no per-instance state, so one object serves every caller.
     */
    public static final ChoreographerFrameClock instance = new ChoreographerFrameClock();
    /**
     * Choreographer.getInstance returns the instance for the calling thread's looper, so the
     * static initializer fixes which thread's frames this clock follows.
     */
    public static final Choreographer choreographer;

    static {
        SchedulerDispatcher dispatcher = CoroutineDispatchers.defaultDispatcher;
        // Runs ChoreographerLoader blocking on the main dispatcher's immediate dispatcher, so
        // getInstance executes on the main thread and the main looper's Choreographer is captured.
        choreographer = (Choreographer) CoroutineHelpersKt.runBlockingOn(((HandlerDispatcher) MainDispatcherLoader.dispatcher).immediateDispatcher, new ChoreographerLoader(2, null));
    }

    @Override
    public final ExecutionContext removeKey(ContextKey key) {
        return ContextElements.removeKey(this, key);
    }

    @Override
    public final ExecutionContext combine(ExecutionContext context) {
        return ContextElements.combine(this, context);
    }

    @Override
    public final Object withFrame(Continuation2 continuation, Function1<Object, Object> block) {
        CancellableWaiter cancellable = new CancellableWaiter(1, UiHelpers.intercepted(continuation));
        // Cancellability is set up before the callback is posted and before the cancel handler is
        // attached.
        cancellable.initCancellability();
        FrameCallbackBridge frameCallback = new FrameCallbackBridge(cancellable, block);
        choreographer.postFrameCallback(frameCallback);
        // The cancel handler is built around the same callback object that was posted, which ties
        // a cancel to this particular frame request.
        cancellable.onCancel(new IndexedLambda(24, frameCallback));
        Object result = cancellable.getResult();
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final Object fold(Object initial, Function2<Object, Object, Object> operation) {
        // As a single element, fold applies the operation exactly once, to the initial value and
        // this clock.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement getElement(ContextKey key) {
        return ContextElements.getElement(this, key);
    }
}
