/*
 * A ConstraintLayout that dims itself to 30% alpha while disabled and returns to full opacity when
 * enabled again.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomConstraitLayout extends ConstraintLayout {

    public CustomConstraitLayout(Context context) {
        super(context);
    }

    public CustomConstraitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already applied any XML enabled attribute, so a layout
        // declared disabled starts out dimmed.
        if (!isEnabled()) setAlpha(0.3f);
    }

    public CustomConstraitLayout(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        if (!isEnabled()) setAlpha(0.3f);
    }

    @Override
    public void setEnabled(boolean enabled) {

        // This check runs before super.setEnabled updates the state, so alpha changes only on a
        // real toggle.
        if (isEnabled() != enabled) {
            setAlpha(enabled ? 1.0f : 0.3f);
        }
        super.setEnabled(enabled);
    }
}
