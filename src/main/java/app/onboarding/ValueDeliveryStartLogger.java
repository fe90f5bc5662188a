package app.onboarding;

import app.jobs.CoroutineScopeHolder;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.lang.UnitResult;

import app.analytics.AnalyticsProvider;

import app.context.Continuation2;

import app.coroutine.CoroutineSuspendState;

import app.events.AnalyticsEvent;

import app.function.BinaryLambda;

import app.lambda.BaseSuspendLambda;

/**
 * Logs the value-delivery-start onboarding view as soon as it is invoked.
 */
public final class ValueDeliveryStartLogger extends BaseSuspendLambda implements BinaryLambda {
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ValueDeliveryStartLogger(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is bound to the given continuation. Its body runs right away, and
        // invoke returns Unit whatever the body returns.
        ValueDeliveryStartLogger logger = (ValueDeliveryStartLogger) create((CoroutineScopeHolder) obj, (Continuation2) obj2);
        UnitResult unit = UnitResult.instance;
        logger.invokeBody(unit);
        return unit;
    }

    @Override
    public final Object invokeBody(Object result) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R(result);
        AnalyticsEvent event = AnalyticsEvent.SET_ONBOARDING_RESERVED_LOCK_TIME;
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        // The bundle stays empty, so the event is sent with no parameters.
        Bundle bundle = new Bundle();
        analytics.a.e(bundle, null, "VIEW_ONBOARDING_VALUE_DELIVERY_START", false);
        return UnitResult.instance;
    }

    public ValueDeliveryStartLogger(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
