package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefsEditor;
import app.result.UnitResult;

/**
 * Suspend lambda that stores false under the purchase page flag key; scope must be a PrefsEditor
 * or the cast fails.
 */
public final class ClearFlagEffect extends BaseSuspendLambda implements BinaryLambda {

    public final AppFlagPrefs owner;
    public Object scope;

    public ClearFlagEffect(AppFlagPrefs owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        // Runs on a fresh copy bound to prefs, so this instance's scope is left untouched.
        return ((ClearFlagEffect) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        ClearFlagEffect state = new ClearFlagEffect(owner, completion);
        state.scope = context;
        return state;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        ((PrefsEditor) scope).set(owner.shouldShowPurchasePageKey, Boolean.FALSE);
        return UnitResult.UNIT;
    }
}
