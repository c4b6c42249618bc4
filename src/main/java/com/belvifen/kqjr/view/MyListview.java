/*
 * ListView that measures itself tall enough for all its rows, so it can sit inside a ScrollView.
 */
package com.belvifen.kqjr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 描述：放在 ScrollView 里的 ListView, 高度按全部行测量
 */
public class MyListview extends ListView {

    public MyListview(Context context) {
        super(context);
    }

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets ListView measure every row. The shift by 2 keeps the value
        // within the 30 bits MeasureSpec leaves for size, because the top 2 bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
