package app.onboarding;

import app.lang.UnitResult;

import app.context.Continuation2;

import app.coroutine.CoroutineSuspendState;

import app.function.FourArgLambda;

import app.lambda.BaseSuspendLambda;

/**
 * A suspend predicate over three booleans. Each invoke copies the arguments into a fresh instance
 * before running the body.
 */
public final class ConditionSuspendLambda extends BaseSuspendLambda implements FourArgLambda {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean firstValue = (Boolean) obj;
        boolean secondValue = (Boolean) obj2;
        boolean thirdValue = (Boolean) obj3;
        Continuation2 continuation = (Continuation2) obj4;
        // A new instance is created per call, so the flags of one call never leak into another.
        ConditionSuspendLambda lambda = new ConditionSuspendLambda(4, continuation);
        lambda.firstFlag = firstValue;
        lambda.secondFlag = secondValue;
        lambda.thirdFlag = thirdValue;
        return lambda.invokeBody(UnitResult.instance);
    }

    @Override
    public final Object invokeBody(Object result) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R(result);
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        boolean thirdFlag = this.thirdFlag;
        // True only when the first flag is set and the other two are clear. For example, (true,
        // false, false) gives true and (true, true, false) gives false.
        return firstFlag && !secondFlag && !thirdFlag;
    }

    public ConditionSuspendLambda(int i, Continuation2 continuation) {
        super(i, continuation);
    }
}
