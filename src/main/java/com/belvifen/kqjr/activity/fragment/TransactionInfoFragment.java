/*
 * Lists the user's transaction records page by page in a pull-to-refresh list. Loading takes two
 * steps. requestPhone first fetches the logged-in user's account. Only if that result passes
 * ResultCheckUtil and is non-null does it store the phone and call requestTradeDetail. That
 * request queries by phone and mPage. list_items is shared by the CommonAdapter and the callbacks:
 * page 1 replaces its contents, later pages append. Refresh resets to page 1, and load-more steps
 * mPage only while it is below totalPages.
 */
package com.belvifen.kqjr.activity.fragment;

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
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.TradeDetailHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 交易/充值
 */

public class TransactionInfoFragment extends AbsFragment {

    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView mSpringView;
    /**
     * Built over list_items. convert also reads list_items by position, so the adapter's list and
     * this field must be the same list.
     */
    private CommonAdapter<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> mAdapter;
    /**
     * Account key for the trade query; it is set only on requestPhone's success path.
     */
    private String phone;
    /**
     * One-based page number sent with each trade request.
     */
    private int mPage = 1;
    /**
     * Page count from the last reply; while it is 0, load-more always reports that everything is
     * loaded.
     */
    private int totalPages=0;

    List<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> list_items = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 用作加载fragment的布局
        View view = inflater.inflate(R.layout.transaction_info_fragment, container, false);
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
        // The trade query needs the phone, so the whole load starts from the account lookup.
        requestPhone();//获取用户账号
    }
    private void initAdapter() {
        mAdapter = new CommonAdapter<TradeDetail.UserAssetsRecordVOPageBean.ContentBean>(getActivity(), R.layout.item_jiaoyi_layout, list_items) {
            @Override
            protected void convert(ViewHolder holder, TradeDetail.UserAssetsRecordVOPageBean.ContentBean item, int position) {
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_status = holder.getView(R.id.tv_status);
                TextView tv_money = holder.getView(R.id.tv_money);
                // Amounts are divided by 100 and shown with two decimals. Example: 12345 becomes
                // "123.45".
                DecimalFormat df=new DecimalFormat("0.00");
                // A non-null amountAdd marks a credit, shown in green with "+". Otherwise
                // amountReduce is shown in red with "-"; for example, 500 becomes "-5.00".
                if (item.getAmountAdd() != null) {
                    tv_money.setTextColor(Color.parseColor("#52c68b"));
                    tv_money.setText("+"+ df.format(list_items.get(position).getAmountAdd() / 100.00));
                }
                else{
                    tv_money.setTextColor(Color.parseColor("#ff5540"));
                    tv_money.setText("-"+df.format(list_items.get(position).getAmountReduce() / 100.00));
                }
                tv_time.setText(item.getCreateTime());
                tv_name.setText(item.getName());

            }
            };
        spRecycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        spRecycler1.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void requestPhone() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {

            // A failed account lookup does nothing: no toast, and no trade request is made.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // The phone is read only after the result passes ResultCheckUtil.check and is
                // non-null; only then is the trade detail requested.
                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                    if (result != null) {

                        phone = result.getUserVO().getPhone();
                        requestTradeDetail();
                    }

                }
            }
        };
        HttpUtil.post(getActivity(), map, accountinfo);
    }
    private void requestTradeDetail() {
        TradeDetailHttpInterface tradeDetailInterface = new TradeDetailHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Returns early when detached, so no views or toasts are touched.
                if (getContext() == null) return;
                mSpringView.onFinishFreshAndLoad();
                // On error the list is emptied and redrawn before the toast.
                list_items.clear();
                mAdapter.notifyDataSetChanged();
                Toast.makeText(getActivity(),"网络状态不好，请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, TradeDetail result, int id) {
                mSpringView.onFinishFreshAndLoad();

                // Zero pages shows the placeholder background. Any other count sets a plain light
                // grey background, which clears a placeholder set earlier.
                if (result.getUserAssetsRecordVOPage().getTotalPages()==0){
                    spRecycler1.setBackgroundResource(R.mipmap.shuju);
                }else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }

                totalPages = result.getUserAssetsRecordVOPage().getTotalPages();

                // Page 1 replaces the rows; later pages append. Example: with mPage 2, page 2's
                // records follow page 1's.
                if (mPage == 1) {
                    list_items.clear();
                }
                list_items.addAll(result.getUserAssetsRecordVOPage().getContent());
                mAdapter.notifyDataSetChanged();

            }
        };
        HttpParam params = new HttpParam();
        params.put("account", phone);
        params.put("page", mPage + "");
        System.out.println("交易明细:" + phone);
        HttpUtil.post(getActivity(), params, tradeDetailInterface);
    }
    private void initListener() {
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {//刷新时
                // Clears and redraws at once, so the list is empty until the page 1 reply arrives.
                list_items.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                requestTradeDetail();
            }

            @Override
            public void onLoadmore() {

                // Example: mPage 1 with totalPages 2 requests page 2; mPage 2 with totalPages 2
                // shows the toast.
                if (mPage < totalPages) {
                    mPage = mPage + 1;
                    requestTradeDetail();
                    //设置停止刷新和加载状态
                    mSpringView.onFinishFreshAndLoad();
                } else {
                    //设置停止刷新和加载状态
                    mSpringView.onFinishFreshAndLoad();
                    Toast.makeText(getActivity(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
