/*
 * Immutable settings screen state whose isAllAppLocked flag picks the lock-all toggle's icon,
 * title and description. When all apps are locked, the unlock title and description resources are
 * returned, so the text offers the opposite action; the other flags only carry state.
 */
package app.settings

import android.content.Context
import app.lock.di.DrawableIds
import app.lock.di.StringResources
import androidx.core.content.ContextCompat

data class SettingsViewState(
    val isAllAppLocked: Boolean = false,
    val isHiddenDrawingMode: Boolean = false,
    val isFingerPrintEnabled: Boolean = false,
    val isIntrudersCatcherEnabled: Boolean = false,
    val isPinEnable: Boolean = false,
) {
    fun getIcon(context: Context) = if (isAllAppLocked) {
        ContextCompat.getDrawable(context, DrawableIds.lock_all)
    } else {
        ContextCompat.getDrawable(context, DrawableIds.unlock_all)
    }

    fun getDescription(context: Context): String = if (isAllAppLocked) {
        context.getString(StringResources.description_unlock_all)
    } else {
        context.getString(StringResources.description_lock_all)
    }


    fun getTitle(context: Context): String = if (isAllAppLocked) {
        context.getString(StringResources.title_unlock_all)
    } else {
        context.getString(StringResources.title_lock_all)
    }
}
