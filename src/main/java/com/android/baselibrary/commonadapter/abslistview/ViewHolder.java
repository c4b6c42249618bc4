/*
 * Wraps one ListView row view and caches its child views by id, so findViewById runs once per id
 * per row. The holder stores itself as the row view's tag, which lets get recover it when the
 * ListView offers that row for reuse.
 */
package com.android.baselibrary.commonadapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>Description: ListView条目的ViewHolder，缓存按id找到的子View</p>
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View itemView) {
        mConvertView = itemView;
        mConvertView.setTag(this);
    }

    /**
     * 有可复用的convertView时取出它的ViewHolder，否则加载layoutId新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // With attachToRoot false the parent only supplies layout params, and the ListView
            // adds the row itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        // Assumes convertView was created through this class, so its tag is a ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The caller chooses the type; a mismatch fails as a ClassCastException where the result
        // is assigned.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }
}
