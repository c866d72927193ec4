/*
 * Relative layout that measures square by letting its width constraint decide its height too.
 */
package com.example.jdrodi.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class SquareLayout : RelativeLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed twice, so the parent's height spec is discarded.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
