/*
 * Class-load defaults: a lazy name value and one CombinedState pairing an all-null FieldState with
 * a fresh SpecState.
 */
package app.compose.state;

import core.LazyValue;

public abstract class StateDefaults {

    /**
     * Set before the static block runs, because Java runs static initializers in textual order.
     */
    public static final LazyValue defaultName = com.facebook.appevents.j_2.I(LazyInitializers.DEFAULT_NAME);
    public static final CombinedState defaultState;

    static {
        defaultState = new CombinedState(
                new FieldState(null, null, null, null),
                new SpecState()
        );
    }

}
