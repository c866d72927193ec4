/*
 * Turns image file paths into a multi-file share intent and opens the system chooser.
 */
package helpers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {

    /**
     * Offers the image files at paths to other apps, through the app's file provider.
     */
    fun share(activity: Activity, paths: List<String>) {
        val uris = paths.mapTo(ArrayList<Uri>()) {
            // The authority must match a provider declared in the manifest, and each file must lie
            // under that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            FileProvider.getUriForFile(activity, activity.packageName + ".contentprovider", File(it))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
