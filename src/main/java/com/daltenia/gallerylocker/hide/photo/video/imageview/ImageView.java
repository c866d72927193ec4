/*
 * Wraps AppCompatImageView so that an ImageAttacher controls the drawable's matrix, scale type and
 * click handling. Once the attacher exists, the view itself stays in MATRIX scaling, and requested
 * scale types and click listeners go to the attacher instead. Each change of image, or of frame
 * position or size, calls update on the attacher so it can recompute for the new content or
 * bounds.
 */
package com.daltenia.gallerylocker.hide.photo.video.imageview;

import attacher.ImageAttacher;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageView extends AppCompatImageView {
    public ImageAttacher imageAttacher;

    public ImageView(@NonNull Context context) {
        this(context, null);
    }

    public ImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttacher();
    }

    /**
     * Inits the attacher.
     */
    public final void initAttacher() {
        // Setting MATRIX through super is the only way the view's own scale type is set, because
        // the setScaleType override hands values to the attacher instead.
        imageAttacher = new ImageAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
    }

    /**
     * @return matrix of current Drawable for clients
     */
    @Override
    public Matrix getImageMatrix() {
        // Clients read the attacher's matrix rather than the one stored on the view.
        return imageAttacher.getImageMatrix();
    }

    /**
     * @return the image attacher
     */
    public ImageAttacher getImage_attacher() {
        return this.imageAttacher;
    }

    /**
     * @return the scale type
     */
    @Override
    public ImageView.ScaleType getScaleType() {
        return imageAttacher.getScaleType();
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // The attacher is refreshed only when layout really moved or resized the view.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            imageAttacher.update();
        }
        return changed;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // These setters can run from the superclass constructor before initAttacher has assigned
        // the field, so a null attacher is skipped.
        if (imageAttacher != null) {
            imageAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (imageAttacher != null) {
            imageAttacher.update();
        }
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        if (imageAttacher != null) {
            imageAttacher.update();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        imageAttacher.setOnClickListener(l);
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        imageAttacher.setOnLongClickListener(l);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (imageAttacher != null) {
            imageAttacher.setScaleType(scaleType);
        }
    }

    public void set_Scale(float f) {
        imageAttacher.setScale(f);
    }
}
