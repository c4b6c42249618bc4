/*
 * Stand-in for WheelPicker (cn.aigestudio.wheelpicker, not served by any registry): a view, inflatable
 * from XML, that draws the items of its data list as rows (read live from the list, so later changes
 * to it show). Dragging scrolls the rows; tapping a row selects it, as does setSelectedItemPosition,
 * and tells the OnItemSelectedListener.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are drawn flat, one per item, from the top of the list, and the selected item is the row
 * that was tapped or set, whereas the library's WheelPicker selects whichever item settles on its
 * centre line after scrolling. This stub also reads no XML attributes: attrs go to View only, so
 * wheel settings declared in a layout have no effect here.
 */
public class WheelPicker extends View {
    private static final int ALIGN_CENTER = 0, ALIGN_LEFT = 1, ALIGN_RIGHT = 2;
    private static final int VISIBLE_ROWS = 5;

    private List data = new ArrayList();
    private int itemAlign = ALIGN_CENTER;
    private int selectedPosition;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragged;

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(List data) {
        this.data = data;
        selectedPosition = 0;
        scrollTo(0, 0);
        invalidate();
    }

    public void setItemAlign(int align) {
        itemAlign = align;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedItemPosition(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        selectedPosition = position;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(this, data.get(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        for (int i = 0; i < data.size(); i++) {
            String text = String.valueOf(data.get(i));
            float textWidth = paint.measureText(text);
            float x = itemAlign == ALIGN_LEFT ? getPaddingLeft()
                    : itemAlign == ALIGN_RIGHT ? width - getPaddingRight() - textWidth
                    : (width - textWidth) / 2;
            float y = i * itemHeight + (itemHeight + paint.getTextSize()) / 2;
            paint.setColor(i == selectedPosition ? Color.BLACK : Color.GRAY);
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    int max = Math.max(0, data.size() * itemHeight - getHeight());
                    int y = (int) (getScrollY() + lastY - event.getY());
                    scrollTo(0, Math.max(0, Math.min(max, y)));
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    setSelectedItemPosition((int) ((event.getY() + getScrollY()) / itemHeight));
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
