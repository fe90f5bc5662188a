package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefsEditor;
import app.result.UnitResult;

/**
 * Suspend lambda that stores false under emergencyDismissAvailable, the opposite of
 * EnableCacheEffect; scope must be a PrefsEditor or the cast fails.
 */
public final class DisableCacheEffect extends BaseSuspendLambda implements BinaryLambda {

    public final AppSettings owner;
    public Object scope;

    public DisableCacheEffect(AppSettings owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        // Runs on a fresh copy bound to prefs, so this instance's scope is left untouched.
        return ((DisableCacheEffect) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        DisableCacheEffect action = new DisableCacheEffect(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        ((PrefsEditor) scope).set(owner.emergencyDismissAvailable, Boolean.FALSE);
        return UnitResult.UNIT;
    }
}
