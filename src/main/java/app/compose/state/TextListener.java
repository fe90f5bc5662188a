/*
 * Base text callback inherited by every listener interface and the menu host in this package.
 */
package app.compose.state;

public interface TextListener {

    void onText(String value);

}
