/*
 * Wraps a suspend block as a two-argument function that reports whether a number is positive.
 * invoke turns its first argument into an int, makes a fresh instance through create that holds
 * that int and the continuation, and then runs invokeSuspend on it with Unit. Because each call
 * gets its own instance, value from one call never leaks into another.
 */
package app.flow;

import kotlin.Unit;
import coroutines.Continuation2;
import kotlin.jvm.functions.Function2;
import suspending.BaseSuspendLambda;

public final class ConcurrencyCheckLambda extends BaseSuspendLambda implements Function2<Object, Object, Object> {
    public ConcurrencyCheckLambda(final int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    public int value;

    @Override
    public final Continuation2 create(final Object value1, final Continuation2 continuation2) {

        // The arity passed here is 2, matching the two parameters of Function2.
        ConcurrencyCheckLambda flowConcrCheNN = new ConcurrencyCheckLambda(2, continuation2);
        // value1 must be a Number or this cast throws ClassCastException; a Long or Double is cut
        // down to an int here.
        flowConcrCheNN.value = ((Number) value1).intValue();
        return flowConcrCheNN;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ConcurrencyCheckLambda) create(((Number) p1).intValue(), (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        com.facebook.appevents.n_2.R(result);
        // Zero and negative numbers give false, for example 0 gives false and 3 gives true; the
        // result comes back as a boxed Boolean.
        return value > 0;
    }
}
