/*
 * Plain JUnit tests of the income calculation and the amount and rate formatting.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IncomeCalculateUtilTest {

    @Test
    public void incomeIsRoundedDownToTheCentAndAmountsShowTheirCents() {
        // Income is principal × rate × days / 365, cut down to the cent: 10000 × 0.08 × 365 / 365
        // = 800, and 5000 × 0.1 × 30 / 365 = 41.0958…, which becomes 41.09.
        assertEquals(800.00, IncomeCalculateUtil.calculate("10000", "0.08", "365"), 0);
        assertEquals(41.09, IncomeCalculateUtil.calculate("5000", "0.1", "30"), 0); // 41.0958...
        // The rate string comes from a double sum that may not print as exactly "0.12", and the
        // result still rounds down to 98.63 (10000 × 0.12 × 30 / 365 = 98.630…). An empty
        // principal gives 0.
        assertEquals(98.63, IncomeCalculateUtil.calculate("10000", (0.10 + 0.02) + "", "30"), 0);
        assertEquals(0, IncomeCalculateUtil.calculate("", "0.08", "365"), 0);

        // Amounts arrive in cents and show two decimals: "12345" is "123.45" and "5" is "0.05". A
        // non-number gives "".
        assertEquals("123.45", ProductUtil.displayAmount("12345"));
        assertEquals("0.05", ProductUtil.displayAmount("5"));
        assertEquals("", ProductUtil.displayAmount("abc"));
        // displayRate drops trailing zeros (0.085 is "8.5%"), while displayRateTwo always shows
        // two decimals (0.12 is "12.00%").
        assertEquals("8.5%", ProductUtil.displayRate(0.085));
        assertEquals("12.00%", ProductUtil.displayRateTwo(0.12));
    }
}
