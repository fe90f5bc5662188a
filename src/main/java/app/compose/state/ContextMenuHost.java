/*
 * Builds a menu: items are added one at a time, or as an array of label functions sharing one
 * click handler, and createChild returns a nested host.
 */
package app.compose.state;

import structures.MenuState;

import kotlin.jvm.functions.Function1;

public interface ContextMenuHost extends TextListener {

    MenuState getMenuState();

    void addItem(String label, Function1<Object, Object> onClick);

    void setItems(Function1<Object, Object>[] labels, Function1<Object, Object> onClick);

    ContextMenuHost createChild();

}
