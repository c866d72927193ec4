/*
 * Image view that measures square by letting the height constraint decide its width as well.
 */
package com.example.jdrodi.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec is passed twice, so the incoming width spec is ignored entirely.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
