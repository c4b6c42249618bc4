/*
 * Tests the gesture lock screens by drawing on GestureLockView with synthetic touches. Each test
 * checks the status text, the Gusturesetting preferences and the pattern held by the server. A
 * pattern is stored as the digits of the grid points it joins, numbered 0 to 8 row by row, so
 * drawing 0,1,2,5,8 stores "01258". The tests cover setting a pattern and then unlocking,
 * resetting it and switching it off from the settings screen behind a login-password dialog, and
 * the four-point and must-match rules. pattern reads the server's copy, and draw turns point
 * indices into touch coordinates.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.LoginActivityTest.tap;
import static com.belvifen.kqjr.activity.LoginActivityTest.tapUntilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.symenix.xinrencaifu.R;
import com.wangnan.library.GestureLockView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/** Set the gesture lock, unlock with it, reset it, turn it off; the drawing rules. */
@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void setAfterLoginThenUnlockAtStart() {
        Servers.logIn(api, "13800004001");
        // With these extras, a completed pair of drawings goes on to MainActivity.
        AddGestureActivity add = Robolectric.buildActivity(AddGestureActivity.class,
                new Intent().putExtra("check", "open").putExtra("logined", 0)).setup().get();
        // The first drawing only asks for the repeat.
        draw(add, 0, 1, 2, 5, 8);
        assertEquals("请再次绘制手势密码", status(add));
        draw(add, 0, 1, 2, 5, 8);
        Servers.idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        // The drawing is also saved locally as its joined point indices.
        assertEquals("01258", add.getSharedPreferences("Gusturesetting", 0).getString("gesturePwd", null));

        GestureLoginActivity unlock = Robolectric.buildActivity(GestureLoginActivity.class).setup().get();
        draw(unlock, 0, 3, 6, 7, 8);
        // A different pattern shows the error and starts nothing.
        assertEquals("密码错误，请重新绘制", status(unlock));
        assertNull(shadowOf(unlock).getNextStartedActivity());
        draw(unlock, 0, 1, 2, 5, 8);
        assertEquals(MainActivity.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void settingsResetTheGestureAndTurnItOff() {
        Table_user user = Servers.logIn(api, "13800004002");
        // The pattern is set on the server directly, so the settings screen finds it when it
        // loads.
        Servers.post(api, "/openapi/pattern/set", "userId", user.getUserId(), "pattern", "0123",
                "access_token", user.getAccess_token());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Gusturesetting", 0);
        prefs.edit().putString("ANDROID_VERSION", PassWordSettingActivity.passwordDigest(Servers.PASSWORD)).commit(); // kept by LoginActivity's login

        PassWordSettingActivity settings = Robolectric.buildActivity(PassWordSettingActivity.class,
                new Intent().putExtra("phone", user.getPhone())).setup().get();
        Switch open = settings.findViewById(R.id.switch_open);
        // The switch turns on once the server's pattern arrives, and that pattern is copied into
        // the preferences, as the next assertions check.
        Servers.idleUntil(open::isChecked);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.updateguesturepassword).getVisibility());
        assertEquals("0123", prefs.getString("gesturePwd", null));

        // reset: the login password opens the reset screen, which stores the new drawing
        tap(settings.findViewById(R.id.updateguesturepassword));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_input_loginpwd)).setText("wrong0000");
        tapUntilToast(dialog.findViewById(R.id.btn_nowsetgesture), "登录密码不正确，请重新输入");
        ((TextView) dialog.findViewById(R.id.edit_input_loginpwd)).setText(Servers.PASSWORD);
        tap(dialog.findViewById(R.id.btn_nowsetgesture));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ResetGesturePwdActivity.class.getName(), next.getComponent().getClassName());
        ResetGesturePwdActivity reset = Robolectric.buildActivity(ResetGesturePwdActivity.class, next).setup().get();
        // Four points are enough; two equal drawings save the pattern both in the preferences and
        // on the server.
        draw(reset, 6, 7, 8, 5);
        draw(reset, 6, 7, 8, 5);
        Servers.idleUntil(reset::isFinishing);
        assertEquals("6785", prefs.getString("gesturePwd", null));
        assertEquals("6785", pattern(user));

        // off: the switch asks for the login password, then the server forgets the pattern
        tap(open);
        dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_input_loginpwd)).setText(Servers.PASSWORD);
        tap(dialog.findViewById(R.id.btn_nowsetgesture));
        // Turning the lock off clears the server's pattern, unchecks the switch, hides the reset
        // row and removes the local copy.
        Servers.idleUntil(() -> pattern(user) == null);
        assertFalse(open.isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.updateguesturepassword).getVisibility());
        assertNull(prefs.getString("gesturePwd", null));
        tap(open); // on again: the set screen opens
        assertEquals(AddGestureActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bothDrawingsMustMatchAndJoinFourPoints() {
        Table_user user = Servers.logIn(api, "13800004003");
        AddGestureActivity add = Robolectric.buildActivity(AddGestureActivity.class).setup().get();
        ResetGesturePwdActivity reset = Robolectric.buildActivity(ResetGesturePwdActivity.class).setup().get();
        for (Activity screen : new Activity[]{add, reset}) {
            // Three points are rejected before any repeat is asked for.
            draw(screen, 0, 1, 2);
            assertEquals(" 至少连接4个点，请重新绘制", status(screen));
            draw(screen, 0, 4, 8, 7);
            assertEquals("请再次绘制手势密码", status(screen));
            // A second drawing that differs (ending on 5 instead of 7) is rejected, while the
            // first drawing stays in place.
            draw(screen, 0, 4, 8, 5);
            assertEquals("与首次绘制不一致，请重新绘制", status(screen));
            // Lets pending work run, so that any save would have reached the server before the
            // null check.
            Servers.idleUntil(() -> true);
            assertNull(pattern(user));
            assertFalse(screen.isFinishing());
        }
        draw(add, 0, 4, 8, 7); // still compared with the first drawing
        Servers.idleUntil(add::isFinishing);
        assertEquals("0487", pattern(user));
    }

    private String pattern(Table_user user) {
        JSONObject vo = Servers.post(api, "/openapi/pattern/get", "userId", user.getUserId()).getJSONObject("appPatternVO");
        // When appPatternVO is absent, the server holds no pattern and null is returned.
        return vo == null ? null : vo.getString("pattern");
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt_gesture_status)).getText().toString();
    }

    /** A finger put down on the first point and dragged over the others of the 3x3 grid. */
    static void draw(Activity screen, int... points) {
        GestureLockView view = screen.findViewById(R.id.gv_gestureview);
        // The grid is taken as a centred square of the smaller side split into three; the view
        // must already be laid out, hence the positive-size check.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        assertTrue(cell > 0);
        long down = SystemClock.uptimeMillis();
        // Sends points.length + 1 events: down on the first point, a move to each later point, and
        // up again at the last point.
        for (int i = 0; i <= points.length; i++) {
            int point = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Centre of the cell in column point % 3 and row point / 3; e.g. on a 300x300 view the
            // cell is 100, so point 5 gives x = 250 and y = 150.
            float x = (view.getWidth() - 3 * cell) / 2 + cell * (point % 3 + 0.5f);
            float y = (view.getHeight() - 3 * cell) / 2 + cell * (point / 3 + 0.5f);
            // Event times step by 20 ms from the down time, and each event is recycled after
            // dispatch.
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
