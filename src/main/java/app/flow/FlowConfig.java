package app.flow;

import system.SystemProperties;

public abstract class FlowConfig {

    /**
     * The value read in the static block from the system property.
     */
    public static final int concurrency;

    static {
        // The property is read and its value is stored in concurrency.
        concurrency = SystemProperties.readInt(
                "kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
