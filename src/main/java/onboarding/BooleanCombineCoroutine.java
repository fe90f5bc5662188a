/*
 * Runs as an arity-3 suspend lambda that combines two Boolean inputs with logical OR. Each invoke
 * builds a new instance that carries the same kind, stores both inputs in its fields and runs
 * invokeSuspend at once, returning the boxed result. Both kinds compute the same OR, so kind only
 * travels with the instance and does not change the result.
 */
package onboarding;

import kotlin.Unit;


import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanCombineCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Mutable fields are set on the fresh instance made in invoke, so separate calls never share
     * them.
     */
    public boolean first;
    public boolean second;
    public final int kind;

    public BooleanCombineCoroutine(int p2, Continuation var2, int kind) {
        super(p2, var2);
        this.kind = kind;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object b1, java.lang.Object b2, java.lang.Object continuation_p) {
        switch (kind) {
            case 0:
                BooleanCombineCoroutine bcc = new BooleanCombineCoroutine(3, (Continuation) continuation_p, 0);
                // The Boolean cast and unboxing throw ClassCastException for a non-Boolean
                // argument and NullPointerException for null.
                bcc.first = (Boolean) b1;
                bcc.second = (Boolean) b2;
                return bcc.invokeSuspend(Unit.INSTANCE);
            default:
                BooleanCombineCoroutine bcc2 = new BooleanCombineCoroutine(3, (Continuation) continuation_p, 1);
                bcc2.first = (Boolean) b1;
                bcc2.second = (Boolean) b2;
                return bcc2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failed Result; invoke always passes Unit,
                // so this passes.
                kotlin.ResultKt.throwOnFailure(result);
                // For example, false and true give true, and only false and false give false.
                return this.first || this.second;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                return this.first || this.second;
            }
        }
    }

}
