/*
 * Horizontal bar that paints a grey pill across the whole view and an orange pill over the filled
 * share, currentCount / maxCount. Each setter triggers a redraw.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 描述：首页产品的横向进度条, 进度 = currentCount / maxCount
 */
public class SpringProgressHomeView extends View {
    private float maxCount = 100f;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SpringProgressHomeView(Context context) {
        super(context);
    }

    public SpringProgressHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpringProgressHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        // Capped against the maxCount current at call time, so set maxCount before the count.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#e5e5e5"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Skipped for zero or negative values, which also avoids dividing by a zero maxCount.
        if (maxCount > 0 && currentCount > 0) {
            // For example, with width 300, currentCount 25 and maxCount 100, the right edge is 300
            // × 25 / 100 = 75.
            rect.right = getWidth() * currentCount / maxCount;
            paint.setColor(Color.parseColor("#ff7f00"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
