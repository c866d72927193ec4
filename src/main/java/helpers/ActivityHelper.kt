package helpers

import android.app.Activity

/** The activity that a jdrodi base screen works for. */
class ActivityHelper(val activity: Activity)
