/*
 * Exercises the password flows against a local API server that is started for each test instance
 * and stopped after each test. The reset case registers a phone and fills the reset screen. It
 * then asks for an SMS code, whose toast must name the phone's last four digits, and enters the
 * code the server recorded. The set-new-password screen is driven directly with a phone and code
 * in its intent. The change case goes from the account menu to the modify screen, and expects a
 * successful change to sign the user out, clear the stored gesture password and open the login
 * screen. After each change, the new password is checked on the server through the user-check
 * endpoint.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.LoginActivityTest.tap;
import static com.belvifen.kqjr.activity.LoginActivityTest.tapUntilToast;
import static com.belvifen.kqjr.activity.LoginActivityTest.type;
import static com.belvifen.kqjr.activity.RegisterActivityTest.sendSmsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.utils.UserUtil;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

/** A forgotten password is reset by SMS code; a logged-in user changes it and is logged out. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void forgottenPasswordIsResetWithCaptchaAndSmsCode() {
        String phone = "13800003001";
        Servers.register(api, phone);
        ResetPassWordActivity reset = Robolectric.buildActivity(ResetPassWordActivity.class,
                new Intent().putExtra("title", "忘记密码").putExtra("phone", phone)).setup().get();
        type(reset, R.id.setpwdactivity_password, "reset12345");
        // substring(7) of the 11-digit phone keeps its last four digits: 13800003001 gives 3001.
        sendSmsCode(api, reset.findViewById(R.id.restactivity_get_code), phone,
                "验证码已发送至您尾号为" + phone.substring(7) + "的手机,请注意查收");
        // getSmsCode reads the code the server recorded for the phone, so it can only come after
        // sendSmsCode.
        type(reset, R.id.restactivity_yanzengma, api.getSmsCode(phone));
        tapUntilToast(reset.findViewById(R.id.restactivity_ok), reset.getString(R.string.resetpasswordactivity_restok));
        assertTrue(reset.isFinishing());
        // The server's own check of the phone with the new password confirms the reset beyond the
        // toast.
        Servers.post(api, "/api/user/check", "phone", phone, "password", "reset12345");

        // the new-password screen takes the phone and code it is given
        Servers.post(api, "/api/sms/send", "phone", phone);
        SetNewPassWordActivity set = Robolectric.buildActivity(SetNewPassWordActivity.class,
                new Intent().putExtra("phone", phone).putExtra("code", api.getSmsCode(phone))).setup().get();
        type(set, R.id.setpwdactivity_password, "again12345");
        type(set, R.id.setpwdactivity_password_again, "again12345");
        tapUntilToast(set.findViewById(R.id.setpwdactivity_ok), set.getString(R.string.resetpasswordactivity_restok));
        assertTrue(set.isFinishing());
        Servers.post(api, "/api/user/check", "phone", phone, "password", "again12345");
    }

    @Test
    public void changedPasswordLogsOutAndReturnsToLogin() {
        String phone = "13800003002";
        Servers.logIn(api, phone);
        ChangePasswordActivity menu = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent().putExtra("phone", phone)).setup().get();
        tap(menu.findViewById(R.id.changepassword));
        // The intent started by the menu tap is reused to build the modify screen, so that screen
        // gets the same extras.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(AccountModifyPassWordActivity.class.getName(), next.getComponent().getClassName());

        AccountModifyPassWordActivity modify = Robolectric.buildActivity(AccountModifyPassWordActivity.class, next).setup().get();
        // A gesture password is stored in the Gusturesetting preferences first, so the test can
        // see the password change clear it.
        SharedPreferences gesture = modify.getSharedPreferences("Gusturesetting", 0);
        gesture.edit().putString("gesturePwd", "01258").commit();
        sendSmsCode(api, modify.findViewById(R.id.modifiy_activity_get_code), phone,
                "验证码已发送至您尾号为" + phone.substring(7) + "的手机,请注意查收");
        type(modify, R.id.modifiy_activity_input_code, api.getSmsCode(phone));
        type(modify, R.id.modifiy_activity_password, "change1234");
        type(modify, R.id.modifiy_activity_password_again, "change1234");
        // The same tap that shows the success toast must log the user out, drop gesturePwd, start
        // LoginActivity and finish the screen, as checked below.
        tapUntilToast(modify.findViewById(R.id.modifiy_activity_ok), modify.getString(R.string.resetpasswordactivity_restok));

        assertFalse(UserUtil.isLogined());
        assertNull(gesture.getString("gesturePwd", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(modify.isFinishing());
        Servers.post(api, "/api/user/check", "phone", phone, "password", "change1234");
    }
}
