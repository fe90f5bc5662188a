package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefsEditor;
import app.result.UnitResult;

/**
 * Suspend lambda that stores true under the purchase page flag key, the opposite of
 * ClearFlagEffect; running it again leaves the same value.
 */
public final class SetFlagEffect extends BaseSuspendLambda implements BinaryLambda {

    public final AppFlagPrefs owner;
    public Object scope;

    public SetFlagEffect(AppFlagPrefs owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        // Runs on a fresh copy bound to prefs, so this instance's scope is left untouched.
        return ((SetFlagEffect) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        SetFlagEffect action = new SetFlagEffect(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        ((PrefsEditor) scope)
                .set(owner.shouldShowPurchasePageKey, Boolean.TRUE);
        return UnitResult.UNIT;
    }
}
