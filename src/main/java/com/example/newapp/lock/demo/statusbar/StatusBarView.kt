package com.example.newapp.lock.demo.statusbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty view as tall as the status bar, for layouts drawn behind it.
 */
class StatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
