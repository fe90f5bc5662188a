/*
 * Suspend lambda whose body returns the Choreographer of whichever thread runs it; the frame clock
 * runs it on the main dispatcher.
 */
package app.compose.state2;

import android.view.Choreographer;

import app.context.Continuation2;

import app.coroutine.CoroutineSuspendState;

import kotlin.jvm.functions.Function2;

import app.jobs.CoroutineScopeHolder;

import app.lambda.BaseSuspendLambda;

import kotlin.Unit;

public final class ChoreographerLoader extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each call builds a fresh instance bound to the given continuation; the arity 2 matches
        // Function2.
        return new ChoreographerLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit, so the caller gets the Choreographer itself and not a
        // suspension.
        return ((ChoreographerLoader) create((CoroutineScopeHolder) obj, (Continuation2) obj2)).invokeBody(Unit.INSTANCE);
    }

    @Override
    public final Object invokeBody(Object result) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R(result);
        // The result depends on the current thread's looper.
        return Choreographer.getInstance();
    }

    public ChoreographerLoader(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
