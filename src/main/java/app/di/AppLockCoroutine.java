/*
 * Three-argument suspend lambda that turns a nullable Boolean and a boolean into a nullable result
 * without suspending. invoke copies its two arguments into a new instance bound to the given
 * continuation and runs invokeSuspend at once.
 */
package app.di;

import app.coroutine.CoroutineSuspendState;
import app.coroutine.core.Continuation2;
import app.coroutine.impl.BaseSuspendLambda;
import app.functions.ThreeArgLambda;
import kotlin.Unit;

public final class AppLockCoroutine extends BaseSuspendLambda implements ThreeArgLambda {
    public Boolean enabled;
    public boolean  flag;

    public AppLockCoroutine(int arity, Continuation2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Boolean boolean1 = (Boolean) obj;
        boolean boolean2 = (Boolean) obj2;
        AppLockCoroutine function3 = new AppLockCoroutine(3, (Continuation2) obj3);
        function3.enabled = boolean1;
        function3.flag = boolean2;
        return function3.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSuspendState coroutine_SUSPENDED = CoroutineSuspendState.COROUTINE_SUSPENDED;
        com.facebook.appevents.n_2.R($result);
        Boolean boolean_ = this.enabled;
        boolean z = this.flag;
        // Null enabled gives null; otherwise the result is true only when enabled is true and flag
        // is false, so enabled true with flag true gives false.
        Boolean valueOf = boolean_ != null ? Boolean.valueOf(boolean_.booleanValue() && !z) : null;

        return valueOf;
    }
}
