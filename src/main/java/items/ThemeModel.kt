package items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.lock.di.DrawableIds

/**
 * An app in the lock list: its name and icon, and a lock mark on the right.
 */
data class ThemeModel(
    val title: String,
    val packageName: String,
    val leftDrawable: Drawable?,
    val isLocked: Boolean
) {
    fun getRightDrawable(context: Context) = ContextCompat.getDrawable(
        context, if (isLocked) DrawableIds.ic_app_lock_enable else DrawableIds.ic_app_lock_disable
    )
}
