/*
 * Suspend lambda over three booleans that yields true only when the first is true and the other
 * two are false. invoke copies the first three arguments into a new instance bound to the fourth
 * argument, the continuation. It then evaluates the body at once.
 */
package app.onboarding;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first three arguments must be Booleans; null fails during unboxing, and any other
        // type fails the cast.
        boolean firstValue = (Boolean) obj;
        boolean secondValue = (Boolean) obj2;
        boolean thirdValue = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        ConditionSuspendLambda lambda = new ConditionSuspendLambda(4, continuation);
        lambda.firstFlag = firstValue;
        lambda.secondFlag = secondValue;
        lambda.thirdFlag = thirdValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean firstFlag = this.firstFlag;
        boolean secondFlag = this.secondFlag;
        boolean thirdFlag = this.thirdFlag;
        // For example, (true, false, false) gives true, while (true, true, false) and (false,
        // false, false) both give false.
        return firstFlag && !secondFlag && !thirdFlag;
    }

    public ConditionSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
