package app.flow;

import system.SystemProperties;

public abstract class FlowConfig {

    /**
     * Always 0; the value read in the static block never reaches this field.
     */
    public static final int concurrency;

    static {
        concurrency = 0;
        // The property is read, but its value is not stored in concurrency.
        SystemProperties.readInt(
                "kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
