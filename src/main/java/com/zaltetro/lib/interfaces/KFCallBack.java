package com.zaltetro.lib.interfaces;

/**
 * 聊天界面回调. useTopRightBtnDefaultAction 返回 true 时右上角按钮执行默认动作 (常见问题), 否则调用
 * OnChatActivityTopRightButtonClicked; userSelfFaqAction 返回 true 时常见问题由应用自己处理
 * (OnFaqButtonClicked), 否则显示 SDK 的常见问题列表. 商品卡片的回调只转告点击.
 */
public interface KFCallBack {

	Boolean useTopRightBtnDefaultAction();

	void OnChatActivityTopRightButtonClicked();

	void OnECGoodsImageViewClicked(String imageViewURL);

	void OnECGoodsTitleDetailClicked(String titleDetailString);

	void OnECGoodsPriceClicked(String priceString);

	void OnEcGoodsInfoClicked(String callbackId);

	Boolean userSelfFaqAction();

	void OnFaqButtonClicked();
}
