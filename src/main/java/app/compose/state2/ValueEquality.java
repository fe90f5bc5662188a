/*
 * Contract for deciding whether two values should be treated as equivalent.
 */
package app.compose.state2;

public interface ValueEquality {

    boolean areEquivalent(Object a, Object b);
}
