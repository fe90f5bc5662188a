/*
 * Logs a "VIEW_INQUIRY" event to Firebase Analytics as a coroutine step that never suspends.
 * invoke builds a fresh instance through create and runs invokeSuspend with Unit. invokeSuspend
 * passes the incoming result to n_2.R, gets the analytics instance from FirebaseProvider, and
 * hands an empty Bundle and the event name to that instance's a.e call. It then returns Unit.
 */
package app.admin;

import app.coroutine.CoroutineSuspendState;

import scope.CoroutineScopeHolder;

import analytics.AnalyticsEvent;

import android.os.Bundle;

import com.facebook.appevents.n_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import continuation.Continuation;

import coroutines.BaseSuspendLambda;

import kotlin.jvm.functions.Function2;

import tracking.FirebaseProvider;

public final class InquiryViewLogger extends BaseSuspendLambda implements Function2<Object, Object, Object> {

    public InquiryViewLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InquiryViewLogger(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets its own step object, so no state carries over between runs; the scope
        // argument is cast but not kept.
        InquiryViewLogger step = (InquiryViewLogger) create((CoroutineScopeHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        n_2.R(obj);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME;
        FirebaseAnalytics firebaseAnalytics = FirebaseProvider.get();
        Bundle bundle = new Bundle();
        // The Bundle carries no parameters, so only the event name is recorded.
        firebaseAnalytics.a.e(bundle, null, "VIEW_INQUIRY", false);
        return Unit.INSTANCE;
    }
}
