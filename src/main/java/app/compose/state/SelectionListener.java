/*
 * Extends picker callbacks with a selection event carrying a PathIterator.
 */
package app.compose.state;

import format.PathIterator;

public interface SelectionListener extends PickerListener {

    void onSelected(PathIterator value);

}
