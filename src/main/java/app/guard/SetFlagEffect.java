/*
 * Stores true under the purchase page flag key in a DataStore edit, the counterpart of
 * ClearFlagEffect. invoke clones the lambda with the edited preferences as scope, and
 * invokeSuspend writes Boolean.TRUE and returns Unit without suspending.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;

public final class SetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppFlagPrefs owner;
    public Object scope;

    public SetFlagEffect(AppFlagPrefs owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SetFlagEffect) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        // Each copy gets the preferences passed to invoke, so concurrent edits do not share scope.
        SetFlagEffect action = new SetFlagEffect(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        // A failure resume value is rethrown, so nothing is written in that case.
        kotlin.ResultKt.throwOnFailure(output);
        ((MutablePreferences) scope)
                .set(owner.shouldShowPurchasePageKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
