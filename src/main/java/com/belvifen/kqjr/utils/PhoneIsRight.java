/*
 * Checks for an 11-character number starting with 1.
 */
package com.belvifen.kqjr.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneIsRight{
    public static boolean phoneIsRight(String source){
        // Unlike LoginCheckUtil.checkCellphone, this character class has no 6 or 9.
        Pattern p = Pattern.compile("^1[3,5,8,4,7]\\d{9}$");
        Matcher matcher = p.matcher(source);
        return matcher.matches();

    }
}
