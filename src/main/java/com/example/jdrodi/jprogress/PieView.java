/*
 * Draws a pie-style progress indicator in a fixed 40dp square. A filled white wedge grows
 * clockwise from the top by progress over max, framed by a 2dp white circle. Both use a 4dp inset,
 * so the wedge sits inside the outline.
 */
package com.example.jdrodi.jprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

class PieView extends View implements ProgressTarget {

    public Paint fillPaint;
    public Paint outlinePaint;
    public RectF arcBounds;

    public int max = 100;
    public int progress = 0;

    public PieView(final Context context) {
        super(context);
        initPaints();
    }

    public PieView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    public void setMax(final int max) {
        this.max = max;
    }

    public final void initPaints() {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(DimensionUtils.dpToPx(0.1f, getContext()));
        fillPaint.setColor(Color.WHITE);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DimensionUtils.dpToPx(2, getContext()));
        outlinePaint.setColor(Color.WHITE);

        arcBounds = new RectF();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final float angle = (360f * (float)progress) / (float)max;
        // With useCenter true, the arc's ends join the centre, so it draws a wedge instead of a
        // ring segment. The start angle of 270 is the top.
        canvas.drawArc(arcBounds, 270, angle, true, fillPaint);
        int padding = DimensionUtils.dpToPx(4, getContext());
        // The circle uses integer halves of the width, minus the same 4dp inset as arcBounds. For
        // example, at 80px wide with a 4dp inset of 8px, centre 40 and radius 32 match bounds
        // running from 8 to 72.
        canvas.drawCircle(getWidth()/2, getHeight()/2, (getWidth()/2) - padding, outlinePaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec,
                             final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int size = DimensionUtils.dpToPx(40, getContext());

        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int inset = DimensionUtils.dpToPx(4, getContext());
        arcBounds.set(inset, inset, w - inset, h - inset);
    }
}
