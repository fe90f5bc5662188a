/*
 * Extends item callbacks with a result event carrying a PathIterator.
 */
package app.compose.state;

import format.PathIterator;

public interface ResultListener extends ItemListener {

    void onResult(PathIterator value);

}
