/*
 * Shows a fixed withdrawal-success layout whose only behaviour is the title bar's left button
 * closing the screen. ButterKnife.bind must run before initListener, because the listener is
 * attached to the bound title bar field.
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

public class WithdrawSuccessActivity extends BaseActivity {
    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawsuccess_activity);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
