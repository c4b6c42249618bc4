/*
 * Lists the user's bill records in a SuperRecyclerView that pages its results. The class gives the
 * paging base class what it needs: the parameters for each page, the recycler view and a
 * BillHttInterface callback. Results come back through setAllData for a fresh list or addData for
 * a further page. Requests go out only while a user is logged in; otherwise the login screen
 * opens. The pull-to-refresh and load-more listeners here only reset the list's progress
 * indicators.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BasePagingPagerListRecyclerViewActivity;
import com.belvifen.kqjr.adapter.BillAdapter;
import com.belvifen.kqjr.bean.Bill;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.httpinterface.BillHttInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

public class BillActivity extends BasePagingPagerListRecyclerViewActivity<Bill, OrderRecordVO> {
    BillAdapter adapter;

    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        // Both calls use bound fields, so they have to come after ButterKnife.bind.
        initView();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BillAdapter(this);
        spRecycler.setAdapter(adapter);
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The handler is tied to the main looper, so the delayed runnable below can touch views on
        // the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        spRecycler.setLayoutManager(new LinearLayoutManager(this));

        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Stops the refresh spinner straight away. No data is requested from here.
                spRecycler.setRefreshing(false);
            }
        });

        spRecycler.setupMoreListener(new OnMoreListener() {
            @Override
            public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
                // After 1000 ms it shows a toast, clears the loading-more state and hides the
                // footer progress.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(getApplication(), "onMore", Toast.LENGTH_SHORT).show();
                        spRecycler.setLoadingMore(false);
                        spRecycler.hideMoreProgress();

                    }
                }, 1000);
            }
        }, 1);
    }

    private Handler mHandler;

    @Override
    public void requestHttp(int level) {
        // When no user is logged in, the login screen opens and the base request is skipped, so
        // nothing is fetched for this call.
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(BillActivity.this, AccountLoginActivity.class));

        } else {
            super.requestHttp(level);
        }
    }

    @Override
    public HttpParam buildParam(int page) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        // page and size are sent as strings. Size is fixed at 10, so for example page 2 sends "2"
        // and "10".
        map.put("page", "" + page);
        map.put("size", "" + 10);
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        return map;
    }

    @Override
    public SuperRecyclerView getSuperRecyclerView() {
        return spRecycler;
    }

    @Override
    protected HttpListResultInterfaceCallBack<Bill, OrderRecordVO> getHttpInterfaceCallBack() {
        // A new callback object is returned on every call.
        return new BillHttInterface();
    }

    @Override
    public void setAllData(List<OrderRecordVO> data) {
        // Replaces the adapter's whole list.
        adapter.setList(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<OrderRecordVO> data) {
        // Appends to the existing rows instead of replacing them.
        adapter.addList(data);
        adapter.notifyDataSetChanged();
    }

}
