/*
 * Shows one order's details: the order passed in the intent supplies the id, a request made for
 * the logged-in user fetches the full record, and the response fills the text views. onCreate
 * binds the views, blanks them in initView, reads the order in initIntentData and only then calls
 * requestData, which needs item to be set. If the user is not logged in or the request fails, the
 * blank texts remain.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.OrderDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OderDetailHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * 订单详情
 */
public class OderDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.textView_product_name)
    TextView textViewproductname;

    @BindView(R.id.textView_purchase_amount)
    TextView textViewpurchaseamount;

    @BindView(R.id.imageView_bankcard)
    ImageView imageViewBankcard;

    @BindView(R.id.textView_title_bankcard)
    TextView textViewtitlebankcard;

    @BindView(R.id.textView_0rder_number)
    TextView ttextView0rdernumber;

    @BindView(R.id.textView_trading_state)
    TextView textViewtradingstate;

    @BindView(R.id.textView_title_order_details_purchase_time)
    TextView textViewTitleOrderDetailsPurchaseTime;




    /**
     * Order read from the intent; only its id is used, as the key for the detail request.
     */
    OrderFormVO item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        initView();
        initIntentData();
        // Without a login no request is made, and the screen keeps its blank fields.
        if (UserUtil.isLogined()) {
            requestData();
        }
    }

    private void initIntentData() {
        item = getIntentJsonObject(OrderFormVO.class);
    }

    private void requestData() {
        // Sends the order id with the logged-in user's id and access token; a successful response
        // goes to invateView.
        HttpParam map = new HttpParam();
        map.put("orderFormId", item.getId());
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        OderDetailHttpInterface oderDetailHttpInterface = new OderDetailHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderDetail result, int id) {
                invateView(result);
            }
        };
        HttpUtil.post(this, map, oderDetailHttpInterface);
    }

    private void invateView(OrderDetail detail) {
        OrderFormVO result = detail.getOrderFormVO();
        // A response without an order form leaves every field untouched, and a missing product
        // skips only the name.
        if (result != null) {
            ProductVO productVO = result.getProductVO();
            if (productVO != null) {
                InfoSetHelper.setText(textViewproductname, productVO.getName());
            }

            // The amount goes through ProductUtil.displayAmount, and the purchase time field shows
            // the update time.
            InfoSetHelper.setText(textViewpurchaseamount, ProductUtil.displayAmount(result.getOrderAmount()));
            InfoSetHelper.setText(ttextView0rdernumber, result.getSerialNum());
            InfoSetHelper.setText(textViewtitlebankcard, result.getBankName());
            InfoSetHelper.setText(textViewTitleOrderDetailsPurchaseTime, result.getUpdateTime());
            InfoSetHelper.setText(textViewtradingstate, result.getStatusText());
        }

    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Blanks these fields before any data arrives; the order number, purchase time and bank
        // card image are not touched here.
        InfoSetHelper.setText(textViewproductname, "");
        InfoSetHelper.setText(textViewpurchaseamount, "");
        InfoSetHelper.setText(textViewtitlebankcard, "");
        InfoSetHelper.setText(textViewtradingstate, "");
    }

}
