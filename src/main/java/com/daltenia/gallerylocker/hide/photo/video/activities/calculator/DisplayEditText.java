package com.daltenia.gallerylocker.hide.photo.video.activities.calculator;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A calculator display line. It holds editable text (the formula is typed into it), its text
 * shrinks, down to half the layout's size, to fit the width, and each size change is reported
 * with the size before it.
 */
public class DisplayEditText extends TextView {
    public interface TextSizeListener {
        void animateDisplayText(TextView textView, float oldTextSize);
    }

    private final float maxTextSize;
    private final Paint paint = new TextPaint();
    private int widthConstraint;
    private TextSizeListener textSizeListener;

    public DisplayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setText(getText(), BufferType.EDITABLE);
    }

    public void set_OnTextSize_ChangeListener(TextSizeListener listener) {
        textSizeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthConstraint = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, measureText(getText().toString()));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (widthConstraint > 0) setTextSize(TypedValue.COMPLEX_UNIT_PX, measureText(text.toString()));
    }

    @Override
    public void setTextSize(int unit, float size) {
        float oldTextSize = getTextSize();
        super.setTextSize(unit, size);
        if (textSizeListener != null && getTextSize() != oldTextSize) {
            textSizeListener.animateDisplayText(this, oldTextSize);
        }
    }

    /**
     * The text size at which this display shows the text.
     */
    public float measureText(String text) {
        float size = maxTextSize;
        if (widthConstraint <= 0) return size;
        paint.set(getPaint());
        paint.setTextSize(size);
        while (size > maxTextSize / 2 && paint.measureText(text) > widthConstraint) {
            paint.setTextSize(size -= maxTextSize / 16);
        }
        return size;
    }
}
