/*
 * Rounds dp times screen density to pixels: 16 dp at density 2 gives 32.
 */
package com.example.jdrodi.jprogress;

import android.content.Context;

final class DimensionUtils {
    static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
