/*
 * Writes false under the purchase page flag key in a DataStore edit. It runs as a two-argument
 * suspend lambda that receives the MutablePreferences being edited and finishes without
 * suspending.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;

/**
 * Suspend lambda that stores false under the purchase page flag key; scope must be a MutablePreferences
 * or the cast fails.
 */
public final class ClearFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Supplies the key, which is read each time invokeSuspend runs rather than when the lambda is
     * built.
     */
    public final AppFlagPrefs owner;
    public Object scope;

    public ClearFlagEffect(AppFlagPrefs owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        // Every invoke builds a fresh copy through create, so each call gets its own scope and
        // this instance acts only as a template.
        return ((ClearFlagEffect) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        ClearFlagEffect state = new ClearFlagEffect(owner, completion);
        // The copy receives the preferences object here; invokeSuspend casts it, so any other
        // first argument to invoke fails there.
        state.scope = context;
        return state;
    }

    @Override
    public Object invokeSuspend(Object output) {
        // Rethrows a failure resume value; the Unit passed by invoke lets the write go ahead.
        kotlin.ResultKt.throwOnFailure(output);
        ((MutablePreferences) scope).set(owner.shouldShowPurchasePageKey, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
