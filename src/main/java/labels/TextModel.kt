package labels

import android.content.Context
import androidx.annotation.StringRes

data class TextModel(@StringRes private val titleId: Int, @StringRes private val subtitleId: Int) {
    fun getTitle(context: Context): String = context.getString(titleId)

    fun getSubtitle(context: Context): String = context.getString(subtitleId)
}
