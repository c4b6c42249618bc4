/*
 * Maps an account-opening bank's Chinese name to drawable resources: bankLog picks a small logo
 * and bankBg a card background image. Both run the same chain of exact string comparisons over
 * fourteen bank names in the same order, and differ only in the resource ids returned. Any name
 * not in the list, including an empty string or a differently written form of a listed bank, falls
 * through to the last resource, youzheng or youzheng_icon.
 */
package com.belvifen.kqjr.utils;

import com.symenix.xinrencaifu.R;

public class SettingBankLog {

    /**
     * 设置logo(看开户银行决定logo的显示)
     */
    public static int bankLog(String openBankName) {
        // Matching calls equals on openBankName, so a null name throws NullPointerException.
        // Comparison is exact, so a shortened form of a name listed with its full legal suffix
        // would not match and gets the fallback logo.
        return (openBankName.equals("中国工商银行")) ? R.mipmap.gongshang :
                (openBankName.equals("中国农业银行")) ? R.mipmap.nongye :
                        (openBankName.equals("中国银行")) ? R.mipmap.zhongguo :
                                (openBankName.equals("中国建设银行")) ? R.mipmap.jianshe :
                                        (openBankName.equals("交通银行")) ? R.mipmap.jiaotong :
                                                (openBankName.equals("中信银行")) ? R.mipmap.zhongxin :
                                                        (openBankName.equals("中国光大银行")) ? R.mipmap.guangda :
                                                                (openBankName.equals("华夏银行")) ? R.mipmap.huaxia :
                                                                        (openBankName.equals("中国民生银行")) ? R.mipmap.minsheng :
                                                                                (openBankName.equals("广东发展银行")) ? R.mipmap.guangfa :
                                                                                        (openBankName.equals("平安银行股份有限公司")) ? R.mipmap.pingan :
                                                                                                (openBankName.equals("招商银行")) ? R.mipmap.zhaoshang :
                                                                                                        (openBankName.equals("兴业银行")) ? R.mipmap.xingye :
                                                                                                                (openBankName.equals("上海浦东发展银行")) ? R.mipmap.pudong :
                                                                                                                        R.mipmap.youzheng;

    }

    /**
     * 设置背景图的选择
     */
    public static int bankBg(String openBankName) {
        // Same order and fallback as bankLog, so a bank added to one chain should go into both to
        // keep logo and background paired. The resource names differ between the two maps for some
        // banks, for example nonghang_icon versus nongye and pufa_icon versus pudong. Copy ids
        // from this chain rather than deriving them from bankLog.
        return (openBankName.equals("中国工商银行")) ? R.mipmap.gongshang_icon :
                (openBankName.equals("中国农业银行")) ? R.mipmap.nonghang_icon :
                        (openBankName.equals("中国银行")) ? R.mipmap.zhongguo_icon :
                                (openBankName.equals("中国建设银行")) ? R.mipmap.jianshe_icon :
                                        (openBankName.equals("交通银行")) ? R.mipmap.jiaotong_icon :
                                                (openBankName.equals("中信银行")) ? R.mipmap.zhongxin_icon :
                                                        (openBankName.equals("中国光大银行")) ? R.mipmap.guangda_icon :
                                                                (openBankName.equals("华夏银行")) ? R.mipmap.huaxia_icon :
                                                                        (openBankName.equals("中国民生银行")) ? R.mipmap.minsheng_icon :
                                                                                (openBankName.equals("广东发展银行")) ? R.mipmap.guangfa_icon :
                                                                                        (openBankName.equals("平安银行股份有限公司")) ? R.mipmap.pingan_icon :
                                                                                                (openBankName.equals("招商银行")) ? R.mipmap.zhaoshang_icon :
                                                                                                        (openBankName.equals("兴业银行")) ? R.mipmap.xingye_icon :
                                                                                                                (openBankName.equals("上海浦东发展银行")) ? R.mipmap.pufa_icon :
                                                                                                                        R.mipmap.youzheng_icon;
    }
}
