/*
 * Builds a non-cancelable, untitled dialog holding a spinner on a padded, rounded panel, over a
 * transparent window.
 */
package com.example.jdrodi.jprogress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import res.ResourceIds;

/**
 * A modal progress HUD: a spinner on a rounded translucent panel.
 */
public class JProgress extends Dialog {
    public enum Style { SPIN_INDETERMINATE }

    public JProgress(Context context) {
        super(context);
    }

    public static JProgress create(Context context, Style style) {
        JProgress progress = new JProgress(context);
        // Window features must be requested before setContentView, otherwise Android throws.
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches do not dismiss it, so the caller must dismiss it.
        progress.setCancelable(false);
        BackgroundLayout panel = new BackgroundLayout(context);
        panel.setBaseColor(context.getResources().getColor(ResourceIds.progress_default_color));
        // The radius is passed as a raw number, while the padding is converted from dp.
        panel.setCornerRadius(10);
        int padding = DimensionUtils.dpToPx(16, context);
        panel.setPadding(padding, padding, padding, padding);
        panel.addView(new ProgressBar(context));
        progress.setContentView(panel);
        // Without this, the default dialog frame would show around the rounded panel.
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return progress;
    }
}
