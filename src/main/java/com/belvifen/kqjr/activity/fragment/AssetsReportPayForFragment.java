/*
 * Shows a pull-to-refresh list of orders fetched with the payed status for the logged-in user.
 * onViewCreated sets up the list and the refresh listener, creates the adapter, then requests data
 * at once; selected() and pulls request it again. Each request posts the status, user id and
 * assets token through HttpUtil, and its callback replaces the adapter's list and stops the
 * refresh indicator.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.AssetsReportActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.AssetsReportAdapter;
import com.belvifen.kqjr.bean.AssetsReport;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AssetsReportHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.List;

import okhttp3.Call;

public class AssetsReportPayForFragment extends AbsFragment implements AssetsReportActivity.FragmentSelectedListener {

    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    AssetsReportAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_assets_report_payfor, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapter();
        // The first load happens here, after initAdapter, because the response callback writes
        // into the adapter.
        requestData();
    }


    private void initAdapter() {
        adapter = new AssetsReportAdapter(getContext());
        spRecycler.setAdapter(adapter);
    }

    private void initView() {
        // getView() already returns the inflated view at this point, so this finds the same
        // recycler that bind set.
        spRecycler = (SuperRecyclerView) getView().findViewById(R.id.sp_recycler);
        spRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });
    }

    private void requestData() {


        Table_user user = UserUtil.getLoginedUser();

        // Without a logged-in user no request is sent and only the refresh indicator is stopped.
        if (user != null) {
            AssetsReportHttpInterface payfor = new AssetsReportHttpInterface() {
                @Override
                public void onResponseList(BaseResultBody baseResult, AssetsReport assetsReport, List<OrderFormVO> result, int id) {
                    // Rows are replaced only when ResultCheckUtil accepts the body and the list is
                    // non-null; the indicator stops either way.
                    if (ResultCheckUtil.check(getContext(), baseResult)) {
                        if (result != null) {
                            adapter.setList(result);
                        }
                    }
                    spRecycler.setRefreshing(false);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the old rows stay and only the indicator stops.
                    spRecycler.setRefreshing(false);
                }
            };
            HttpParam param = new HttpParam();
            param.put("status", AssetsReportHttpInterface.value_payed);
            param.put("userId", user.getUserId());
            param.put("access_token", UserUtil.getLoginedAssetsToken());
            // Needs a BaseActivity host, as the cast shows.
            HttpUtil.post((BaseActivity) getActivity(), param, payfor);
        } else {
            spRecycler.setRefreshing(false);
        }

    }

    @Override
    public void selected() {
        requestData();
    }
}
