/*
 * Formats product figures for display. Rates become percentages, amounts are scaled down by 100 to
 * two decimals, and funding progress is the ratio of collected to target amount.
 */
package com.belvifen.kqjr.utils;

import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;

public class ProductUtil {
    private static final String double_length = "%.2f";

    /**
     * The rate is a fraction, so 0.1234 shows as "12.3%".
     */
    public static String displayRate(double rate) {
        return String.format("%.1f%%", rate * 100);
    }

    public static String displayRateTwo(double rate) {
        return String.format("%.2f%%", rate * 100);
    }

    public static String displayAmount(String amount) {
        String result = "";
        double _amount = 0;
        try {
            _amount = Double.parseDouble(amount);
        } catch (Exception e) {
            return result;
        }
        // An input of "12345" yields "123.45". Text that does not parse returns the empty string.
        _amount = _amount / 100;
        result = String.format(double_length, _amount);
        return result;
    }

    public static double formatPercent(ProductVO productVO) {
        // The cast applies before dividing, so 30 collected of 120 gives 0.25 rather than integer
        // 0.
        return (double) productVO.getCollectedAmount() / productVO.getTargetAmount();
    }

    public static double formatPercent(ProductVOa.InvestmentPageVOBean.ContentBean productVO) {
        return (double) productVO.getCollectedAmount() / productVO.getTargetAmount();
    }

}
