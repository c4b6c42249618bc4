/*
 * Shows the investment records of one product in a ListView under a SpringView with
 * pull-to-refresh. The product id is copied from the static ProductDetailActivity.product_id when
 * the view is created, and every request posts it. A response replaces the contents of mDataList,
 * which the CommonAdapter renders; an error empties it. One footer view is inflated lazily and
 * removed before each result is handled, then re-added only when there are pages, so the list
 * never shows more than one footer.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.commonadapter.abslistview.CommonAdapter;
import com.android.baselibrary.commonadapter.abslistview.ViewHolder;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RecordListHttpInterface;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InvestmentRecordFragment extends AbsFragment {


    @BindView(R.id.mylistview1)
    ListView mylistview;
    @BindView(R.id.SpringView)
    SpringView mSpringView;
    /**
     * Copied once in onCreateView, so a later change to ProductDetailActivity.product_id takes
     * effect only when the view is recreated.
     */
    private String product_id;
    private CommonAdapter<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> mAdapter;
    /**
     * The adapter is built on this exact list, so the callbacks change it in place and call
     * notifyDataSetChanged rather than replacing it.
     */
    List<InvestmentInfoVO.InvestmentPageVOBean.ContentBean> mDataList = new ArrayList<>();
    // reused so that repeated responses never stack more than one footer
    private View footerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentrecord_fragment, container, false);
        ButterKnife.bind(this, view);
        // Read here so it is set before the first request in onViewCreated.
        product_id = ProductDetailActivity.product_id;
        initAdapter();
        mSpringView.setHeader(new DefaultHeader(getContext()));
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                requestList();
            }

            // Left empty, so pulling up does not load more records.
            @Override
            public void onLoadmore() {

            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestList();
        ininListener();

    }

    private void ininListener() {

    }


    private void initAdapter() {
        mAdapter = new CommonAdapter<InvestmentInfoVO.InvestmentPageVOBean.ContentBean>(getActivity(), R.layout.item_mylistview_investmentrecord, mDataList) {
            @Override
            protected void convert(ViewHolder holder, InvestmentInfoVO.InvestmentPageVOBean.ContentBean contentBean, int position) {
                TextView person = holder.getView(R.id.person);
                TextView jine = holder.getView(R.id.jine);
                TextView investdate = holder.getView(R.id.investdate);
                person.setText(contentBean.getBlurPhone());
                // The amount is divided by 100 before display. If getOrderAmount returns an
                // integer type, the remainder is dropped; for example, 12345 shows as 123.
                jine.setText("" + contentBean.getOrderAmount() / 100);
                investdate.setText(contentBean.getPaymentTime());
            }
        };
        mylistview.setAdapter(mAdapter);
    }

    public void requestList() {
        RecordListHttpInterface recordInterface = new RecordListHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() == null) return;
                mSpringView.onFinishFreshAndLoad();
                // Lazy inflation keeps a single footer instance. removeFooterView is called even
                // when the footer was never added.
                if (footerView == null) {
                    footerView = View.inflate(getActivity(), R.layout.foot_view_layout, null);
                }
                mylistview.removeFooterView(footerView);
                mylistview.setBackgroundResource(R.mipmap.shuju);
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InvestmentInfoVO result, int id) {
                mSpringView.onFinishFreshAndLoad();
                if (footerView == null) {
                    footerView = View.inflate(getActivity(), R.layout.foot_view_layout, null);
                }
                mylistview.removeFooterView(footerView);
                // Zero total pages shows the shuju background and no footer; otherwise a flat
                // color is set and the footer is appended.
                if (result.getInvestmentPageVO().getTotalPages()==0){
                    mylistview.setBackgroundResource(R.mipmap.shuju);
                }else {
                    mylistview.setBackgroundColor(Color.parseColor("#f5f5f5"));
                    // Adding the footer only after the removal above leaves exactly one footer on
                    // the list.
                    mylistview.addFooterView(footerView);
                }
                // The try guards only the list update; an exception from getInvestmentPageVO() in
                // the check above leaves onResponse uncaught.
                try {
                    // Clearing and then calling addAll replaces the whole list on every response;
                    // no pages are accumulated.
                    mDataList.clear();
                    mDataList.addAll(result.getInvestmentPageVO().getContent());
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("productId", product_id);
        // The hosting activity must be a BaseActivity, or the cast throws ClassCastException.
        HttpUtil.post((BaseActivity) getActivity(), params, recordInterface);
    }
}
