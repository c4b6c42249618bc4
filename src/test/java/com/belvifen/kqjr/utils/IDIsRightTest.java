/*
 * Plain JUnit tests, with no Android runtime, of the checks on an ID number, a phone number and a
 * name.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The checks the bind-card screens make before sending name, ID number and phone. */
public class IDIsRightTest {

    @Test
    public void idNumberPhoneAndNameChecks() {
        // An 18-character number passes when its last character matches the computed check digit,
        // and that character may be X in either case.
        assertTrue(IDIsRight.iD("11010519491231002X"));
        assertTrue(IDIsRight.iD("11010519491231002x"));
        assertTrue(IDIsRight.iD("440304199001011233"));
        assertFalse(IDIsRight.iD("440304199001011234")); // wrong check digit
        // Seventeen digits fail, and so does a letter anywhere before the last place.
        assertFalse(IDIsRight.iD("44030419900101123"));
        assertFalse(IDIsRight.iD("4403041990010112A3"));

        // Eleven digits starting with 13 or 17 pass, but 12 does not. Ten or twelve digits fail.
        assertTrue(PhoneIsRight.phoneIsRight("13812345678"));
        assertTrue(PhoneIsRight.phoneIsRight("17712345678"));
        assertFalse(PhoneIsRight.phoneIsRight("12812345678"));
        assertFalse(PhoneIsRight.phoneIsRight("1381234567"));
        assertFalse(PhoneIsRight.phoneIsRight("138123456789"));

        // A name containing any digit is caught.
        assertFalse(ContainDigit.containDigit("张三"));
        assertTrue(ContainDigit.containDigit("张3"));
    }
}
