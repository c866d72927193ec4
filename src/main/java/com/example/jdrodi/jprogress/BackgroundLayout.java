/*
 * A LinearLayout whose background is a rounded-rectangle GradientDrawable. Each colour or radius
 * change builds a new drawable from the stored baseColor and cornerRadius.
 */
package com.example.jdrodi.jprogress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import res.ResourceIds;

public class BackgroundLayout extends LinearLayout {

    public int baseColor;
    public float cornerRadius;

    public BackgroundLayout(final Context context) {
        super(context);
        applyDefaultBackground();
    }

    public BackgroundLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyDefaultBackground();
    }

    public BackgroundLayout(final Context context, final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultBackground();
    }

    public final void applyDefaultBackground() {
        // Runs from every constructor while cornerRadius is still 0, so the default background has
        // square corners. The default colour is not stored in baseColor.
        applyBackground(
            getContext().getResources().getColor(ResourceIds.progress_default_color), cornerRadius);
    }

    public final void applyBackground(final int color, final float cornerRadius) {
        final GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(cornerRadius);

        setBackground(shape);
    }

    public void setBaseColor(final int color) {
        baseColor = color;
        applyBackground(baseColor, cornerRadius);
    }

    public void setCornerRadius(final float radius) {
        // Takes the radius in dp and stores it in pixels. The redraw uses baseColor, which stays 0
        // until setBaseColor is called.
        cornerRadius = DimensionUtils.dpToPx(radius, getContext());
        applyBackground(baseColor, cornerRadius);
    }
}
