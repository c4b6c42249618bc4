/*
 * Runs the leave-message activity under Robolectric to check three things: its static
 * mobile-number check against accepted and rejected samples, the order in which submit rejects
 * input (number first, then content), and that the back button finishes the form with
 * ismessageleaved set to false in the result.
 */
package com.zaltetro.lib;

import static com.zaltetro.lib.ui.activity.KFLeaveMessageActivity.isMobileNO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zaltetro.lib.ui.activity.KFLeaveMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The leave-message form's checks (the whole job runs in ChatTest). */
@RunWith(RobolectricTestRunner.class)
public class LeaveMessageTest {

    @Test
    public void mobileNumbers() {
        for (String ok : new String[]{"13812345678", "14512345678", "15012345678", "17012345678", "18912345678"}) {
            assertTrue(ok, isMobileNO(ok));
        }
        // Rejected samples: 10 and 12 digits, the 154, 128 and 166 prefixes, a trailing letter, a
        // leading space and the empty string.
        for (String bad : new String[]{"15412345678", "1381234567", "138123456789", "12812345678", "16612345678",
                "1381234567a", " 13812345678", ""}) {
            assertFalse(bad, isMobileNO(bad));
        }
    }

    @Test
    public void submitChecksNumberThenContentAndBackLeavesNothing() {
        // setup() runs the activity through to resumed, so its layout views exist for
        // findViewById.
        KFLeaveMessageActivity form = Robolectric.buildActivity(KFLeaveMessageActivity.class,
                new Intent().putExtra("workgroupname", "xinrencaifu")).setup().get();
        EditText mobile = form.findViewById(id(form, "zaltetro_leavemsg_mobile_value"));
        EditText content = form.findViewById(id(form, "zaltetro_leavemsg_content_value"));
        mobile.setText("1381234567");
        content.setText("请回电");
        form.findViewById(id(form, "zaltetro_leavemsg_submit_btn")).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        mobile.setText("13812345678");
        // The number is now valid, so the next toast can only come from the content check, and
        // whitespace-only content must count as empty.
        content.setText(" \n ");
        form.findViewById(id(form, "zaltetro_leavemsg_submit_btn")).performClick();
        assertEquals("留言内容不能为空", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit may close the form.
        assertFalse(form.isFinishing());

        form.findViewById(id(form, "zaltetro_titlebar_back_btn")).performClick();
        assertTrue(form.isFinishing());
        // The default is true, so a missing extra also fails this assertion.
        assertFalse(shadowOf(form).getResultIntent().getBooleanExtra("ismessageleaved", true));
    }

    /**
     * getIdentifier returns 0 for an unknown name, and findViewById then gives null.
     */
    private static int id(KFLeaveMessageActivity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }
}
