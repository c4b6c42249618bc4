/*
 * Shows a web page in a JavaScript-enabled WebView: the url extra is loaded, and the title extra
 * labels the title bar, with the page's own title used instead once loading finishes if the extra
 * is empty. The title bar's left button and the system back key both step back through the page
 * history before leaving the activity.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 网页: 显示 extra "url" 的页面, 有 "title" 时作标题, 没有时用网页自己的标题.
 */
public class WebActivity extends BaseActivity {
    private CommonTitleBar titleBar;
    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        webView = (WebView) findViewById(R.id.webView);

        // final so that the WebViewClient below can read it each time a page finishes.
        final String title = getIntent().getStringExtra("title");
        titleBar.setTitleTxt(title);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked on every finished page, so with no title extra the bar follows each page
                // navigated to, while a given title stays fixed.
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitleTxt(view.getTitle());
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
