/*
 * Helpers for sizing and orienting a camera preview. chooseOptimalSize filters the supported sizes
 * by bounds and aspect ratio and uses AreaComparator to pick one. computeTransformationMatrix
 * builds the Matrix that fits and rotates the preview buffer into a view of the given size,
 * according to the current display rotation.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils {

    public static class AreaComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            // Widths and heights are widened to long before multiplying, so large areas cannot
            // overflow int; signum reduces the difference to -1, 0 or 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }

    }

    public static Size chooseOptimalSize(Size[] choices, int width, int height, int maxWidth, int maxHeight, Size aspectRatio) {

        List<Size> bigEnough = new ArrayList<>();
        List<Size> notBigEnough = new ArrayList<>();

        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {

            // The aspect match uses integer division and must be exact: for a 4:3 ratio, 640x480
            // passes because 640*3/4 is 480. The ratio width must be nonzero.
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight &&
                    option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= width && option.getHeight() >= height)
                    bigEnough.add(option);
                else
                    notBigEnough.add(option);
            }
        }

        // Prefers the smallest size that covers the requested width and height, otherwise the
        // largest smaller one. If nothing matched, it falls back to the first choice, so choices
        // must not be empty.
        if (bigEnough.size() > 0) {
            return Collections.min(bigEnough, new AreaComparator());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new AreaComparator());
        } else {
            Log.e("tag", "Couldn't find any suitable preview size");
            return choices[0];
        }

    }

    public static Matrix computeTransformationMatrix(int width, int height, Size previewSize, Activity activity) {

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);

        int centerX = 100;
        int centerY = 100;
        if (previewSize != null) {
            // The buffer rect takes the preview height as its width and the preview width as its
            // height; without a preview size it stays 100 by 100.
            centerX = previewSize.getHeight();
            centerY = previewSize.getWidth();
        }

        RectF bufferRect = new RectF(0, 0, centerX, centerY);

        float cx = viewRect.centerX();
        float cy = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {

            bufferRect.offset(cx - bufferRect.centerX(), cy - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Scales so the buffer covers the view: a 1080x1920 view with a 1920x1080 preview
            // gives max(1920/1080, 1080/1920), about 1.78.
            float scale = Math.max((float) height / centerX, (float) width / centerY);
            matrix.postScale(scale, scale, cx, cy);
            // ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives 90; ROTATION_0 leaves
            // the matrix as the identity.
            matrix.postRotate(90 * (rotation - 2), cx, cy);

        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, cx, cy);
        }

        return matrix;

    }

}
