/*
 * Class-load constants: a lazily built default title and one shared SpecState made with its
 * no-argument constructor.
 */
package app.compose.state;

import core.LazyValue;

public abstract class SpecDefaults {

    public static final LazyValue defaultTitle;
    public static final SpecState defaultSpec;

    static {
        defaultTitle = com.facebook.appevents.j_2.I(LazyInitializers.DEFAULT_TITLE);
        defaultSpec = new SpecState();
    }

}
