/*
 * Displays the activity_couponuserule layout; its only wiring is the title bar's left button,
 * which finishes the activity.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 优惠券使用规则
 */

public class CouponUseRuleActivity extends BaseActivity {
    @BindView(R.id.titleBar_recharge)
    CommonTitleBar titleBarRecharge;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponuserule);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since the listener is set on the bound titleBarRecharge
        // field.
        initListener();
    }
    private void initListener(){
        // 左边按钮监听
        titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Returns to whichever screen started this one, such as CouponListTypeActivity.
                finish();
            }
        });
    }
}
