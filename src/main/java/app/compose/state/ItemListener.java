/*
 * Item lifecycle callbacks for added, changed, removed and cleared, plus a continuation event and
 * text.
 */
package app.compose.state;

public interface ItemListener extends TextListener {

    void onContinue(ContinuationTarget value);

    void onItemAdded(PaddingMode value);

    void onCleared();

    void onItemChanged(PaddingMode value);

    void onItemRemoved(PaddingMode value);

}
