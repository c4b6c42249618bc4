/*
 * Tests registration. A phone number is passed in as an intent extra, and the test gets an SMS
 * code through a captcha popup. The code and the password are then submitted, and the test checks
 * that the user is logged in and that the resend countdown runs out. sendSmsCode is static so that
 * other tests can reuse the captcha-and-SMS step. The captcha and SMS values are read back from
 * the stub server rather than from the screen.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.LoginActivityTest.tap;
import static com.belvifen.kqjr.activity.LoginActivityTest.tapUntilToast;
import static com.belvifen.kqjr.activity.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.utils.UserUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.ApiServer;

/** Register with a captcha, an SMS code and a password, then be logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void registerThroughCaptchaAndSmsCodeThenLoggedIn() {
        String phone = "13800001001";
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("default_phone", phone)).setup().get();
        // The default_phone extra fills in the phone field.
        assertEquals(phone, ((TextView) screen.findViewById(R.id.restactivity_phone)).getText().toString());

        TextView getCode = screen.findViewById(R.id.restactivity_get_code);
        // substring(7) keeps the last four digits, so "13800001001" gives "1001" in the toast.
        sendSmsCode(api, getCode, phone, "验证码已发送至您尾号为" + phone.substring(7) + "的手机,请注意查收");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds into the countdown, checking only the prefix lets the exact second vary.
        assertTrue(getCode.getText().toString().startsWith("重发(5"));

        // The SMS code is taken from what the stub server recorded as sent to this phone.
        type(screen, R.id.restactivity_yanzengma, api.getSmsCode(phone));
        type(screen, R.id.restactivity_password, "reg123456");
        tapUntilToast(screen.findViewById(R.id.restactivity_ok), "注册成功");
        assertTrue(screen.isFinishing());
        assertEquals(phone, UserUtil.getLoginedUser().getPhone());
        assertEquals(phone, screen.getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", null)); // sent with the push token
        // The new phone and password are posted to the stub's check endpoint after registration.
        Servers.post(api, "/api/user/check", "phone", phone, "password", "reg123456");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Sixty more seconds of looper time end the countdown, and the label returns to its
        // default text.
        assertEquals("获取验证码", getCode.getText().toString());
    }

    /**
     * Taps get-code, reads the captcha the popup shows (fetching the image the popup asks for, as
     * Fresco does not under Robolectric), confirms it and waits for the sent toast.
     */
    static void sendSmsCode(ApiServer api, View getCode, String phone, String sentToast) {
        tap(getCode);
        // The popup is looked up through the application shadow, since it is not a child view of
        // the screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        String captcha = captchaShownBy(api, content.findViewById(R.id.sd_image), phone);
        ((TextView) content.findViewById(R.id.et_yanzhengma)).setText(captcha);
        LoginActivityTest.tapUntilToast(content.findViewById(R.id.queren), sentToast);
        // The popup closes once the code has been sent.
        assertTrue(!popup.isShowing());
    }

    private static String captchaShownBy(ApiServer api, SimpleDraweeView image, String phone) {
        String uri = LoginActivityTest.shownUri(image);
        // The popup must ask for the captcha of this particular phone.
        assertTrue(uri.endsWith("/image/code/phone?phone=" + phone));
        // The image has to be fetched first, because getCaptchaCode then reads the code the stub
        // made for that request.
        Servers.get(uri);
        return api.getCaptchaCode(phone);
    }
}
