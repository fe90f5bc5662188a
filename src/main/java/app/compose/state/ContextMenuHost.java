package app.compose.state;

import structures.MenuState;

import functions.OneArgLambda;

/**
 * Menu host that also receives text through TextListener.onText.
 */
public interface ContextMenuHost extends TextListener {

    MenuState getMenuState();

    void addItem(String label, OneArgLambda onClick);

    void setItems(OneArgLambda[] labels, OneArgLambda onClick);

    ContextMenuHost createChild();

}
