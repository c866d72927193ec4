/*
 * A horizontal progress bar measured at 100 by 20dp. A white outlined pill forms the track, and a
 * filled white pill's right edge scales with progress over max. onSizeChanged sizes both
 * rectangles, and onDraw only paints them.
 */
package com.example.jdrodi.jprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class BarView extends View implements ProgressTarget {

    public RectF backgroundRect, progressRect;
    public Paint fillPaint, outlinePaint;

    public int max = 100;
    public int progress = 0;

    // Padding to be added to progress rect.
    public float padding;

    public BarView(final Context context) {
        super(context);
        initPaints();
    }

    public BarView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    public void setMax(final int max) {
        this.max = max;
    }

    public final void initPaints() {
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DimensionUtils.dpToPx(2, getContext()));
        outlinePaint.setColor(Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        padding = DimensionUtils.dpToPx(5, getContext());
        // Width and height are still 0 in the constructor, so this starts with right 0 and bottom
        // minus padding. onSizeChanged overwrites it once the size is known.
        progressRect = new RectF(
            padding,
            padding,
            (getWidth() - padding) * (float)progress / (float)max,
            getHeight() - padding
        );

        backgroundRect = new RectF();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Using half the height for both radii gives the outline fully round ends.
        final float radiusX = backgroundRect.height() / 2;
        final float radiusY = backgroundRect.height() / 2;
        canvas.drawRoundRect(backgroundRect, radiusX, radiusY, outlinePaint);
        canvas.drawRoundRect(progressRect, progressRect.height() / 2, progressRect.height() / 2, fillPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
            DimensionUtils.dpToPx(100, getContext()),
            DimensionUtils.dpToPx(20, getContext())
        );
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The 2dp inset matches the outline's 2dp stroke, which is centred on the path, so the
        // stroke stays inside the view.
        int inset = DimensionUtils.dpToPx(2, getContext());

        backgroundRect.set(inset, inset, w - inset, h - inset);
        progressRect.set(
            padding,
            padding,
            (w - padding) * (float)progress / (float)max,
            h - padding
        );
    }
}
