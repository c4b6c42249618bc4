/*
 * Shows one order's asset record on screen. onCreate binds the views, reads the order id from the
 * launching intent, wires the back button, blanks every detail text and then posts a request. The
 * response is checked by ResultCheckUtil.check and, if accepted, its order form is written into
 * the views by invateData. The orderFormId field is the only state shared between reading the
 * intent and building the request.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.AssetsRecord;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AssetsRecordHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.AssetsRecordView;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

//资产记录
public class AssetsRecordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @BindView(R.id.activity_asset_record_number)
    TextView activityAssetRecordNumber;
    @BindView(R.id.activity_asset_record_Profit)
    TextView activityAssetRecordProfit;
    @BindView(R.id.avtivity_asset_record_Percentage)
    TextView avtivityAssetRecordPercentage;
    @BindView(R.id.avtivity_asset_record_principal)
    TextView avtivityAssetRecordPrincipal;
    @BindView(R.id.avtivity_asset_record_red)
    TextView avtivityAssetRecordRed;
    @BindView(R.id.avtivity_asset_record_bankcard)
    TextView avtivityAssetRecordBankcard;
    @BindView(R.id.assets_record_View)
    AssetsRecordView assetsRecordView;
    /**
     * Intent extra key under which callers pass the order id that initIntentData reads.
     */
    public final static String Key_orderFormId = "orderFormId";

    /**
     * Starts empty, so requestData still sends an orderFormId parameter when the intent carries
     * none.
     */
    String orderFormId = "";

    /**
     * Views must be bound right after setContentView, before initView and resetInfo touch them.
     * The texts are blanked before the request is sent.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_record);
        ButterKnife.bind(this);
        initIntentData();
        initView();

        resetInfo();
        requestData();
    }

    /**
     * Clears every detail text, so nothing shows until a response fills it. The texts stay blank
     * if the request errors or the check rejects the result.
     */
    private void resetInfo() {
        InfoSetHelper.setText(activityAssetRecordNumber, "");
        InfoSetHelper.setText(avtivityAssetRecordPercentage, "");
        InfoSetHelper.setText(activityAssetRecordProfit, "");
        InfoSetHelper.setText(avtivityAssetRecordPrincipal, "");
        InfoSetHelper.setText(avtivityAssetRecordRed, "");
        InfoSetHelper.setText(avtivityAssetRecordBankcard, "");
    }

    /**
     * The empty default is kept when the extra is absent, and any exception while reading it is
     * swallowed, again leaving the default.
     */
    private void initIntentData() {
        try {
            String id = getIntent().getStringExtra(Key_orderFormId);
            if (id != null) {
                orderFormId = id;
            }
        } catch (Exception e) {

        }
    }

    /**
     * userId and access_token are added only when a user is logged in, so a logged-out call sends
     * just orderFormId.
     */
    private void requestData() {
        Table_user user = UserUtil.getLoginedUser();
        HttpParam map = new HttpParam();
        if (user != null) {
            map.put("userId", user.getUserId());
            map.put("access_token", user.getAccess_token());
        }
        map.put("orderFormId", orderFormId);
        AssetsRecordHttpInterface assetsRecordHttpInterface = new AssetsRecordHttpInterface() {
            // Errors are ignored here, so the views keep the blank texts set by resetInfo.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, AssetsRecord result, int id) {
                // The views are filled only when the check accepts the base result. invateData
                // also copes with a null order form.
                boolean check = ResultCheckUtil.check(AssetsRecordActivity.this, baseResult);
                if (check) {
                    invateData(result.getOrderFormVO());
                }
            }
        };
        HttpUtil.post(this, map, assetsRecordHttpInterface);
    }

    /**
     * A null order leaves every field blank. The name and rate are set only when a product is
     * attached, so a rate of 0.085 shows as "8.5%". Profit and principal are formatted by
     * ProductUtil.displayAmount, and the bank name is shown as returned.
     */
    private void invateData(OrderFormVO result) {
        if (result != null) {
            ProductVO productVO = result.getProductVO();
            if (productVO != null) {
                InfoSetHelper.setText(activityAssetRecordNumber, productVO.getName());
                InfoSetHelper.setText(avtivityAssetRecordPercentage, ProductUtil.displayRate(productVO.getRate()));//利率是小数, 与资产报表的行一样显示为百分数
            }
            InfoSetHelper.setText(activityAssetRecordProfit, ProductUtil.displayAmount(result.getProfit()));
            InfoSetHelper.setText(avtivityAssetRecordPrincipal, ProductUtil.displayAmount(result.getTotalAmount()));
            InfoSetHelper.setText(avtivityAssetRecordRed, "XXXXXX");
            InfoSetHelper.setText(avtivityAssetRecordBankcard, result.getBankName());
        }

    }

    /**
     * The title bar's left button closes the screen.
     */
    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
