/*
 * Stand-in for SpringView (com.liaoinstan.springview:library, not served by any registry): a
 * FrameLayout, inflatable from XML, around one scrolling child. Dragging down while the child is at
 * its top shows the header and calls onRefresh; dragging up while the child is at its end shows the
 * footer and calls onLoadmore. onFinishFreshAndLoad hides both again.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    private View header;
    private View footer;
    private OnFreshListener listener;
    private float downY;
    private final int touchSlop;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    public void setHeader(View header) {
        removeView(this.header);
        this.header = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooter(View footer) {
        removeView(this.footer);
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void onFinishFreshAndLoad() {
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /** The child from the layout file: the first one that is neither header nor footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** -1: pulled down at the child's top; 1: pulled up at the child's end; 0: neither. */
    private int pull(float dy) {
        View content = content();
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return -1;
        }
        if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pull(ev.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            int pull = pull(ev.getY() - downY);
            if (pull < 0) {
                if (header != null) {
                    header.setVisibility(VISIBLE);
                }
                listener.onRefresh();
            } else if (pull > 0) {
                if (footer != null) {
                    footer.setVisibility(VISIBLE);
                }
                listener.onLoadmore();
            }
        }
        return true;
    }
}
