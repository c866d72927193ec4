/*
 * A key pad that splits its full measured size into a grid of equal cells, filled row by row. The
 * column count comes from the layout attribute, and the row count is derived from the number of
 * children.
 */
package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A calculator key pad: its keys fill equal cells, row by row, android:columnCount keys a row.
 */
public class PadLayout extends ViewGroup {
    private final int columns;

    public PadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needs non-null attrs. The value is clamped to at least 1, so the cell divisions never
        // divide by zero.
        columns = Math.max(1, attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "columnCount", 1));
    }

    private int rows() {
        // Ceiling division: 10 keys in 4 columns give 3 rows. With no children it returns 1, so
        // height / rows() stays defined.
        return Math.max(1, (getChildCount() + columns - 1) / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever their mode, so the pad takes all the space it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width / columns, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height / rows(), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = (right - left) / columns, cellHeight = (bottom - top) / rows();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With 4 columns, i=5 goes to column 1, row 1. Integer division leaves any remainder
            // pixels empty at the right and bottom.
            int x = i % columns * cellWidth, y = i / columns * cellHeight;
            child.layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
