/*
 * Wallet screen that posts the logged-in user's id and fills six text views from the PurseShouyi
 * response: yesterday's income, pool amount, yearly rate, total, seven-day and month income. Money
 * values arrive as whole numbers and are shown divided by 100. The rate is shown as a percentage.
 * On error nothing changes. The 转入 and 转出 buttons open InActivity and OutActivity with the
 * kept usable and pool amounts.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MyPurseActivity extends BaseActivity {
    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.yesterday_shouyi)
    TextView yesterdayShouyi;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.nianlihualv)
    TextView nianlihualv;
    @BindView(R.id.leijishouyi)
    TextView leijishouyi;
    @BindView(R.id.jinyizhoushouyi)
    TextView jinyizhoushouyi;
    @BindView(R.id.jinyiyueshouyi)
    TextView jinyiyueshouyi;
    /**
     * Raw pool and usable amounts from the latest response's propertyVO, kept before the division
     * by 100 used for display; they stay 0 until a non-null response arrives.
     */
    private int poolAmount;
    private int canUseAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypurse);
        ButterKnife.bind(this);
        initListener();
        requestShouyi();
    }

    private void requestShouyi() {
        PurseShouyiHttpInterface shouyiInterface = new PurseShouyiHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                if (result != null) {
                    // A zero income shows the placeholder text "暂无收益" instead of a number.
                    if (result.getYesterDayIncome() != 0) {
                        // Double division then string concatenation gives Double's own formatting,
                        // so 1234 shows "12.34" and 100 shows "1.0", not two fixed decimals.
                        yesterdayShouyi.setText(result.getYesterDayIncome()/100.0+"");
                    } else {
                        yesterdayShouyi.setText("暂无收益");
                    }
                    totalmoney.setText(result.getPropertyVO().getPoolAmount()/100.0+"");
                    DecimalFormat df=new DecimalFormat("0.00");
                    // The rate is a fraction scaled to a percentage with two decimals, so 0.0525
                    // becomes "5.25%".
                    nianlihualv.setText(df.format(result.getRate()*100.0)+"%");
                    leijishouyi.setText(result.getTotalIncome()/100.0+"");
                    jinyizhoushouyi.setText(result.getSevenDayIncome()/100.0+"");
                    jinyiyueshouyi.setText(result.getMonthIncome()/100.0+"");
                    poolAmount = result.getPropertyVO().getPoolAmount();
                    canUseAmount = result.getPropertyVO().getCanUseAmount();
                }
            }
        };
        HttpParam params = new HttpParam();
        // userId is added without checking for a logged-in user, and no access token is sent.
        params.put("userId",  UserUtil.getLoginedUserId());
        HttpUtil.post(MyPurseActivity.this, params, shouyiInterface);
    }


    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.zhuanru).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyPurseActivity.this, InActivity.class).putExtra("canUseAmount", canUseAmount));
            }
        });
        findViewById(R.id.zhuanchu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyPurseActivity.this, OutActivity.class).putExtra("poolAmount", poolAmount));
            }
        });
    }
}
