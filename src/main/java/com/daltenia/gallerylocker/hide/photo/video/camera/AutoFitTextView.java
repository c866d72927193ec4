/*
 * A TextureView that, once given an aspect ratio, measures itself to the largest size with that
 * ratio that fits the space its parent offers. With no ratio it simply takes the full offered
 * size, and setting a ratio starts a new layout pass so the change shows at once.
 */
package com.daltenia.gallerylocker.hide.photo.video.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextView extends TextureView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero in either part, which is the default, means no ratio has been set.
        if (0 == this.ratioWidth || 0 == this.ratioHeight) {
            setMeasuredDimension(width, height);
        } else {
            // Fit the largest size with the set aspect ratio inside the available bounds.
            int maxWidth = (height * this.ratioWidth) / this.ratioHeight;
            // Example: offered 1080x1920 with ratio 3:4 gives maxWidth 1920*3/4 = 1440; 1080 <
            // 1440, so the view becomes 1080 x 1080*4/3 = 1440.
            if (width < maxWidth) {
                setMeasuredDimension(width, width * this.ratioHeight / this.ratioWidth);
            } else {
                setMeasuredDimension(maxWidth, height);
            }
        }
    }

    public void setAspectRatio(int width, int height) {
        // Zero is allowed and turns fitting off again.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }
}
