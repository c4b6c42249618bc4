/*
 * Loads a product's H5 page into a JavaScript-enabled WebView whose URL is the configured server,
 * then pagePath(), then the product id. Subclasses change only pagePath, as FoundAssureFragment
 * does, and keep the id lookup and the loading.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.baselibrary.AbsFragment;
import com.symenix.xinrencaifu.R;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.config.Config;

/**
 * 项目详情: 在 WebView 中显示产品的 H5 详情页. 产品ID 取参数 "str", 没有时取 ProductDetailActivity.product_id
 */
public class ProjectDetailFragment extends AbsFragment {
    @BindView(R.id.webView)
    WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_detail, container, false);
        ButterKnife.bind(this, view);
        // Any arguments bundle is used, even one without str; only a missing bundle falls back to
        // the static ProductDetailActivity.product_id.
        String productId = getArguments() != null ? getArguments().getString("str") : ProductDetailActivity.product_id;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Config.getServer() + pagePath() + productId);
        return view;
    }

    /**
     * The query prefix ends in productId=, so the id appended in onCreateView completes it.
     */
    protected String pagePath() {
        return "/api/h5/product/details?productId=";
    }
}
