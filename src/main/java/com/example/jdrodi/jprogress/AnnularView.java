/*
 * Draws a circular ring progress indicator in a fixed 40dp square. A white arc shows the done part
 * and a grey arc the rest, both 3dp strokes inside bounds inset by 4dp. The bounds are set in
 * onSizeChanged, and each draw computes the sweep from progress and max.
 */
package com.example.jdrodi.jprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import res.ResourceIds;

class AnnularView extends View implements ProgressTarget {

    public Paint progressPaint, backgroundPaint;
    public RectF arcBounds;

    public int max = 100;
    public int progress = 0;

    public AnnularView(final Context context) {
        super(context);
        initPaints(context);
    }

    public AnnularView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    @Override
    public void setMax(final int max) {
        this.max = max;
    }

    public final void initPaints(final Context context) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DimensionUtils.dpToPx(3, getContext()));
        progressPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(DimensionUtils.dpToPx(3, getContext()));
        backgroundPaint.setColor(context.getResources().getColor(ResourceIds.progress_grey_color));

        arcBounds = new RectF();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Sweep angle in degrees. For example, progress 25 with max 100 gives 90.
        final float angle = (360f * (float)progress) / (float)max;

        // Canvas angles start at three o'clock and grow clockwise, so 270 starts the arc at the
        // top.
        canvas.drawArc(arcBounds, 270, angle, false, progressPaint);
        // The grey arc starts where the white one ends and covers the remaining 360 - angle
        // degrees, so the two together always close the ring.
        canvas.drawArc(arcBounds, 270+angle, 360-angle, false,
            backgroundPaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int size = DimensionUtils.dpToPx(40, getContext());
        // Replaces the measured size after the super call, so the parent's measure specs do not
        // change the 40dp square.
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int inset = DimensionUtils.dpToPx(4, getContext());
        arcBounds.set(inset, inset, w - inset, h - inset);
    }
}
