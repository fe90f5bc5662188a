/*
 * Suspend lambda that logs the Firebase Analytics event VIEW_ONBOARDING_VALUE_START with an empty
 * bundle whenever it runs. invoke makes a new instance for the continuation and executes its body
 * at once, so it finishes without suspending.
 */
package app.onboarding;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.Firebase;

import com.google.firebase.analytics.AnalyticsKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.analytics.AnalyticsEvent;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ValueStartLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueStartLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ValueStartLogger logger = (ValueStartLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit regardless of what the body returns.
        logger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, in which case no event is logged.
        kotlin.ResultKt.throwOnFailure(result);
        AnalyticsEvent event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME;
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = new Bundle();
        // The event is sent with an empty bundle, so only its name is recorded.
        analytics.logEvent("VIEW_ONBOARDING_VALUE_START", bundle);
        return Unit.INSTANCE;
    }

    public ValueStartLogger(int i, Continuation continuation) {
        super(i, continuation);
    }
}
