/*
 * Lets an adapter that wraps another expose the inner RecyclerView adapter.
 */
package com.android.baselibrary.commonadapter;

import android.support.v7.widget.RecyclerView;

public interface WrapperAdapter {

    public RecyclerView.Adapter getWrappedAdapter();
}
