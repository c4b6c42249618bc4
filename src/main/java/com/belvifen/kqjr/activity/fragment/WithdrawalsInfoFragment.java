/*
 * Lists the logged-in user's withdrawal records page by page, with a status label on each row;
 * tapping a row opens WithdrawRecordDetailActivity. requestWithdrawRecord posts userId and mPage.
 * Its callback sets totalPages, replaces mDataList on page 1 or appends otherwise, and notifies
 * the CommonAdapter built over that list. Refresh sets mPage to 1 without clearing, so old rows
 * stay until the reply replaces them. Load-more advances mPage only while it is below totalPages.
 * The first request runs in onViewCreated, after the adapter and listener exist.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.commonadapter.recyclerview.CommonAdapter;
import com.android.baselibrary.commonadapter.recyclerview.base.ViewHolder;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.WithdrawRecordDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.WithdrawRecord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.WithdrawRecordHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 提现
 */

public class WithdrawalsInfoFragment extends AbsFragment {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView mSpringView;
    private CommonAdapter<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean> mAdapter;
    /**
     * Backing list of the adapter; the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean> mDataList = new ArrayList<>();

    /**
     * One-based page number sent with each request.
     */
    private int mPage = 1;
    /**
     * Page count from the last reply; while it is 0, load-more always reports that everything is
     * loaded.
     */
    private int totalPages=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 用作加载fragment的布局
        View view = inflater.inflate(R.layout.withdrawals_info_fragment, container, false);
        //将view和控制器绑定以方便可以使用注解
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setFooter(new DefaultFooter(getContext()));
        initAdapter();
        initListener();
        // Runs after initAdapter, because the callback calls mAdapter.notifyDataSetChanged.
        requestWithdrawRecord();
    }

    private void initAdapter() {
        mAdapter = new CommonAdapter<WithdrawRecord.UserWithdrawalVOPageBean.ContentBean>(getActivity(), R.layout.item_tixian_layout, mDataList) {
            // item is final so the click listener below can capture it.
            @Override
            protected void convert(ViewHolder holder, final WithdrawRecord.UserWithdrawalVOPageBean.ContentBean item, int position) {

                TextView tv_money = holder.getView(R.id.tv_money);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_time = holder.getView(R.id.tv_time);
                DecimalFormat df=new DecimalFormat("0.00");
                // The amount is divided by 100 and shown with two decimals and no sign. Example:
                // 250000 becomes "2500.00".
                tv_money.setText(String.valueOf(df.format(item.getAmount() / 100.0)));
                tv_time.setText(item.getCreateTime());
                // Status codes: 0 is pending approval, 1 processing, 2 rejected, 3 succeeded; any
                // other value is shown as failed.
                if (item.getStatus() == 0) {
                    tv_status.setText("待审批");
                } else if(item.getStatus() == 1){
                    tv_status.setText("处理中");
                }else   if(item.getStatus() == 2){
                    tv_status.setText("审批拒绝");
                }
                else   if(item.getStatus() == 3){
                    tv_status.setText("提现成功");
                }
                else{
                    tv_status.setText("提现失败");
                }
                holder.setOnClickListener(R.id.lly_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),WithdrawRecordDetailActivity.class);
                        // putJsonDataToIntent returns the intent that is started, carrying the
                        // tapped record for the detail screen.
                        intent = BaseActivity.putJsonDataToIntent(item, intent);
                        startActivity(intent);
                    }
                });

            }

        };
        spRecycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        spRecycler1.setAdapter(mAdapter);
    }
    private void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新时
                // The list is not cleared here; the page 1 reply replaces the rows when it
                // arrives.
                mPage = 1;
                requestWithdrawRecord();

            }

            @Override
            public void onLoadmore() {

                // Example: mPage 1 with totalPages 3 requests page 2; mPage 3 with totalPages 3
                // shows the toast.
                if (mPage < totalPages) {
                    mPage = mPage + 1;
                    requestWithdrawRecord();
                    //设置停止刷新和加载状态
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    //设置停止刷新和加载状态
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private void requestWithdrawRecord() {
        WithdrawRecordHttpInterface withdrawrecordInterface = new WithdrawRecordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error only stops the indicators; the list and page stay as they were, and no
                // toast is shown.
                mSpringView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, WithdrawRecord result, int id) {
                mSpringView.onFinishFreshAndLoad();
                // Zero pages shows the placeholder background; otherwise a light grey background
                // replaces it.
                if (result.getUserWithdrawalVOPage().getTotalPages()==0){
                    spRecycler1.setBackgroundResource(R.mipmap.shuju);
                }else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                totalPages = result.getUserWithdrawalVOPage().getTotalPages();
                // Page 1 replaces the rows, and later pages append after them.
                if(mPage == 1){
                    mDataList.clear();
                }
                mDataList.addAll(result.getUserWithdrawalVOPage().getContent());
                mAdapter.notifyDataSetChanged();
            }
        };
        HttpParam params = new HttpParam();
        // Records are queried by the logged-in user's id and the current page.
        params.put("userId", UserUtil.getLoginedUserId());
        params.put("page", mPage + "");
        HttpUtil.post(getActivity(), params, withdrawrecordInterface);

    }
}
