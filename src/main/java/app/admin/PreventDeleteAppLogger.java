/*
 * Reports the current "prevent delete app" setting to both analytics and crash reporting as a
 * coroutine step that never suspends. The MutableValue given at construction is shared with every
 * copy made by create, so each run reads the value it holds at that moment, not at creation.
 * invokeSuspend turns the Boolean into the text "true" or "false". It sends that text under the
 * key "prevent_delete_app" first to Firebase Analytics and then to the Crashlytics core.
 */
package app.admin;

import app.compose.state2.MutableValue;
import app.coroutine.CoroutineSuspendState;
import app.lock.ui.ComposeLockInternals;

import crashtasks.CrashlyticsCommand;

import crashapi.CrashlyticsProvider;

import crashcore.CrashCore;

import scope.CoroutineScopeHolder;

import com.facebook.appevents.n_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;

import continuation.Continuation;

import coroutines.BaseSuspendLambda;

import kotlin.jvm.functions.Function2;

import tracking.FirebaseProvider;

public final class PreventDeleteAppLogger extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    public final MutableValue lockValue;

    public PreventDeleteAppLogger(MutableValue lockValue, Continuation continuation) {
        super(2, continuation);
        this.lockValue = lockValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The copy keeps the same lockValue reference, so it observes later changes to the
        // setting.
        return new PreventDeleteAppLogger(this.lockValue, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreventDeleteAppLogger step = (PreventDeleteAppLogger) create((CoroutineScopeHolder) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        step.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState coroutineSuspendState = CoroutineSuspendState.COROUTINE_SUSPENDED;
        n_2.R(obj);
        // A null value here makes the booleanValue call below throw NullPointerException before
        // anything is logged.
        Boolean bool = (Boolean) this.lockValue.getValue();
        bool.booleanValue();
        FirebaseAnalytics analyticsProvider = FirebaseProvider.get();
        String string = bool.toString();
        // Both this call and the crash key below use the same key and the same string form of the
        // Boolean, so the two reports stay consistent.
        analyticsProvider.a.g(null, "prevent_delete_app", string, false);
        CrashlyticsProvider crashlytics = ComposeLockInternals.getCrashlytics();
        String keyValue = bool.toString();
        CrashCore core = crashlytics.core;
        // Record the setting as a custom crash-report key on the core's worker queue
        core.workers.queue.submit(new CrashlyticsCommand(core, "prevent_delete_app", keyValue, 1));
        return Unit.INSTANCE;
    }
}
