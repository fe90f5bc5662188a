/*
 * Decides whether a reserved lock's trigger time is within a category's hour limit, as a
 * three-argument coroutine step that never suspends. invoke creates a fresh instance, stores the
 * lock and category in its fields, and runs invokeSuspend at once. invokeSuspend converts the time
 * elapsed since lock.nextTriggerTime() into hours and compares it with the category's limit. A
 * null lock gives false.
 */
package app.admin;

import app.coroutine.CoroutineSuspendState;
import app.model.serial.LockCategory;
import app.ui.util.AppUtils;

import com.facebook.appevents.n_2;

import time.DurationMath;
import time.TimeUnit2;

import kotlin.Unit;

import continuation.Continuation;

import coroutines.BaseSuspendLambda;

import pony.tothemoon.core.model.ReservedLock;

import functions.ThreeArgLambda;

public final class ReservedLockExpiryCheck extends BaseSuspendLambda implements ThreeArgLambda {
    public LockCategory threshold;
    public ReservedLock lock;

    public ReservedLockExpiryCheck(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ReservedLock lock = (ReservedLock) obj;
        LockCategory limit = (LockCategory) obj2;
        Continuation completion = (Continuation) obj3;
        // A new instance per call keeps lock and threshold from leaking between evaluations.
        ReservedLockExpiryCheck rule = new ReservedLockExpiryCheck(3, completion);
        rule.lock = lock;
        rule.threshold = limit;
        return rule.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState state = CoroutineSuspendState.COROUTINE_SUSPENDED;
        n_2.R(obj);
        ReservedLock reservedLock = this.lock;
        LockCategory limitType = this.threshold;
        boolean withinLimit = false;
        if (reservedLock != null) {
            // The comparison is strict: with a converted interval of 5 and a limit of 24 the
            // result is true, while an interval of 24 gives false.
            long interval = DurationMath.convert(AppUtils.elapsedSince(reservedLock.nextTriggerTime()), TimeUnit2.HOURS);
            if (interval < limitType.limit) {
                withinLimit = true;
            }
        }
        // The boolean is boxed to a Boolean because invokeSuspend returns Object.
        return withinLimit;
    }
}
