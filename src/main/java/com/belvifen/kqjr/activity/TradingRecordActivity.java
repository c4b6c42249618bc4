/*
 * Lists the logged-in user's trading records in a pull-to-refresh list. onCreate binds views, sets
 * the back button and builds the adapter before loading data; initAdapter must run before initData
 * because the response callback writes into adapter. initData also serves as the refresh handler,
 * and each response replaces the whole list rather than appending to it.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.TradingRecordAdapter;
import com.belvifen.kqjr.bean.TradingRecord;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.TradingRecordHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

import okhttp3.Call;

public class TradingRecordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;

    TradingRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_record);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    private void initData() {
        // With no logged-in user nothing is requested, and the list keeps its current contents.
        Table_user user = UserUtil.getLoginedUser();
        if (user != null) {
            HttpParam map = new HttpParam();
            map.put("userId", user.getUserId());
            // Both the user id and the access token come from the stored user record.
            map.put("access_token", user.getAccess_token());
            HttpUtil.post(this, map, new TradingRecordHttpInterface() {
                @Override
                public void onResponseList(BaseResultBody baseResult, TradingRecord tradingRecordItem, List<OrderFormVO> result, int id) {
                    // Hands the full result to the adapter; notifyDataSetChanged then redraws
                    // every row.
                    adapter.setList(result);
                    adapter.notifyDataSetChanged();
                    spRecycler.setRefreshing(false);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks stop the refresh indicator, so a pull ends whether the
                    // request succeeds or fails.
                    spRecycler.setRefreshing(false);
                }
            });
        }
    }

    private void initAdapter() {
        adapter = new TradingRecordAdapter(this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull simply re-runs the same full request.
                initData();
            }
        });
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
