/*
 * Stores true under emergencyDismissAvailable in a DataStore edit. invoke clones the lambda with
 * the edited MutablePreferences as scope. invokeSuspend then writes Boolean.TRUE and returns Unit
 * without suspending.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;

/**
 * Suspend lambda that stores true under emergencyDismissAvailable, the opposite of
 * DisableCacheEffect; scope must be a MutablePreferences or the cast fails.
 */
public final class EnableCacheEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of the key, shared by the template and every copy made in create.
     */
    public final AppSettings owner;
    public Object scope;

    public EnableCacheEffect(AppSettings owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        // Resumes the fresh copy with Unit, so throwOnFailure passes and the write runs once per
        // invoke.
        return ((EnableCacheEffect) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        EnableCacheEffect action = new EnableCacheEffect(owner, completion);
        // The write targets the preferences stored here, so each invoke edits only the map it was
        // given.
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        kotlin.ResultKt.throwOnFailure(output);
        ((MutablePreferences) scope).set(owner.emergencyDismissAvailable, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
