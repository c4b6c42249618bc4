/*
 * Shows the installed version and lets the user ask for an update check. onCreate binds the views
 * before initView and initClickListener, since both use the bound fields. The button hands the
 * work to a fresh UpdateControler on every tap.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 检查更新
 */

public class CheckUpdateActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.account_activity_update_number)
    TextView accountActivityUpdateNumber;
    @BindView(R.id.update_activity_ok)
    Button updateActivityOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);
        ButterKnife.bind(this);
        initView();
        initClickListener();
    }


    private void initClickListener() {
        updateActivityOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new controller is made per tap and given this activity and true, so no
                // controller state carries over between taps.
                new UpdateControler().check(CheckUpdateActivity.this, true);
            }
        });
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The label is a fixed prefix followed directly by the version name from ApkInfoUtil, with
        // no separator between them.
        InfoSetHelper.setText(accountActivityUpdateNumber, "已有版本" + ApkInfoUtil.getAppVersionName(this));
    }


}
