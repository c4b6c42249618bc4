/*
 * Drives the app's update check in Robolectric against a local API server that each test starts
 * and tearDown stops. One test compares the installed version with the server's and expects only a
 * toast. The other rewrites the server's JSON data to offer a newer version. On the main screen,
 * the automatic check then shows a dialog whose left button finishes MainActivity. In the manual
 * check, the dialog's right button leads to a download and an install intent. The helpers find the
 * CommonDialog fragment by its tag in the given activity's support fragment manager.
 */
package com.belvifen.kqjr.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubserver.ApiServer;

/** UpdateControler's check, from the main screen (automatic) and from CheckUpdateActivity. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateActivityTest {
    /**
     * Assigned inside each test rather than at construction, since the newer-version test must
     * change the data file before its server starts.
     */
    private ApiServer api;

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void sameVersionIsLatest() {
        api = Servers.startApi();
        AppCompatActivity check = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
        assertEquals("已有版本1.2.7", ((TextView) check.findViewById(R.id.account_activity_update_number)).getText().toString());
        check.findViewById(R.id.update_activity_ok).performClick();
        // With the same version, the toast is the only visible result of the check; the condition
        // is re-evaluated until it holds.
        Servers.idleUntil(() -> "已是最新".equals(ShadowToast.getTextOfLatestToast()));
        // No CommonDialog fragment is added when nothing newer exists.
        assertNull(dialog(check));
    }

    @Test
    public void newerVersionOffersUpgradeThatDownloadsAndInstalls() throws IOException {
        api = startNewerServer("1.3.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity runs the check by itself at start, so the test only goes on once the dialog
        // fragment is present.
        Servers.idleUntil(() -> dialog(main) != null);
        // Declining with the left button on the main screen's dialog finishes MainActivity, as the
        // next assertion checks.
        dialog(main).getView().findViewById(R.id.button_left).performClick();
        assertTrue(main.isFinishing());

        AppCompatActivity check = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
        check.findViewById(R.id.update_activity_ok).performClick();
        Servers.idleUntil(() -> dialog(check) != null);
        assertEquals("发现新版本,是否立即升级?", text(dialog(check), R.id.textView_title));
        assertEquals("1. 修复已知问题\n2. 优化体验", text(dialog(check), R.id.textView_message));
        // The right button accepts, and the install intent is started only after the download, so
        // the test waits until a started activity is queued before taking it.
        dialog(check).getView().findViewById(R.id.button_right).performClick();
        Servers.idleUntil(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent install = shadowOf(check).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The intent's data URI is read as a local file path, and the file's bytes, decoded as
        // UTF-8, must spell the text expected for version 1.3.0.
        assertEquals("update package 1.3.0", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), UTF_8));
    }

    /** A stand-in server whose data offers the given version. */
    private static ApiServer startNewerServer(String version) throws IOException {
        // The server's data file comes from the stubserver.data property, with the default path
        // when it is unset; the value read here is kept so it can be put back.
        String data = System.getProperty("stubserver.data", "stubs/stubserver/data.json");
        JSONObject json = JSON.parseObject(new String(Files.readAllBytes(Paths.get(data)), UTF_8));
        // Only the name field under version changes; every other entry is written back as parsed.
        json.getJSONObject("version").put("name", version);
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, json.toJSONString().getBytes(UTF_8));
        System.setProperty("stubserver.data", file.toString());
        try {
            return Servers.startApi();
        } finally {
            System.setProperty("stubserver.data", data);
        }
    }

    private static Fragment dialog(AppCompatActivity activity) {
        // Returns null while no dialog has been added, which the idle conditions above rely on.
        return activity.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
    }

    private static String text(Fragment dialog, int id) {
        // The dialog must already have a created view.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
