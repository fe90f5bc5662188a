package app.compose.state2;

// A readable value that can also be written.
public interface WritableState extends DeviceInfoCollector {
    /**
     * Replaces the current value with the given one.
     */
    void setValue(Object value);
}
