/*
 * Screen that shows investment pages in a ViewPager linked to a TabLayout and shows a
 * frozen-amount total fetched from the account info request. onCreate binds the views, builds the
 * tabs, wires the back button, then posts the request. The response callback fills totalmoney when
 * it arrives.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.ViewPagerMyInvestmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MyInvestmentActivity extends BaseActivity {
    ViewPagerMyInvestmentAdapter adapter;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvestment);
        ButterKnife.bind(this);
        initTablayout();
        initListener();
        // Runs after ButterKnife.bind, because the callback writes to the bound totalmoney view.
        requestTotalmoney();
    }

    private void requestTotalmoney() {
        HttpParam map = new HttpParam();
        // When no user is logged in, the map stays empty and the request is still posted without
        // userId or access_token.
        if(UserUtil.getLoginedUser() != null){
            map.put("userId",UserUtil.getLoginedUserId());
            map.put("access_token",UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface  accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if(result != null){
                    DecimalFormat df=new DecimalFormat("0.00");
                    // poolFreeze is divided by 100.0 and formatted to two decimals, so 12345
                    // becomes "123.45元" and 5 becomes "0.05元".
                    totalmoney.setText(df.format(result.getPropertyVO().getPoolFreeze()/100.0)+"元");

                }
            }
        };

        // onError is empty, so a failed request leaves totalmoney showing whatever the layout set.
        HttpUtil.post(this,map,accountinfo);
    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTablayout() {
        adapter = new ViewPagerMyInvestmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the TabLayout builds one tab per adapter page and keeps the
        // selected tab and page in sync.
        tabLayout.setupWithViewPager(viewPager);
    }
}
