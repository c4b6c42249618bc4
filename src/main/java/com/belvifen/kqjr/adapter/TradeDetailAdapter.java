package com.belvifen.kqjr.adapter;

/**
 * 交易明细的适配器: TradeDetailActivity 只声明它, 明细列表由 TransactionInfoFragment 显示
 */
public class TradeDetailAdapter {
}
