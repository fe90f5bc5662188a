package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefsEditor;
import app.result.UnitResult;

/**
 * Suspend lambda that sets the time sale end to an absolute wall-clock time, overwriting any
 * earlier end; for example, at 1000000 ms it stores 1180000.
 */
public final class RenewExpiryAction extends BaseSuspendLambda implements BinaryLambda {

    public final AppFlagPrefs owner;
    public Object scope;

    public RenewExpiryAction(AppFlagPrefs owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((RenewExpiryAction) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        RenewExpiryAction action = new RenewExpiryAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        // End time is three minutes from now.
        ((PrefsEditor) scope)
                .set(owner.timeSaleEndTimeKey, System.currentTimeMillis() + 180000);
        return UnitResult.UNIT;
    }
}
