/*
 * Joins picker and item callbacks; both extend TextListener, so an implementer writes onText only
 * once.
 */
package app.compose.state;

public interface CombinedListener extends PickerListener, ItemListener {}
