package com.android.baselibrary.commonadapter.recyclerview.base;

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
