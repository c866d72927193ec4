/*
 * Callback for code that runs once something is dismissed; it takes no arguments.
 */
package ads;

public interface DismissListener {
    void onDismiss();
}
