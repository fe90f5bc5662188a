/*
 * Unites selection, result and combined callbacks; their shared parent interfaces mean each method
 * is implemented once.
 */
package app.compose.state;

public interface FullListener extends SelectionListener, ResultListener, CombinedListener {}
