/*
 * A Toolbar that shows its title in a TextView it adds itself. setTitle writes only to that view,
 * never to the built-in title. The view takes the theme's titleTextAppearance and becomes
 * single-line with an end ellipsis once laid out.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.daltenia.gallerylocker.hide.photo.video.R;

public class ToolbarTitle  extends Toolbar {

    private TextView title_View;

    public ToolbarTitle(Context context) {
        this(context, null);
    }

    public ToolbarTitle(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public ToolbarTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The superclass constructor may already have called the overridden setTitle, which
        // creates the view. The field has no initializer, so that instance survives and is reused
        // here.
        if (title_View == null) {
            title_View = new TextView(getContext());
        }
        // Reads titleTextAppearance from attrs, or else from the style found through defStyleAttr.
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, new int[]{R.attr.titleTextAppearance},
                defStyleAttr, 0);
        try{
            final int titleTextAppearance = ta.getResourceId(0, 0);
            if (titleTextAppearance > 0) {
                // Resource id 0 means none was set, so the TextView keeps its default look.
                title_View.setTextAppearance(context, titleTextAppearance);
            }
            title_View.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(title_View);
        } finally {
            // finally returns the TypedArray even if a setter above throws.
            ta.recycle();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Applied when the bounds change only: setLines requests a layout, so every pass would loop.
        if (!changed) return;
        title_View.setSingleLine(true);
        title_View.setGravity(Gravity.CENTER_HORIZONTAL);
        title_View.setEllipsize(TextUtils.TruncateAt.END);
        title_View.setLines(1);
    }

    /**
     * Does not call super.setTitle, so the text appears only in the added TextView. The null check
     * covers calls made while the superclass constructor runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (title_View == null) {
            title_View = new TextView(getContext());
        }
        title_View.setText(title);
    }
}
