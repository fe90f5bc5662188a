package ads;

import function.NullaryLambda;

/**
 * Callback that receives four {@link NullaryLambda} values.
 */
public interface QuadCallback {
    /**
     * The arguments are positional; each implementation decides whether and when each one runs.
     */
    void accept(NullaryLambda first, NullaryLambda second, NullaryLambda third, NullaryLambda fourth);
}
