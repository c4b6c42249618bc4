/*
 * Normalizes an image path by removing one leading slash, and logs the result.
 */
package com.belvifen.kqjr.utils;

import android.text.TextUtils;

public class ImageUrlLinkUtil {
    private static final String TAG = ImageUrlLinkUtil.class.getSimpleName();
    public static String addWithUrl(String url) {
        // Concatenation turns a null url into the text "null" rather than failing.
        String link = "" + url;
        if (!TextUtils.isEmpty(link)) {
            // Only the first character is checked, so "//a.png" becomes "/a.png".
            if (link.substring(0, 1).equals("/")) {
                link = link.substring(1);
            }
        }
        if (link.indexOf("") != -1 || link.indexOf("http://") != -1) {

        } else {
            link = "" + link;
        }
        LogUtil.e(TAG,link);
        return link;
    }
}
