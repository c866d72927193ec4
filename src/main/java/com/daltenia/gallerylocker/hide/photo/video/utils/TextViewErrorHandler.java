/*
 * Adds an empty-state message, the no-item text with an image above it, centred in a full-size
 * RelativeLayout attached to the activity's root view. show and hide toggle it. The overlay is
 * added once in the constructor and starts hidden.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltenia.gallerylocker.hide.photo.video.R;

public class TextViewErrorHandler {
    private TextView textView;
    public RelativeLayout rl;
    public ViewGroup layout;

    public RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);

    public TextViewErrorHandler(Context  c) {
        // The Context must be an Activity; any other kind throws ClassCastException here.
        Activity activity = (Activity) c;
        // getRootView climbs from the content frame to the window's top view, so the overlay spans
        // the whole window.
        layout =(ViewGroup) activity.findViewById(android.R.id.content).getRootView();
        textView = new TextView(c);
        Drawable error = c.getResources().getDrawable(R.drawable.no_files_icon);
        error.setBounds(0, 0, 260,250);
        textView.setText(R.string.no_item_found);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_frame_3, 0, 0);
        // Context.getColor exists from API 23; older devices keep the TextView's default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextColor(c.getColor(R.color.light_grey_color));
        }

        // The unit is sp.
        textView.setTextSize(18);


        rl = new RelativeLayout(c);
        rl.setGravity(Gravity.CENTER);
        rl.addView(textView);
        layout.addView(rl, params);
        hide();
    }
    public void hide(){
        textView.setVisibility(View.INVISIBLE);
        layout.removeView(textView);
    }
    public void show(){
        textView.setVisibility(View.VISIBLE);
    }
}
