// Stand-in for the PinLockView library's number pad: keys 0-9 and delete build a PIN for a listener.
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Keys are plain TextViews in rows of three with a fixed text size; the library's keypad
 * attributes for colours, sizes and the delete button are not read.
 */
public class PinLockView extends LinearLayout {
    private static final String KEYS = "123456789 0<";

    private final StringBuilder pin = new StringBuilder();
    private int pinLength = 4;
    private PinLockListener listener;
    private IndicatorDots indicatorDots;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            char k = KEYS.charAt(i);
            TextView key = new TextView(context);
            key.setText(k == '<' ? "\u232B" : String.valueOf(k));
            key.setTextSize(28);
            key.setGravity(Gravity.CENTER);
            key.setPadding(0, pad, 0, pad);
            if (k != ' ') {
                // Only taps are handled; the library's long press on delete, which clears the
                // whole PIN, is absent.
                key.setOnClickListener(v -> press(k));
            }
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPinLockListener(PinLockListener pinLockListener) {
        listener = pinLockListener;
    }

    public void setPinLength(int length) {
        pinLength = length;
        showDots();
    }

    public void attachIndicatorDots(IndicatorDots dots) {
        indicatorDots = dots;
        showDots();
    }

    public void resetPinLockView() {
        pin.setLength(0);
        showDots();
    }

    private void showDots() {
        if (indicatorDots != null) {
            indicatorDots.show(pin.length(), pinLength);
        }
    }

    // Digits past the PIN length and deletes on an empty PIN are ignored.
    private void press(char k) {
        if (k == '<' ? pin.length() == 0 : pin.length() >= pinLength) {
            return;
        }
        if (k == '<') {
            pin.setLength(pin.length() - 1);
        } else {
            pin.append(k);
        }
        showDots();
        if (listener == null) {
            return;
        }
        if (pin.length() == 0) {
            listener.onEmpty();
        } else if (pin.length() == pinLength) {
            listener.onComplete(pin.toString());
        } else {
            listener.onPinChange(pin.length(), pin.toString());
        }
    }
}
