/*
 * Shows a paged list of investment records for one product. onCreate inflates the layout, binds
 * the views, reads the product id from the launching intent, and then attaches a linear adapter to
 * the recycler view. The base paging class is given three hooks: buildParam for the request of
 * each page, the recycler view, and the HTTP callback that parses the results. setAllData replaces
 * the adapter's rows and addData appends to them, and both refresh the list afterwards.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BasePagingPagerListRecyclerViewActivity;
import com.belvifen.kqjr.adapter.ProductInvestmentDetailsAdapter;
import com.belvifen.kqjr.bean.ProductInvestmentDetails;
import com.belvifen.kqjr.bean.valueobject.OrderRecordVO;
import com.belvifen.kqjr.http.HttpListResultInterfaceCallBack;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.httpinterface.RequestProductInvestmentDetailsHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

/**
 * 产品投资明细详情
 */
public class ProductInvestmentDetailsActivity extends BasePagingPagerListRecyclerViewActivity<ProductInvestmentDetails, OrderRecordVO> {

    /**
     * Intent extra key under which callers pass the product id. The same string is also used as
     * the request parameter name.
     */
    public static final String Key_productId="productId";
    ProductInvestmentDetailsAdapter adapter;

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.sp_recycler)
    SuperRecyclerView spRecycler;

    /**
     * Starts as the empty string, so when no id arrives the request still sends an empty productId
     * rather than null.
     */
    private String productId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_investment_details);
        ButterKnife.bind(this);
        // The intent data must be read before any page request is built, because buildParam reads
        // productId.
        initIntentData();
        initView();
    }

    /**
     * Overwrites productId only when the extra is present. Any exception during the read is
     * ignored, and the id then stays empty.
     */
    private void initIntentData() {
        try{
            String id = getIntent().getStringExtra(Key_productId);
            if(id!=null){
                productId =id;
            }
        }catch (Exception e){

        }
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created here, so setAllData and addData depend on initView having run
        // first.
        adapter = new ProductInvestmentDetailsAdapter(this);
        spRecycler.setLayoutManager(new LinearLayoutManager(this));
        spRecycler.setAdapter(adapter);
    }

    @Override
    public HttpParam buildParam(int page) {
        HttpParam map = new HttpParam();
        map.put("productId", productId);
        map.put("page", page + "");
        map.put("size", "20");
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        map.put("userId", UserUtil.getLoginedUserId());
        return map;
    }

    @Override
    public SuperRecyclerView getSuperRecyclerView() {
        return spRecycler;
    }

    @Override
    protected HttpListResultInterfaceCallBack<ProductInvestmentDetails, OrderRecordVO> getHttpInterfaceCallBack() {
        return new RequestProductInvestmentDetailsHttpInterface();
    }

    @Override
    public void setAllData(List<OrderRecordVO> data) {
        adapter.setAllData(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addData(List<OrderRecordVO> data) {
        adapter.addData(data);
        adapter.notifyDataSetChanged();
    }
}
