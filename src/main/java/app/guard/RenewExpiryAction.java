/*
 * Sets the sale end time preference to a moment three minutes after the current wall-clock time.
 * It does this inside a DataStore edit, using the clone-then-run suspend lambda shape.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;

public final class RenewExpiryAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Its timeSaleEndTimeKey receives a long in epoch milliseconds: with a clock reading of
     * 1,000,000 the stored end time is 1,180,000.
     */
    public final AppFlagPrefs owner;
    public Object scope;

    public RenewExpiryAction(AppFlagPrefs owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((RenewExpiryAction) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        // The copy carries the edited preferences; the time is read only when invokeSuspend runs,
        // not at construction.
        RenewExpiryAction action = new RenewExpiryAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        // Rethrows a failure resume value; with the Unit passed by invoke, the write follows.
        kotlin.ResultKt.throwOnFailure(output);
        // End time is three minutes from now.
        ((MutablePreferences) scope)
                .set(owner.timeSaleEndTimeKey, System.currentTimeMillis() + 180000);
        return Unit.INSTANCE;
    }
}
