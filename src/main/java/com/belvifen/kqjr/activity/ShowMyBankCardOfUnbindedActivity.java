/*
 * Static screen whose only behaviour is its back button. It inflates its layout, binds just the
 * title bar and makes the title bar's left button close the activity; everything else shown comes
 * from the layout itself.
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
 * 显示未绑定银行卡状态的Activity
 */
public class ShowMyBankCardOfUnbindedActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showmybankcardofunbinded);
        ButterKnife.bind(this);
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
