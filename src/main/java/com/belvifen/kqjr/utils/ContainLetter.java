/*
 * Reports whether a string contains at least one ASCII letter.
 */
package com.belvifen.kqjr.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainLetter {
    public static boolean ContainLetter(String source){
        Pattern p = Pattern.compile("[a-zA-Z]");
        Matcher m = p.matcher(source);
        // find() succeeds on any single match: "12a3" gives true, "123" false.
        return m.find();
    }
}
