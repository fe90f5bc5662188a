package app.di;

import app.ads.core.AdColonyCore;
import app.coroutine.CoroutineSuspendState;
import app.coroutine.core.Continuation2;
import app.coroutine.impl.BaseSuspendLambda;
import app.coroutine.scope.CoroutineScopeHolder;
import app.functions.BinaryLambda;
import app.result.UnitResult;

import pony.tothemoon.focusguard.MainActivity;

/**
 * Arity-2 suspend lambda that passes the activity's timer state to AdColonyCore.show and finishes
 * without suspending.
 */
public final class ResumeLaunchCoroutine extends BaseSuspendLambda implements BinaryLambda {
    public final MainActivity activity;

    public ResumeLaunchCoroutine(final MainActivity activity, final Continuation2 completion) {
        this.activity = activity;
        super((int) 2, (Continuation2) completion);
    }

    @Override
    public final Continuation2 create(Object o, final Continuation2 continuation) {
        // The scope argument is ignored, and only the new continuation is bound.
        return new ResumeLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The result of invokeSuspend is discarded, and UnitResult is returned instead.
        ResumeLaunchCoroutine coroutine = (ResumeLaunchCoroutine) this.create((CoroutineScopeHolder) o, (Continuation2) o1);
        UnitResult completion = UnitResult.INSTANCE;
        coroutine.invokeSuspend(completion);
        return completion;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSuspendState coroutine_SUSPENDED = CoroutineSuspendState.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R(o);
        int initialValue = MainActivity.initialValue;
        final MainActivity activity = this.activity;
        // Passes whether the view model reports the timer as running.
        AdColonyCore.show(activity.getViewModel().isTimerRunning(), activity);
        return UnitResult.INSTANCE;
    }
}
