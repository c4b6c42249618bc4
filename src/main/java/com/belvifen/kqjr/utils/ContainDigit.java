package com.belvifen.kqjr.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reports whether the string contains at least one ASCII digit 0–9 anywhere.
 */
public class ContainDigit {
    public static boolean containDigit(String source) {
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(source);
        return m.find();
    }
}
