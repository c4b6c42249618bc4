/*
 * Shows the logged-in user's asset figures. onCreate binds the views, wires the back button, and
 * then posts the account request. The response's property values and incomes are scaled by 100.
 * invateView divides them down and writes them into the text views, mostly with two decimals and a
 * 元 suffix.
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
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class AssetDetailsActivity extends BaseActivity {
    /**
     * Set from the latest response in invateView; null until the account request succeeds.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    private String accumulationProfit;
    private String todayIncome;
    private String yesterdayIncome;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.qianbaozongzichan)
    TextView qianbaozongzichan;
    @BindView(R.id.leijishouyi)
    TextView leijishouyi;
    @BindView(R.id.qianbaoyue)
    TextView qianbaoyue;
    @BindView(R.id.tv_zuorishouyi)
    TextView tvZuorishouyi;
    @BindView(R.id.tv_zaitouzijin)
    TextView tv_zaitouzijin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assetsdetails);
        // Binding must come before initListener, which uses titlebar.
        ButterKnife.bind(this);
        initListener();
        initView();
        requestMyAssetsApi();
    }

    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the request is sent with no parameters.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result leaves all figures as they were laid out.
                if (result != null) {
                    invateView(result);
                }
            }
        };

        HttpUtil.post(this, map, accountinfo);
    }

    private void invateView(UserVOAndpPropetryVO result) {
        userVO = result.getUserVO();
        DecimalFormat df = new DecimalFormat("0.00");
        // Each amount is divided by 100.00 and printed with pattern 0.00. For example, 12345
        // becomes 123.45 and 50 becomes 0.50.
        qianbaozongzichan.setText(String.valueOf(df.format(result.getPropertyVO().getTotalAmount() / 100.00)));
        accumulationProfit = String.valueOf(df.format(result.getPropertyVO().getAccumulationProfit() / 100.00));
        String poolTotalAmount = String.valueOf(df.format(result.getPropertyVO().getPoolTotalAmount() / 100.00));
        qianbaoyue.setText(df.format(result.getPropertyVO().getPoolAmount() / 100.00) +"元");
        // This label skips the formatter and uses Double's own string form, so 12340 shows as
        // 123.4元 rather than 123.40元.
        leijishouyi.setText(Double.parseDouble(result.getPropertyVO().getAccumulationProfit() + "") / 100.00 + "元");
        // tv_zaitouzijin shows getPoolFreeze, formatted with the same two-decimal pattern.
        tv_zaitouzijin.setText(df.format(result.getPropertyVO().getPoolFreeze() / 100.00) + "元");
        todayIncome = String.valueOf(df.format(result.getTodayIncome() / 100.00));
        yesterdayIncome = String.valueOf(df.format(result.getYesterDayIncome() / 100.00));
        // tvZuorishouyi receives yesterday's income; for example, 250 becomes 2.50元.
        tvZuorishouyi.setText(yesterdayIncome+"元");

    }

    private void initView() {



    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
