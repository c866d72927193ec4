/*
 * Builds OK and Cancel confirmation dialogs on top of showConfirmation, and deletes files by path.
 */
package helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.lock.di.StringResources
import java.io.File

object DialogHelper {

    /**
     * Asks with title and message; OK runs the callback, Cancel does nothing.
     */
    fun showConfirmation(activity: Activity, title: String, message: String, callback: ConfirmCallback) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback.onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The same dialog, filled with the shared confirmation title and the delete message.
     */
    fun showDeleteConfirm(activity: Activity, callback: ConfirmCallback) = showConfirmation(
        activity,
        activity.getString(StringResources.dialog_title_confirmation),
        activity.getString(StringResources.dialog_delete_confirmation),
        callback
    )

    /**
     * Returns File.delete's result: false when nothing was deleted, such as for a missing file,
     * instead of an exception.
     */
    fun removeFile(path: String) = File(path).delete()
}
