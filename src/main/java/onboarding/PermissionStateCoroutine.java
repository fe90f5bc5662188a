/*
 * Runs as a one-shot suspend lambda started from the lock editor. It checks overlay permission
 * first and, only if that is held, checks usage stats access, raising at most one of the two
 * dialog flags per run. It then gives the view model the captured lock only when the view model
 * has none yet. create rebuilds an instance with the same five captured values bound to a new
 * completion, and invoke runs it at once and returns Unit.
 */
package onboarding;

import android.content.Context;

import app.compose.state2.MutableValue;
import app.coroutine.CoroutineSuspendState;
import app.main.UiHelpers;

import com.facebook.appevents.n_2;

import kotlin.Unit;

import async.CoroutineScopeHolder;
import continuations.Continuation2;
import lambdas.BaseSuspendLambda;

import pony.tothemoon.core.model.ReservedLock;

import kotlin.jvm.functions.Function2;

public final class PermissionStateCoroutine extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ScheduledLockViewModel viewModel;
    public final ReservedLock lock;
    public final MutableValue showNoPermission;
    public final MutableValue showNoExactAlarm;

    public PermissionStateCoroutine(Context context_p, ScheduledLockViewModel vm_p, ReservedLock lock_p, MutableValue showNoPermission_p, MutableValue showNoExactAlarm_p, Continuation2 completion) {
        super(2, completion);
        this.context = context_p;
        this.viewModel = vm_p;
        this.lock = lock_p;
        this.showNoPermission = showNoPermission_p;
        this.showNoExactAlarm = showNoExactAlarm_p;
    }

    @Override
    public final Continuation2 create(java.lang.Object p1, Continuation2 co) {
        MutableValue showNoPermission = this.showNoPermission;
        MutableValue showNoExactAlarm = this.showNoExactAlarm;
        Context context = this.context;
        ScheduledLockViewModel viewModel = this.viewModel;
        ReservedLock lock = this.lock;
        return new PermissionStateCoroutine(context, viewModel, lock, showNoPermission, showNoExactAlarm, co);
    }

    @Override
    public final Object invoke(Object r, Object continuation) {
        // The receiver must be a CoroutineScopeHolder and the second argument a Continuation2, or
        // the casts throw.
        PermissionStateCoroutine coroutine = (PermissionStateCoroutine) create((CoroutineScopeHolder) r, (Continuation2) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object p1) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        n_2.R(p1);
        Context context = this.context;
        // The order decides which dialog appears: with both permissions missing, only
        // showNoPermission is set and the usage stats check is skipped.
        if (!UiHelpers.canDrawOverlays(context)) {
            this.showNoPermission.setValue(true);
        } else {
            // Both flags are only ever set to true here; neither is cleared when the permission is
            // present.
            if (!UiHelpers.hasUsageStatsPermission(context)) {
                this.showNoExactAlarm.setValue(true);
            }
        }

        ScheduledLockViewModel vm = this.viewModel;
        vm.getClass();
        ReservedLock lock = this.lock;
        // A lock that already exists is never replaced, so running this again keeps whatever the
        // view model holds, including edits.
        if (vm.getLock() == null) {
            vm.setLock(lock);
        }

        return Unit.INSTANCE;
    }
}
