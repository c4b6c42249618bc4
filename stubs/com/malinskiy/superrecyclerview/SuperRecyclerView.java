/*
 * Stand-in for SuperRecyclerView (com.malinskiy:superrecyclerview, not served by any registry): a
 * FrameLayout, inflatable from XML, holding a RecyclerView inside a SwipeRefreshLayout and a progress
 * bar at the bottom for load-more. When the list is scrolled so that at most itemsLeftToLoadMore items
 * lie below the last visible one, it shows that bar and asks the OnMoreListener once, until
 * hideMoreProgress, setLoadingMore(false) or a change of the adapter's data. A change of the adapter's
 * data also ends the refresh spinner and hides that bar (the paged screens only notify their adapter).
 */
package com.malinskiy.superrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Builds its children in code and reads no XML attributes, so the library's empty view and
 * progress view, which it takes from layout attributes, are absent here. Load-more is checked only
 * under a LinearLayoutManager (GridLayoutManager counts, as a subclass), while the library also
 * handles StaggeredGridLayoutManager. Example: with 20 items, last visible position 15 and
 * itemsLeftToLoadMore 5, 20 - 15 - 1 = 4 ≤ 5, so more is asked.
 */
public class SuperRecyclerView extends FrameLayout {
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar moreProgress;
    private OnMoreListener onMoreListener;
    private int itemsLeftToLoadMore;
    private boolean isLoadingMore;

    public SuperRecyclerView(Context context) {
        super(context);
        init();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        refreshLayout = new SwipeRefreshLayout(getContext());
        refreshLayout.setEnabled(false);
        recyclerView = new RecyclerView(getContext());
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        moreProgress = new ProgressBar(getContext());
        moreProgress.setVisibility(View.GONE);
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkMore();
            }
        });
    }

    private void checkMore() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (onMoreListener == null || isLoadingMore || !(lm instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        int total = lm.getItemCount();
        if (last >= 0 && total - last - 1 <= itemsLeftToLoadMore) {
            isLoadingMore = true;
            moreProgress.setVisibility(View.VISIBLE);
            onMoreListener.onMoreAsked(total, itemsLeftToLoadMore, last);
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    dataChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    dataChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    dataChanged();
                }
            });
        }
    }

    private void dataChanged() {
        refreshLayout.setRefreshing(false);
        hideMoreProgress();
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setEnabled(true);
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    public void setupMoreListener(OnMoreListener onMoreListener, int itemsLeftToLoadMore) {
        this.onMoreListener = onMoreListener;
        this.itemsLeftToLoadMore = itemsLeftToLoadMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
    }

    public void hideMoreProgress() {
        moreProgress.setVisibility(View.GONE);
        isLoadingMore = false;
    }
}
