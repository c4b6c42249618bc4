/*
 * Shows a list of activity entries fetched from the server in a pull-to-refresh recycler. onCreate
 * binds the views, wires the back button and the refresh gesture, attaches an adapter, and then
 * posts the first request. Every refresh posts the same request again. The response callback
 * replaces the adapter's list only when ResultCheckUtil.check accepts the result body, so a
 * rejected response keeps whatever was shown before.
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
import com.belvifen.kqjr.adapter.ActivityCenterAdapter;
import com.belvifen.kqjr.bean.ActivityCenter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ActivityCenterHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

import okhttp3.Call;

public class ActivityCenterActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;

    /**
     * Created in initAdapter and read by the response callback, so it must exist before any
     * request is posted.
     */
    ActivityCenterAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_activitys_center);
        // Binding must follow setContentView and come before initView, which reads titleBar and
        // spRecycler.
        ButterKnife.bind(this);

        initView();
        initAdapter();
        requestData();
    }

    private void requestData() {
        ActivityCenterHttpInterface activityCenter = new ActivityCenterHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponseList(BaseResultBody baseResult, ActivityCenter activityCenter, List<ActiviesImageVO> result, int id) {
                if (ResultCheckUtil.check(ActivityCenterActivity.this, baseResult)) {
                    adapter.setList(result);
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // Sends no parameters. The callback's onError is empty, so a failed request leaves the
        // list as it was.
        HttpUtil.post(this, null, activityCenter);
    }

    private void initAdapter() {
        adapter = new ActivityCenterAdapter(ActivityCenterActivity.this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCenterActivity.this.finish();
            }
        });

        // A pull gesture calls requestData again, which posts the same parameterless request as
        // onCreate.
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }
}
