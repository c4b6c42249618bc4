/*
 * Masks the middle of a string with '*', keeping a given number of leading and trailing
 * characters.
 */
package com.belvifen.kqjr.utils;

public class BankCardReplace {

    /**
     * 替换指定位置字符串，中间替换为*
     */
    public static String getStarString(String content, int frontNum, int endNum) {
        // Out-of-range counts, or counts that together cover the whole string, return the input
        // unchanged; a null content throws NullPointerException.
        if (frontNum >= content.length() || frontNum < 0) {
            return content;
        }
        if (endNum >= content.length() || endNum < 0) {
            return content;
        }
        if (frontNum + endNum >= content.length()) {
            return content;
        }
        String starStr = "";
        // For "6222021234" with 4 and 2: 10-4-2 = 4 stars, giving "6222****34".
        for (int i = 0; i < (content.length() - frontNum - endNum); i++) {
            starStr = starStr + "*";
        }
        return content.substring(0, frontNum) + starStr
                + content.substring(content.length() - endNum, content.length());
    }
}
