/*
 * These tests cover the phone and password checks. The static checkCellphone returns a boolean.
 * with(context) starts a chain in which each check returns the chain when it passes, or null after
 * showing its message as a toast. complete runs a callback once every check has passed, and
 * with(context, false) fails without a toast.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.symenix.xinrencaifu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The phone and password rules the login, register and password screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void phoneIsElevenDigitsStartingWith13To19() throws Exception {
        for (String phone : new String[]{"13012345678", "15912345678", "19912345678"}) {
            assertTrue(phone, LoginCheckUtil.checkCellphone(phone));
        }
        // Rejects a second digit of 2, ten or twelve digits, a letter, and a leading "+".
        for (String phone : new String[]{"12012345678", "1301234567", "130123456789", "1301234567a", "+8613012345"}) {
            assertFalse(phone, LoginCheckUtil.checkCellphone(phone));
        }
        // checkPhone shows the format message even for an empty number.
        assertNull(LoginCheckUtil.with(context).checkPhone(""));
        assertEquals("请输入格式正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordRulesStopTheChainWithTheirMessage() throws Exception {
        LoginCheckUtil check = LoginCheckUtil.with(context);
        // Lengths 6 and 20 both pass without a toast, so both ends of the range are allowed.
        assertNotNull(check.checkPassWordLength("123456").checkPassWordLength("12345678901234567890"));
        assertEquals(0, ShadowToast.shownToastCount());
        // 5 and 21 characters fail, so the allowed length is 6 to 20.
        assertNull(check.checkPassWordLength("12345"));
        assertNull(check.checkPassWordLength("123456789012345678901"));
        assertEquals(context.getString(R.string.password_length_not_true), ShadowToast.getTextOfLatestToast());
        // Two different passwords end the chain with the "not same" message, and a null code ends
        // it with the "not input" message.
        assertNull(check.checkPassWordSame("abc123", "abc124"));
        assertEquals(context.getString(R.string.code_not_same), ShadowToast.getTextOfLatestToast());
        assertNull(check.checkCode(null));
        assertEquals(context.getString(R.string.code_not_input), ShadowToast.getTextOfLatestToast());

        boolean[] done = {false};
        // All four checks pass, so complete runs its callback.
        LoginCheckUtil.with(context).checkPhone("13012345678").checkCode("1234").checkPassWordSame("abc123", "abc123")
                .checkPassWordLength("abc123").complete(() -> done[0] = true);
        assertTrue(done[0]);
        // Resetting clears earlier toasts, so the count below reflects only the silent check.
        ShadowToast.reset();
        assertNull(LoginCheckUtil.with(context, false).checkPassWordLength("1"));
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
