/*
 * Callbacks for a picked value and for start, end and today changes, plus text.
 */
package app.compose.state;

public interface PickerListener extends TextListener {

    void onPicked(PersistentIteratorBase value);

    void onStartChanged(PaddingMode value);

    void onEndChanged(PaddingMode value);

    void onTodayChanged(PaddingMode value);

}
