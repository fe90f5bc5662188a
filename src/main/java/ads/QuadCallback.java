package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that receives four {@link Function0} values.
 */
public interface QuadCallback {
    /**
     * The arguments are positional; each implementation decides whether and when each one runs.
     */
    void accept(Function0<Unit> first, Function0<Unit> second, Function0<Unit> third, Function0<Unit> fourth);
}
