package screen

import android.app.Activity
import android.graphics.Color
import android.view.View

object WindowHelper {

    /**
     * Lays the screen out behind a transparent status bar; layouts keep its room with StatusBarView.
     */
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
