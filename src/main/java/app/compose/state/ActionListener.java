/*
 * Receives confirm, alternate and dismiss events, each carrying a PaddingMode, plus the inherited
 * text callback.
 */
package app.compose.state;

public interface ActionListener extends TextListener {

    void onConfirm(PaddingMode value);

    void onAlternate(PaddingMode value);

    void onDismiss(PaddingMode value);

}
