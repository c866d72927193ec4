// Stand-in for PhotoView's PhotoViewAttacher: pinch and double-tap zoom of an ImageView through its matrix.
package attacher;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class ImageAttacher implements View.OnTouchListener {
    private static final float MIN = 1f, MID = 1.75f, MAX = 3f;
    private final ImageView imageView;
    private final Matrix base = new Matrix(), supp = new Matrix(), draw = new Matrix();
    private final float[] values = new float[9];
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private View.OnClickListener clickListener;
    private View.OnLongClickListener longClickListener;

    /**
     * Unlike PhotoView's attacher, which listens for layout changes, the base matrix here is only
     * set when update() is called.
     */
    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        gestures = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickListener != null) clickListener.onClick(ImageAttacher.this.imageView);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onLongClick(ImageAttacher.this.imageView);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The zoom jumps to the new scale at once; PhotoView's attacher animates it.
                zoomTo(scale < MID ? MID : scale < MAX ? MAX : MIN, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (!scaler.isInProgress()) {
                    supp.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                disallowParent(true);
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                zoomTo(Math.max(MIN, Math.min(MAX, scale * detector.getScaleFactor())), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) disallowParent(getScale() > MIN);
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    private void disallowParent(boolean disallow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) parent.requestDisallowInterceptTouchEvent(disallow);
    }

    private float width() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private float height() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private float getScale() {
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomTo(float scale, float x, float y) {
        float factor = scale / getScale();
        supp.postScale(factor, factor, x, y);
        apply();
    }

    /** The drawable, if it has a size to lay out. */
    private Drawable drawable() {
        Drawable d = imageView.getDrawable();
        return d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 ? d : null;
    }

    /** Recomputes the base matrix for the drawable, view size and scale type, and resets the zoom. */
    public void update() {
        Drawable d = drawable();
        float vw = width(), vh = height();
        base.reset();
        supp.reset();
        if (d != null && vw > 0 && vh > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            RectF src = new RectF(0, 0, dw, dh), dst = new RectF(0, 0, vw, vh);
            switch (scaleType) {
                case MATRIX:
                    break;
                case CENTER:
                    base.setTranslate((vw - dw) / 2, (vh - dh) / 2);
                    break;
                case CENTER_CROP:
                case CENTER_INSIDE:
                    float s = scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh)
                            : Math.min(1f, Math.min(vw / dw, vh / dh));
                    base.setScale(s, s);
                    base.postTranslate((vw - dw * s) / 2, (vh - dh * s) / 2);
                    break;
                case FIT_XY:
                    base.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                case FIT_START:
                    base.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    base.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                default:
                    base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        apply();
    }

    /** Keeps the zoomed image over the view (centred where it is smaller), then shows it. */
    private void apply() {
        Drawable d = drawable();
        draw.set(base);
        draw.postConcat(supp);
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(r);
            supp.postTranslate(shift(r.left, r.right, width()), shift(r.top, r.bottom, height()));
            draw.set(base);
            draw.postConcat(supp);
        }
        imageView.setImageMatrix(draw);
    }

    private static float shift(float start, float end, float size) {
        if (end - start <= size) return (size - end - start) / 2;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }

    public Matrix getImageMatrix() {
        return draw;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // MATRIX is accepted here and leaves the base matrix as identity in update; PhotoView's
        // attacher throws for MATRIX.
        if (scaleType != null && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    /** Zooms to the given scale around the view's centre. */
    public void setScale(float scale) {
        supp.setScale(scale, scale, width() / 2, height() / 2);
        apply();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }
}
