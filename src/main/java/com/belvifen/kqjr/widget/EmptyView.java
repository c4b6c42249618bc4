/*
 * Empty-state layout that inflates view_empty into itself from every constructor and binds
 * textViewEmpty with ButterKnife. The field is ready once construction returns.
 */
package com.belvifen.kqjr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 描述：列表无数据时显示的空页面
 */
public class EmptyView extends AutoRelativeLayout {
    /**
     * Set by ButterKnife.bind in init; it is null until then.
     */
    @BindView(R.id.textView_empty)
    TextView textViewEmpty;

    public EmptyView(Context context) {
        super(context);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the layout's views to this view. The returned view is this
        // view, which ButterKnife then searches.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, this);
        ButterKnife.bind(this, view);
    }
}
