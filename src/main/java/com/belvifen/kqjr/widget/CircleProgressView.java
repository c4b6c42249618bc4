/*
 * Ring progress view. onDraw paints a full background circle, then an arc from the top, going
 * clockwise, that covers progress percent of it. progress changes only through animation, which
 * drives it with a ValueAnimator and redraws on each frame.
 */
package com.belvifen.kqjr.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 描述：圆环进度 (0~100), 底环加从顶部顺时针的进度弧
 */
public class CircleProgressView extends View {
    private int progress;
    private int circle_color = Color.parseColor("#E8453C");
    private int circle_color_background = Color.parseColor("#e5e5e5");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Kept so a new animation can cancel the one still running.
     */
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp wide; onDraw insets the oval by half of it.
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    public void setCircle_color(int circle_color) {
        this.circle_color = circle_color;
        invalidate();
    }

    public void setCircle_color_background(int circle_color_background) {
        this.circle_color_background = circle_color_background;
        invalidate();
    }

    /**
     * 进度在 time 毫秒内从 from 走到 to
     */
    public void animation(int from, int to, int time) {
        if (animator != null) {
            // Cancelling stops the old updates, so two animators never write progress at the same
            // time.
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(from, to);
        // time is in milliseconds.
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt produces Integer values, so this unboxing cast holds.
                progress = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole ring inside the view; a view that is not
        // square gives an ellipse.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(circle_color_background);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(circle_color);
        // An angle of -90 starts at the top. For example, progress 25 sweeps 360 × 25 / 100 = 90
        // degrees, a quarter ring. Dividing by 100f keeps the result a float, so progress 1 still
        // draws 3.6 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, paint);
    }
}
