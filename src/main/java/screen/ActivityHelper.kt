package screen

import android.app.Activity
import android.content.pm.ActivityInfo

object ActivityHelper {

    /**
     * The app-lock screens are portrait only.
     */
    fun setup(activity: Activity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
