// Stand-in for the PatternLockView library's view: a 3x3 dot grid on which a pattern is drawn.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * No XML attributes are read, so the library's settings for dot count, sizes, colours and aspect
 * ratio have no effect: the grid is always 3x3, drawn in grey, blue and red.
 */
public class PatternLockView extends View {

    public @interface PatternViewMode {
        int CORRECT = 0;
        int WRONG = 1;
    }

    /**
     * Dots are only built inside this package; the library's Dot.of(row, column) factory is
     * absent.
     */
    public static final class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * 3 + column;
        }
    }

    private final Dot[] dots = new Dot[9];
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean stealth;
    private boolean drawing;
    private int viewMode = PatternViewMode.CORRECT;
    private float touchX;
    private float touchY;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            dots[i] = new Dot(i / 3, i % 3);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockViewListener listener) {
        listeners.remove(listener);
    }

    /** In stealth mode the drawn path and chosen dots are not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        stealth = inStealthMode;
        invalidate();
    }

    /** PatternViewMode.WRONG shows the drawn pattern in the error colour. */
    public void setViewMode(@PatternViewMode int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener l : listeners) {
            l.onCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float x(Dot d) {
        return getPaddingLeft() + cellWidth() * (d.column + 0.5f);
    }

    private float y(Dot d) {
        return getPaddingTop() + cellHeight() * (d.row + 0.5f);
    }

    private Dot hit(float px, float py) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (Dot d : dots) {
            if (Math.hypot(px - x(d), py - y(d)) <= radius) {
                return d;
            }
        }
        return null;
    }

    // A dot lying halfway between the last dot and the new one is passed over and taken first.
    private void add(Dot d) {
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int r = last.row + d.row, c = last.column + d.column;
            if (r % 2 == 0 && c % 2 == 0 && !pattern.contains(dots[r / 2 * 3 + c / 2])) {
                add(dots[r / 2 * 3 + c / 2]);
            }
        }
        pattern.add(d);
        for (PatternLockViewListener l : listeners) {
            l.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            // Every touch-down clears the pattern and reports onStarted, even off the dots; the
            // library starts a pattern only when the down touch hits a dot.
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = PatternViewMode.CORRECT;
                drawing = true;
                for (PatternLockViewListener l : listeners) {
                    l.onStarted();
                }
                // falls through: the touched dot is the first one
            case MotionEvent.ACTION_MOVE:
                Dot d = hit(touchX, touchY);
                if (drawing && d != null && !pattern.contains(d)) {
                    add(d);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener l : listeners) {
                        l.onComplete(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(cellWidth(), cellHeight()) / 10;
        int color = viewMode == PatternViewMode.WRONG ? Color.RED : 0xFF2196F3;
        paint.setStrokeWidth(radius / 2);
        if (!stealth && !pattern.isEmpty()) {
            paint.setColor(color);
            Dot prev = pattern.get(0);
            for (Dot d : pattern) {
                canvas.drawLine(x(prev), y(prev), x(d), y(d), paint);
                prev = d;
            }
            if (drawing) {
                canvas.drawLine(x(prev), y(prev), touchX, touchY, paint);
            }
        }
        for (Dot d : dots) {
            boolean chosen = !stealth && pattern.contains(d);
            paint.setColor(chosen ? color : Color.GRAY);
            canvas.drawCircle(x(d), y(d), chosen ? radius * 1.5f : radius, paint);
        }
    }
}
