package navigation

import android.app.Activity
import android.content.Intent

object Navigator {

    /**
     * Closes the picker, handing the chosen background's path to the screen that opened it.
     */
    fun launch(activity: Activity, path: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("path", path))
        activity.finish()
    }
}
