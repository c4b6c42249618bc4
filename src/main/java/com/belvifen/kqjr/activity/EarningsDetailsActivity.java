/*
 * Shows three earnings figures passed in as string extras. initData copies leijishouyui unchanged,
 * and dangrishouyi and zuorishouyi with a 元 suffix, into the bound text views; the left title
 * button closes the screen. The views must be bound before initData writes to them.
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
import com.belvifen.kqjr.widget.CommonTitleBar;

public class EarningsDetailsActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_leijishouyi)
    TextView tvLeijishouyi;
    @BindView(R.id.dangrishouyi)
    TextView dangrishouyi;
    @BindView(R.id.zuorishouyi)
    TextView zuorishouyi;

    private String accumulationProfit, todayIncome, yesterdayIncome;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earningsdetails);
        ButterKnife.bind(this);
        initData();
        initListener();
        setData();
    }

    private void setData() {

    }

    private void initData() {
        // The key is spelled leijishouyui, unlike the field and view names, so senders must use
        // exactly this spelling.
        accumulationProfit = getIntent().getStringExtra("leijishouyui");
        todayIncome = getIntent().getStringExtra("dangrishouyi");
        yesterdayIncome = getIntent().getStringExtra("zuorishouyi");

        tvLeijishouyi.setText(accumulationProfit);
        // A missing extra arrives as null, and string concatenation then shows it as the text null
        // followed by 元.
        dangrishouyi.setText(todayIncome + "元");
        zuorishouyi.setText(yesterdayIncome+"元");
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
