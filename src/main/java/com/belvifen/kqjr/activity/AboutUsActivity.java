/*
 * About-us screen that binds a title bar and five clickable rows, then routes each row tap to
 * another screen. Four rows open WebActivity with a "url" extra taken from H5Address, and the
 * fifth opens ClientServiceActivity with no extras. The title bar's left button closes the screen.
 * Binding happens in onCreate, so every view field is null before then.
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
import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.layout_call_us)
    AutoRelativeLayout layoutCallUs;
    @BindView(R.id.layout_about_kanqian)
    AutoRelativeLayout layoutAboutKanqian;
    @BindView(R.id.layout_about_group)
    AutoRelativeLayout layoutAboutGroup;
    @BindView(R.id.layout_about_company)
    AutoRelativeLayout layoutAboutCompany;
    @BindView(R.id.layout_about_safe)
    AutoRelativeLayout layoutAboutSafe;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the annotated views up
        // in it.
        setContentView(R.layout.activity_more_about_us);
        ButterKnife.bind(this);
        initView();
        // Listeners are attached after binding, because initListener dereferences the bound row
        // fields.
        initListener();
    }

    private void initListener() {
        // The activity itself is the click handler, so every row tap reaches onClick below.
        layoutCallUs.setOnClickListener(this);
        layoutAboutCompany.setOnClickListener(this);
        layoutAboutGroup.setOnClickListener(this);
        layoutAboutKanqian.setOnClickListener(this);
        layoutAboutSafe.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first. The switch then acts only on the five row ids and
        // ignores any other id.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_about_kanqian:
                //看钱介绍
                Intent intent = new Intent(this, WebActivity.class);
                // The web rows differ only in which H5Address value is put under the "url" key.
                intent.putExtra("url", H5Address.getIntroduce());
                startActivity(intent);
                break;
            case R.id.layout_about_group:
                //集团简介
                Intent intent_group = new Intent(this, WebActivity.class);
                intent_group.putExtra("url", H5Address.getFoundteam());
                startActivity(intent_group);
                break;
            case R.id.layout_about_company:
                //品质公司

                Intent intent_company = new Intent(this, WebActivity.class);
                intent_company.putExtra("url", H5Address.getQuality());
                startActivity(intent_company);
                break;
            case R.id.layout_about_safe:
                //安全保证
                Intent intent_inc = new Intent(this, WebActivity.class);
                intent_inc.putExtra("url", H5Address.getInsurance());
                startActivity(intent_inc);
                break;
            case R.id.layout_call_us:
                //联系我们
                Intent phone_intent = new Intent(this, ClientServiceActivity.class);
                startActivity(phone_intent);
                break;
            default:
                break;
        }
    }

    private void initView() {
        // Only the left title button gets a handler here, and it finishes this activity.
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUsActivity.this.finish();
            }
        });
    }
}
