/*
 * Coroutine body started with a CoroutineScope for MainActivity: it reads whether the view model
 * reports a running timer and passes that flag with the activity to a static show call, completing
 * in a single step.
 */
package app.di;

import app.ads.core.AdColonyCore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import pony.tothemoon.focusguard.MainActivity;

public final class ResumeLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ResumeLaunchCoroutine(final MainActivity activity, final Continuation completion) {
        // Arity 2 matches Function2: the receiver scope and the continuation.
        super((int) 2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, final Continuation continuation) {
        // Each start gets a new instance bound to the same activity, so coroutine state is never
        // shared between runs.
        return new ResumeLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The result of invokeSuspend is discarded, and Unit is returned instead.
        ResumeLaunchCoroutine coroutine = (ResumeLaunchCoroutine) this.create((CoroutineScope) o, (Continuation) o1);
        Unit completion = Unit.INSTANCE;
        coroutine.invokeSuspend(completion);
        return completion;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception if the coroutine was resumed with a failed Result.
        kotlin.ResultKt.throwOnFailure(o);
        int initialValue = MainActivity.INITIAL_VALUE;
        final MainActivity activity = this.activity;
        AdColonyCore.show(activity.getViewModel().isTimerRunning(), activity);
        return Unit.INSTANCE;
    }
}
