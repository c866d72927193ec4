// Stand-in for the PinLockView library's IndicatorDots: one dot per PIN digit, filled as typed.
package com.andrognito.pinlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * No XML attributes are read here: dots are a fixed 12dp and grey, one diameter apart, where the
 * library reads diameter, spacing, drawables and indicator type.
 */
public class IndicatorDots extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float diameter;
    private int filled;
    private int length = 4;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        diameter = 12 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(diameter / 8);
    }

    void show(int filledDots, int pinLength) {
        filled = filledDots;
        length = pinLength;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (diameter * (2 * length - 1)) + getPaddingLeft() + getPaddingRight();
        int h = (int) diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = diameter / 2;
        float left = (getWidth() - diameter * (2 * length - 1)) / 2;
        for (int i = 0; i < length; i++) {
            paint.setStyle(i < filled ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(left + r + 2 * diameter * i, getHeight() / 2f, r - paint.getStrokeWidth(), paint);
        }
    }
}
