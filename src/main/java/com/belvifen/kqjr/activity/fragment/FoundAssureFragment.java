package com.belvifen.kqjr.activity.fragment;

/**
 * 资金保障: 在 WebView 中显示产品的 H5 保障页
 */
public class FoundAssureFragment extends ProjectDetailFragment {

    @Override
    protected String pagePath() {
        return "/api/h5/product/safty?productId=";
    }
}
