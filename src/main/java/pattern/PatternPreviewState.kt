package pattern

import android.content.Context
import androidx.annotation.StringRes

data class PatternPreviewState(@StringRes private val titleId: Int) {
    fun getTitle(context: Context): String = context.getString(titleId)
}
