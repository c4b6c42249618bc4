/*
 * Checks an 18-character ID number: first its format with a regex, then the weighted check
 * character.
 */
package com.belvifen.kqjr.utils;

/**
 * 描述：18 位居民身份证号码校验 (前 17 位加权求和模 11 得校验码)
 */
public class IDIsRight {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    public static boolean iD(String source) {
        if (!source.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (source.charAt(i) - '0') * WEIGHT[i];
        }
        // For example, a weighted sum of 189 gives 189 % 11 = 2, which selects 'X', so the number
        // must end in X or x.
        return CHECK_CODE.charAt(sum % 11) == Character.toUpperCase(source.charAt(17));
    }
}
