/*
 * Offers four coupon category rows and a rules button. Each row opens CouponListActivity with an
 * integer "type" and a display "name". The title bar's right button opens CouponUseRuleActivity
 * and its left button closes this screen. The activity itself handles the row taps in onClick.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 优惠券分类选择
 */

public class CouponListTypeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.jiaxiquan)
    AutoRelativeLayout jiaxiquan;
    @BindView(R.id.putonghongbao)
    AutoRelativeLayout putonghongbao;
    @BindView(R.id.xianjinhongbao)
    AutoRelativeLayout xianjinhongbao;
    @BindView(R.id.shengrihongbao)
    AutoRelativeLayout shengrihongbao;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponlisttype);
        ButterKnife.bind(this);
        initListener();
    }
    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button opens the rules screen with no extras.
        titlebar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouponListTypeActivity.this,CouponUseRuleActivity.class));
            }
        });
        // Passing this routes all four row taps to onClick below.
        jiaxiquan.setOnClickListener(this);
        putonghongbao.setOnClickListener(this);
        xianjinhongbao.setOnClickListener(this);
        shengrihongbao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Built once per tap, before the switch; a view id outside the four cases leaves it unused
        // and starts nothing.
        Intent intent=new Intent(CouponListTypeActivity.this,CouponListActivity.class);
        switch (view.getId()){
            case R.id.jiaxiquan:
                // Each case pairs a type code with its title string: 20 here, then 10, 40 and 30
                // below; CouponListActivity shows the name in its title bar.
                intent.putExtra("type",20);
                intent.putExtra("name","加息券");
                startActivity(intent);
                break;
            case R.id.putonghongbao:
                intent.putExtra("type",10);
                intent.putExtra("name","普通红包");
                startActivity(intent);
                break;
            case R.id.shengrihongbao:
                intent.putExtra("type",40);
                intent.putExtra("name","生日红包");
                startActivity(intent);
                break;
            case R.id.xianjinhongbao:
                intent.putExtra("type",30);
                intent.putExtra("name","现金红包");
                startActivity(intent);
                break;
        }
    }
}
