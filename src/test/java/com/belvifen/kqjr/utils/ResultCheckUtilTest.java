/*
 * These tests cover how ResultCheckUtil handles reply codes and what an expired session does.
 * Changing the password through the API ends the login, and opening a screen then logs the user
 * out with a toast and a dialog. Each other code has its own result: true with nothing shown,
 * false with a dialog, or false with a toast. The login controller's codes are checked by logging
 * in until the expected toast appears. dialogMessage reads and dismisses the CommonDialog, so each
 * check starts with no dialog left over.
 */
package com.belvifen.kqjr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.AccountSettingActivity;
import com.belvifen.kqjr.activity.ChangePasswordActivity;
import com.belvifen.kqjr.activity.controler.LoginControler;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** An expired session logs the user out; the reply codes 1/9001/400/9004. */
@RunWith(RobolectricTestRunner.class)
public class ResultCheckUtilTest {
    /**
     * A new server for each test instance, closed in stop().
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void replyOf9998LogsTheUserOut() {
        String phone = "13800006001";
        Servers.logIn(api, phone);
        // the password is changed elsewhere, which ends every session of the account
        Servers.post(api, "/api/sms/send", "phone", phone);
        // The password change uses the SMS code the server recorded for this phone.
        Servers.post(api, "/api/user/update_pwd", "phone", phone, "password", "other12345", "vcode", api.getSmsCode(phone));

        // The screen's request is made with the now-invalid session, and the wait ends once its
        // reply has logged the user out.
        AccountSettingActivity screen = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        Servers.idleUntil(() -> !UserUtil.isLogined());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.please_login_again)));
        assertEquals(screen.getString(R.string.please_login_again), dialogMessage(screen));
    }

    @Test
    public void replyCodes() {
        Servers.logIn(api, "13800006002");
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Code "1" is success: true, with no dialog and no toast.
        assertTrue(ResultCheckUtil.check(screen, reply("1", "成功")));
        assertNull(dialogMessage(screen));
        assertNull(ShadowToast.getLatestToast());

        // Another code shows the server's message in a dialog, returns false and keeps the user
        // logged in.
        assertFalse(ResultCheckUtil.check(screen, reply("9003", "短信验证码错误")));
        assertEquals("短信验证码错误", dialogMessage(screen));
        assertTrue(UserUtil.isLogined());
        // Code 400 shows a fixed toast and ignores the server's message.
        assertFalse(ResultCheckUtil.check(screen, reply("400", "bad")));
        assertTrue(ShadowToast.showedToast("账号和密码不匹配,请重新输入!"));
        // With the Application as context, the server's message is shown as a toast.
        assertFalse(ResultCheckUtil.check(RuntimeEnvironment.getApplication(), reply("0", "昵称不能为空")));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        // the login's own codes: 9001 an unknown phone, 400 a wrong password, 9004 after five wrong ones
        LoginControler login = new LoginControler(screen);
        loginUntilToast(login, screen, "13800006999", Servers.PASSWORD, screen.getString(R.string.need_register));
        // Five wrong passwords each give the mismatch toast. The sixth attempt, even with the
        // right password, gives the too-many-attempts toast.
        for (int i = 0; i < 5; i++) {
            loginUntilToast(login, screen, "13800006002", "wrong12345", "账号或密码输入错误,请重新输入!");
        }
        loginUntilToast(login, screen, "13800006002", Servers.PASSWORD, "密码错误次数过多, 请通过短信验证码重置密码");
    }

    /**
     * Resetting first makes the wait match only a toast from this attempt.
     */
    private static void loginUntilToast(LoginControler login, ChangePasswordActivity host, String phone, String password, String toast) {
        ShadowToast.reset();
        login.requestLogin(host, phone, password, null);
        Servers.idleUntil(() -> ShadowToast.showedToast(toast));
    }

    /**
     * A reply body with only code and message set.
     */
    private static BaseResultBody reply(String code, String msg) {
        BaseResultBody body = new BaseResultBody();
        body.setCode(code);
        body.setMsg(msg);
        return body;
    }

    /** The message of the CommonDialog the screen shows, or null. */
    private static String dialogMessage(AppCompatActivity screen) {
        // Lets queued main-thread work run, so a dialog shown just before is attached before the
        // fragment lookup.
        Servers.idleUntil(() -> true);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        if (dialog == null) {
            return null;
        }
        String message = ((TextView) dialog.getView().findViewById(R.id.textView_message)).getText().toString();
        // Dismissing it right away means the next call finds no dialog unless a new one is shown.
        dialog.dismissAllowingStateLoss();
        screen.getSupportFragmentManager().executePendingTransactions();
        return message;
    }
}
