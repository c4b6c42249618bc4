/*
 * Shows the logged-in user's usable red packets in a pull-to-refresh list. The list and adapter
 * are set up once in onViewCreated. Data is fetched on every onResume and on every pull. Each
 * fetch posts the stored access token, the user id and the can-use status, then replaces the
 * adapter's data from the response.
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
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.RedEnvelopNoUsedAdapter;
import com.belvifen.kqjr.bean.RedPacket;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RedpacketHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

/**
 * 未使用的红包
 */

public class RedEnvelopNoUsedFragment extends AbsFragment {

    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;
    /**
     * Created in initRecycler; invateData writes into it, so it must exist before the first
     * response arrives.
     */
    RedEnvelopNoUsedAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's own layout parameters are not applied.
        View view = inflater.inflate(R.layout.fragment_redenvelop_no_used, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecycler();
    }

    private void initRecycler() {

        adapter = new RedEnvelopNoUsedAdapter(getContext());
        spRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        spRecycler.setAdapter(adapter);
        // A pull reruns the same request that onResume makes.
        spRecycler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return of the page to the foreground fetches fresh data.
        requestData();
    }

    private void requestData() {

        HttpParam params = new HttpParam();
        params.put("access_token", UserUtil.getLoginedAssetsToken());
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("status", RedpacketHttpInterface.Value_status_canuse);

        RedpacketHttpInterface httpInterface = new RedpacketHttpInterface() {


            @Override
            public void onError(Call call, Exception e, int id) {
                spRecycler.setRefreshing(false);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                // Data is applied only when ResultCheckUtil.check accepts the base result.
                if (ResultCheckUtil.check(getActivity(), baseResult))
                    invateData(result);
                // The refresh spinner is cleared on both error and response, whether or not the
                // check passed.
                spRecycler.setRefreshing(false);
            }
        };
        // The cast throws ClassCastException unless the host activity is a BaseActivity.
        HttpUtil.post(((BaseActivity) getActivity()), params, httpInterface);

    }

    private void invateData(RedPacket body) {
        // A null body leaves the current list unchanged; otherwise the adapter's list is replaced
        // and redrawn in full.
        if(body!=null){

            adapter.setData(body.getRedPacketUseVOs());

            adapter.notifyDataSetChanged();

        }
    }
}
