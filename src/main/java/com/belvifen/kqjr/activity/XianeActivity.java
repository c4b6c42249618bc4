/*
 * Displays the activity_xiane layout with a title bar whose left button closes the screen; nothing
 * else is loaded or handled. The title bar field is bound under the titleBar_recharge id, and
 * ButterKnife.bind must run before initListener uses it.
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

public class XianeActivity extends BaseActivity {
    @BindView(R.id.titleBar_recharge)
    CommonTitleBar titleBarRecharge;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiane);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        titleBarRecharge.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
