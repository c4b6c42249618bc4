/*
 * Stand-in for the gesture-lock library's GestureLockView (com.wangnan:gesturelockview, not served by
 * any registry): a view, inflatable from XML, with a 3x3 grid of points. A finger dragged over it
 * chooses each point it enters; the listener gets the chosen indexes (0-8, row by row) as a string.
 * The drawing stays until clearView, the next touch or the end of showErrorStatus.
 */
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the nine points out in a 3x3 grid whose cells are a third of the view's smaller side,
 * centred in the view; for a 300-pixel square, cells are 100 and the point radius is 30. A point
 * is chosen only when the finger lands within that radius of its centre, so points a stroke passes
 * between are not added. Each time a point is added, the string for the listener is rebuilt from
 * the chosen indexes, for example "0125".
 */
public class GestureLockView extends View {
    private final float[][] centers = new float[9][2];
    private float radius;
    private final List<Integer> selected = new ArrayList<>();
    private float fingerX = Float.NaN;
    private float fingerY = Float.NaN;
    private boolean error;
    private Painter painter = new AliPayPainter();
    private OnGestureLockListener listener;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearView();
        }
    };

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    public void clearView() {
        removeCallbacks(clearRunnable);
        selected.clear();
        error = false;
        fingerX = fingerY = Float.NaN;
        invalidate();
    }

    /** Shows the current drawing in the error colour, then clears it after millis. */
    public void showErrorStatus(long millis) {
        error = true;
        invalidate();
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, millis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            size = width;
        }
        setMeasuredDimension(width, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            centers[i][0] = left + cell * (i % 3 + 0.5f);
            centers[i][1] = top + cell * (i / 3 + 0.5f);
        }
        radius = cell * 0.3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        painter.draw(canvas, centers, radius, selected, fingerX, fingerY, error);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                // fall through: the touch-down point may already be on a point
            case MotionEvent.ACTION_MOVE:
                fingerX = event.getX();
                fingerY = event.getY();
                int hit = pointAt(fingerX, fingerY);
                if (hit >= 0 && !selected.contains(hit)) {
                    selected.add(hit);
                    if (selected.size() == 1 && listener != null) {
                        listener.onStarted();
                    }
                    if (listener != null) {
                        listener.onProgress(result());
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                fingerX = fingerY = Float.NaN;
                invalidate();
                if (!selected.isEmpty() && listener != null) {
                    listener.onComplete(result());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int pointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - centers[i][0];
            float dy = y - centers[i][1];
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    private String result() {
        StringBuilder sb = new StringBuilder();
        for (int i : selected) {
            sb.append(i);
        }
        return sb.toString();
    }
}
