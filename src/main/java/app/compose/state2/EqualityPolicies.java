/*
 * Two shared policy lambdas, both built as SwitchingLambda with selector 14.
 */
package app.compose.state2;

import app.policy.SwitchingLambda;

public abstract class EqualityPolicies {
    public static final SwitchingLambda structuralEqualityPolicy = new SwitchingLambda(14);
    public static final SwitchingLambda referentialEqualityPolicy = new SwitchingLambda(14);
}
