/*
 * Drives page-numbered list loading for an activity. setupRefresh and setupLoadMore move the page
 * counter and call requestHttp. The subclass must pass each response back to dealWithResponseList,
 * which replaces or appends data depending on which trigger came last. An empty response stops
 * further loads until the next refresh.
 */
package com.android.baselibrary;

import java.util.List;

/**
 * <p>Description: 页面处理列表分页加载</p>
 */
public abstract class AbsPageActivity<T> extends AbsActivity {

    boolean haveMore = true;//是否有更多
    private int page = START_PAGE;//开始页
    private boolean isRefresh = true;//是否刷新
    public static final int START_PAGE = 1;

    /**
     * 分页方法，请求网络，回调接口
     */
    public abstract void requestHttp(int page);

    /**
     * 隐藏各种dialog
     */
    public abstract void hideProgress();

    /**
     * 刷新时替换全部列表数据
     */
    public abstract void setAllData(List<T> data);

    /**
     * 加载更多是添加新的数据链
     */
    public abstract void addData(List<T> data);

    /**
     * 触发加载更多
     */
    public void setupLoadMore() {
        if (haveMore) {
            isRefresh = false;
            // For example, after a refresh page is 1, so the first load-more requests page 2.
            page++;
            requestHttp(page);
        } else {
            // No request is sent, but progress is still hidden so the loading indicator does not
            // stay up.
            hideProgress();
        }
    }

    /**
     * 触发刷新
     */
    public void setupRefresh() {
        isRefresh = true;
        page = START_PAGE;
        requestHttp(page);
    }

    /**
     * 处理响应的列表数据，结果集为空时不再加载更多。
     */
    public void dealWithResponseList(List<T> list) {
        if (isRefresh) {
            page = START_PAGE;
            setAllData(list);
            haveMore = true;
        } else {
            addData(list);
        }
        // A null list leaves haveMore as it was; only an empty list ends paging, even right after
        // a refresh reset it to true.
        if (list != null && list.size() == 0) {
            haveMore = false;
        }
    }

    public int getPage() {
        return page;
    }

}
