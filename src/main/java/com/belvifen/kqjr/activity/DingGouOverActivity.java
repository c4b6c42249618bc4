/*
 * Screen with three ways onward. The left title button closes it, and the right one opens
 * XianeActivity on top of it. The underlined tomyinvestment text opens MyInvestmentActivity and
 * then finishes this screen, so Back does not return here.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class DingGouOverActivity extends BaseActivity {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.tomyinvestment)
    TextView tomyinvestment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinggouover);
        // Binding must come after setContentView, because it looks the views up in that layout.
        ButterKnife.bind(this);
        initview();
        initListener();
    }

    private void initview() {
        // setFlags replaces the paint's flags with the underline flag alone, so the text draws
        // underlined like a link.
        tomyinvestment.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initListener() {
        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commonTitleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DingGouOverActivity.this, XianeActivity.class));
            }
        });
        tomyinvestment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DingGouOverActivity.this,MyInvestmentActivity.class));
                finish();
            }
        });
    }
}
