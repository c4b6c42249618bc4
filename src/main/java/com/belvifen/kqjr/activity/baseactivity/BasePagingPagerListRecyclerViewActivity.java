/*
 * Paged list screen: on the first onResume it wires pull-to-refresh and load-more on the
 * subclass's SuperRecyclerView and requests page 1. Each request posts the subclass's parameters
 * with its callback, which routes results back here through onResponseList. That method passes the
 * items to the inherited list handling, while errors only stop the spinners.
 */
package com.belvifen.kqjr.activity.baseactivity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.android.baselibrary.AbsPageActivity;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;

import java.util.List;

import okhttp3.Call;

/**
 * 自定义下拉刷新上的加载更多显示数据的类
 */
public abstract class BasePagingPagerListRecyclerViewActivity<T extends BaseResultBody, ListItem> extends AbsPageActivity<ListItem> implements HttpListResultInterfaceCallBack.onResponseListListener<T, ListItem> {
    /**
     * Guards the one-time setup so later resumes neither re-register the listeners nor reload page
     * 1.
     */
    private boolean setUpSuperRecyclerViewed = false;

    /**
     * The callback gets this activity as its list listener, so subclasses only supply the callback
     * type and the request parameters.
     */
    @Override
    public void requestHttp(int pageIndex) {
        //只有第一页显示进度对话框
        HttpUtil.post(this, buildParam(pageIndex), getHttpInterfaceCallBack().setListListener(this).setEnableProgressDialog(pageIndex == 1 ? true : false));
    }

    //抽象方法，在子类中实现详细是什么样的list
    protected abstract HttpListResultInterfaceCallBack<T, ListItem> getHttpInterfaceCallBack();

    public abstract HttpParam buildParam(int curPage);

    public abstract SuperRecyclerView getSuperRecyclerView();

    /**
     * ACTIVITY 生命周期 用于SuperRecyclerView的创建
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!setUpSuperRecyclerViewed) {
            setUpSuperRecyclerViewed = true;
            setupSuperRecyclerView(getSuperRecyclerView());
            //加载第一页
            requestHttp(1);
        }
    }
    /**
     * A null view skips setup entirely; the load-more listener is registered with a threshold of 1
     * item.
     */
    private void setupSuperRecyclerView(SuperRecyclerView spRecycler) {
        if (spRecycler != null) {
            //下拉刷新
            spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    setupRefresh();
                }
            });
            //上拉加载更多
            spRecycler.setupMoreListener(new OnMoreListener() {
                @Override
                public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                    setupLoadMore();
                }
            }, 1);
        }
    }
    /**
     * Stops both the pull-down refresh indicator and the bottom load-more indicator; a null view
     * is skipped.
     */
    @Override
    public void hideProgress() {
        if (getSuperRecyclerView() != null) {
            getSuperRecyclerView().setRefreshing(false);
            getSuperRecyclerView().hideMoreProgress();
        }
    }

    @Override
    public void onResponseList(BaseResultBody baseResult, T t, List<ListItem> result, int id) {
        dealWithResponseList(result);
    }

    /**
     * A failed page request only stops the indicators; no items are added to the list.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        hideProgress();
    }
}
