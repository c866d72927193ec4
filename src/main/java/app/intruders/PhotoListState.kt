package app.intruders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.lock.di.DrawableIds
import app.lock.di.StringResources

/**
 * The intruder photos; the empty-page texts and icon show only while there are none.
 */
data class PhotoListState(val photos: List<ImageModel>) {
    fun getPrimaryText(context: Context): String = context.getString(StringResources.empty_page_intruders_title)

    fun getSecondaryText(context: Context): String =
        context.getString(StringResources.empty_page_intruders_description)

    fun getIcon(context: Context) = ContextCompat.getDrawable(context, DrawableIds.ic_icon_empty_page_intruders)

    fun getVisibility() = if (photos.isEmpty()) View.VISIBLE else View.GONE
}
