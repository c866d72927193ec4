package cards

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/**
 * A lock-screen background: path names it (the drawable's entry name), isSelected shows its mark.
 */
data class CardModel(val path: String, private val drawableId: Int, val isSelected: Boolean) {
    fun getIcon(context: Context) = ContextCompat.getDrawable(context, drawableId)

    fun getVisibility() = if (isSelected) View.VISIBLE else View.INVISIBLE
}
