/*
 * Shows a fixed investment-record layout whose title-bar back button closes the screen; it loads
 * no data.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class InvestmentRecordActivity extends BaseActivity {

    private CommonTitleBar titleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.investmentrecord_activity);

        // The title bar is looked up by hand rather than bound, and it must exist before
        // initListener attaches the click handler.
        titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        initListener();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
