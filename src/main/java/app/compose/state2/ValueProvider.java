package app.compose.state2;

// Supplies a value read within the given scope.
public interface ValueProvider {
    /**
     * The scope may be ignored, as both holders here do.
     */
    Object read(ValueScope scope);
}
