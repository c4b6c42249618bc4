/*
 * Null-or-empty string test, and truncation of a date-time string to its first ten characters.
 */
package com.belvifen.kqjr.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return null == str || str.equals("");
    }
    public static String cutTimeOfDate(String string){
        return string!=null?string.substring(0,10):null;
    }
}
