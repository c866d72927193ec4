/*
 * Holds string resource ids and resolves the title and subtitle only when given a context.
 */
package labels

import android.content.Context

data class TextModel(private val titleId: Int, private val subtitleId: Int) {
    fun getTitle(context: Context): String = context.getString(titleId)

    fun getSubtitle(context: Context): String = context.getString(subtitleId)
}
