package com.android.baselibrary.commonadapter.abslistview.base;

import com.android.baselibrary.commonadapter.abslistview.ViewHolder;

public interface ItemViewDelegate<T>
{

    /**
     * item布局
     * @return
     */
    int getItemViewLayoutId();

    /**
     * is  ListView item 显示这个layout
     * @param item
     * @param position
     * @return
     */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
