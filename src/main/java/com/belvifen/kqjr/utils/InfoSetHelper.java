/*
 * Null-tolerant helpers that fill views with text, background resources and Fresco-loaded images,
 * and that parse rate strings into numbers, treating unparseable rates as 0.
 */
package com.belvifen.kqjr.utils;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 描述：控件辅助类
 */

public class InfoSetHelper {

    /**
     * Clears each view through setText, so null entries are skipped.
     */
    public static void restTextViewEmpty(TextView... texts) {
        for (int i = 0; i < texts.length; i++) {
            setText(texts[i], "");
        }
    }

    public static void setText(TextView text, String info) {
        if (text != null) {
            // Prefixing "" makes a null info show as the text "null".
            text.setText("" + info);
        }
    }

    public static void setSimpleDraweeViewImage(SimpleDraweeView sp_drawee, String url) {
        if (sp_drawee != null && url != null) {
            // The path first goes through ImageUrlLinkUtil.addWithUrl, which strips one leading
            // slash, before Uri.parse.
            FrescoHelper.loadImage(sp_drawee, Uri.parse(ImageUrlLinkUtil.addWithUrl(url)));
        }
    }

    /**
     * 设置背景
     *
     * @param image
     * @param _drawable
     */
    public static void setBackgroundImage(View image, int _drawable) {
        if (image != null) {
            image.setBackgroundResource(_drawable);
        }
    }

    //-------------------------Setting Info-----------------------------

    /**
     * 返回百分比
     *
     * @param rate
     * @return
     */
    public static double rateTo100(String rate) {
        // For "0.085" this gives about 8.5; unparseable input gives 0.
        return rateToFloat(rate) * 100;
    }

    /**
     * 返回利率
     *
     * @param rate
     * @return
     */
    public static double rateToFloat(String rate) {
        // Parse failures, including null input, print the stack trace and return 0.0.
        double _rate = 0.00;
        try {
            _rate = Double.parseDouble(rate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _rate;
    }
}
