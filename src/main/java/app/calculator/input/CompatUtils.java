package app.calculator.input;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

// Compatibility helpers for background and status bar APIs.

public class CompatUtils {
    // Checks for whether particular APIs can be used.
    public static boolean hasBackgroundApi() {
        // Both checks are constant true, so setBackgroundCompat always calls setBackground and the
        // status bar color is always set.
        return true;
    }
    public static boolean hasStatusBarApi() {
        return true;
    }

    public static void setBackgroundCompat(View v, Drawable dr) {
        if (CompatUtils.hasBackgroundApi()) {
            v.setBackground(dr);
        } else {
            v.setBackgroundDrawable(dr);
        }
    }

    public static void setStatusBarColorCompat(Window window, int color) {
        if (CompatUtils.hasStatusBarApi()) {
            window.setStatusBarColor(color);
        }
    }
}
