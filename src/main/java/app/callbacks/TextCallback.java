/*
 * Listener interface that receives a piece of text once it is ready.
 */
package app.callbacks;

public interface TextCallback {
    void onTextReady(CharSequence text);
}
