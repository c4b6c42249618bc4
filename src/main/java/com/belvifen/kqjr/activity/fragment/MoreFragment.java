/*
 * Shows a pull-to-refresh list of banner items fetched from the server, and sends logged-out users
 * to LoginActivity whenever the host reports this fragment selected. Views are bound in
 * onCreateView; onViewCreated then wires the refresh listener, creates the adapter and sends the
 * first request, whose callbacks write into the shared adapter field.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.MoreFragmentAdapter;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.HomeHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

public class MoreFragment extends AbsFragment implements MainActivity.FragmentSelectedListener{
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sp_recycler1)
    SuperRecyclerView spRecycler1;
    MoreFragmentAdapter adapter;

    public MoreFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_root3_more, container, false);
        // Fills the @BindView fields through MoreFragment_ViewBinding, so they are non-null by
        // onViewCreated; the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        // The adapter is created before requestBanner so the callbacks below find it set.
        initAdapter();
        requestBanner();

    }

    private void initAdapter() {
        adapter = new MoreFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * Sends an empty parameter set and runs on first display and on every pull-to-refresh.
     */
    private void requestBanner(){
        HttpParam map = new HttpParam();
        HomeHttpInterface home=new HomeHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed call empties the list; a null result below instead keeps the previous
                // list and only shows the toast.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Home result, int id) {
                if (result != null){
                    adapter.setList_items(result.getBannerVOs());
                    adapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getActivity(), "连接错误", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        HttpUtil.post((BaseActivity)getActivity(), map, home);
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBanner();
                // The spinner is hidden as soon as the request is sent, not when the reply
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void fragmentSelected() {
        userIsLogined();
    }

    /**
     * Runs on every selection, so a logged-out user is sent to LoginActivity each time this
     * fragment is chosen.
     */
    private void userIsLogined(){
        if (!UserUtil.isLogined()){
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }
}
