/*
 * The single action run when the user presses OK on a confirmation dialog.
 */
package helpers

interface ConfirmCallback {
    fun onConfirm()
}
