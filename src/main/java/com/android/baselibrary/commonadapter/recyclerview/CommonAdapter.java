/*
 * Base RecyclerView adapter for a single item layout: onCreateViewHolder inflates mLayoutId into a
 * ViewHolder, and onBindViewHolder hands it, with the item at that position, to the subclass's
 * convert.
 */
package com.android.baselibrary.commonadapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.android.baselibrary.commonadapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * <p>Description: RecyclerView通用适配器，所有条目使用同一个布局，子类在convert中填充数据</p>
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every item uses the same layout.
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so convert should set every view it touches.
        convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
