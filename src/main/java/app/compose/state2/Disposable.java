package app.compose.state2;

// Represents a resource that can be disposed.
public interface Disposable {
    /**
     * RememberedEffect calls this at most once per stored handle.
     */
    void dispose();
}
