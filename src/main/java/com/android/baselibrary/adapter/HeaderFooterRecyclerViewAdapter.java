/*
 * Wraps a subclass's list items with at most one optional header at position 0 and one optional
 * footer at the last position. getItemCount adds a slot for each, and getItemViewType tags those
 * slots with two reserved types. onCreateViewHolder and onBindViewHolder pass only the remaining
 * slots to the subclass's abstract methods. Positions given to onBindItemViewHolder are adapter
 * positions, so with a header the first list item arrives as 1. Every header or footer change
 * triggers a full data-set notification.
 */
package com.android.baselibrary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    /**
     * These two extreme values keep the reserved types apart from a subclass's own view types,
     * which must not use them.
     */
    public static final int VIEW_TYPE_HEADER = Integer.MIN_VALUE;
    public static final int VIEW_TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View headerView;
    private View footerView;

    /**
     * Wraps an already built header or footer view, giving it full-width, wrap-content params only
     * if it has none.
     */
    public static class DummyViewHolder extends RecyclerView.ViewHolder {
        public DummyViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    public void addHeaderView(View headView) {
        if (headView == null) {
            throw new RuntimeException("header is null");
        }
        headerView = headView;
        // Any params the view already had are replaced, so the header always spans the list width.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        headerView = null;
        notifyDataSetChanged();
    }

    public void addFooterView(View footView) {
        if (footView == null) {
            throw new RuntimeException("footer is null");
        }
        footerView = footView;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerView.setLayoutParams(layoutParams);
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footerView = null;
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getFooterView() {
        return footerView;
    }


    public boolean hasHeader() {
        return headerView != null;
    }

    public boolean hasFooter() {
        return footerView != null;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            // The stored view is wrapped directly rather than inflated from parent.
            return (VH) new DummyViewHolder(headerView);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            return (VH) new DummyViewHolder(footerView);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Header and footer views arrive ready-made, so they are never bound.
        if (!isHeaderPosition(position) && !isFooterPosition(position)) {
            onBindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = getListItemCount();
        if (hasHeader()) {
            itemCount++;
        }

        if (hasFooter()) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return VIEW_TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return VIEW_TYPE_FOOTER;
        }

        // The base adapter returns 0 here, so all list items share one type unless a subclass
        // overrides this method.
        return super.getItemViewType(position);
    }

    public boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    public boolean isFooterPosition(int position) {
        // For example, 3 list items plus a header and a footer give a count of 5, so the footer
        // sits at position 4; the count depends on getListItemCount being current.
        int lastPosition = getItemCount() - 1;
        return hasFooter() && position == lastPosition;
    }

    /**
     * Number of subclass items, not counting header or footer.
     */
    protected abstract int getListItemCount();

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

}
