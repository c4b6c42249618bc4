/*
 * Opens the url extra in a JavaScript-enabled WebView under a title bar whose left button closes
 * the activity.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 提现页面: 在 WebView 里打开 extra "url" 给出的提现网页.
 */
public class WithdrawlActivity extends BaseActivity {
    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;
    @BindView(R.id.withdrawl_webview)
    WebView withdrawlWebview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawl);
        ButterKnife.bind(this);
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes the activity at once, without stepping back through the
                // WebView's history.
                finish();
            }
        });
        withdrawlWebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this WebView instead of
        // handing them to another app.
        withdrawlWebview.setWebViewClient(new WebViewClient());
        withdrawlWebview.loadUrl(getIntent().getStringExtra("url"));
    }
}
