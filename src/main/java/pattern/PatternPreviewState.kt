/*
 * Holds a title string resource id, resolved only when given a context.
 */
package pattern

import android.content.Context

data class PatternPreviewState(private val titleId: Int) {
    fun getTitle(context: Context): String = context.getString(titleId)
}
