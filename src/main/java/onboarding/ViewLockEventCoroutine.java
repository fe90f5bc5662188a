/*
 * Runs as a one-shot suspend lambda that logs the "VIEW_RESERVED_LOCK_EDITOR" event through the
 * FirebaseAnalytics instance taken from AnalyticsHolder. It keeps no captured state, so create
 * only binds a new instance to a new completion. invoke runs that instance at once and returns
 * Unit, and invokeSuspend never suspends.
 */
package onboarding;

import android.os.Bundle;

import app.coroutine.CoroutineSuspendState;

import com.facebook.appevents.n_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsHolder;
import async.CoroutineScopeHolder;
import events.AnalyticsEvent;
import continuations.Continuation2;
import kotlin.Unit;
import lambdas.BaseSuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ViewLockEventCoroutine extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    public ViewLockEventCoroutine(int resultContinuation, Continuation2 completion) {
        super(resultContinuation, completion);
    }

    @Override
    public final Continuation2 create(Object receiver, Continuation2 completion) {
        // Arity 2 matches the receiver and continuation that invoke receives.
        return new ViewLockEventCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        // The receiver must be a CoroutineScopeHolder and the second argument a Continuation2, or
        // the casts throw.
        ViewLockEventCoroutine coroutine = (ViewLockEventCoroutine) create((CoroutineScopeHolder) receiver, (Continuation2) arg);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        n_2.R(result);
        AnalyticsEvent event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME;
        FirebaseAnalytics analytics = AnalyticsHolder.getInstance();
        // The bundle is passed on empty, with no keys added before the call.
        Bundle bundle = new Bundle();
        analytics.a.e(bundle, null, "VIEW_RESERVED_LOCK_EDITOR", false);
        return Unit.INSTANCE;
    }
}
