/*
 * Robolectric tests of changing the bound card against a stub API server: choosing the new bank
 * and number, picking photos through the photo picker, uploading, and how other screens then treat
 * a card that is being changed. tap and photo drive ButterKnife-bound views, whose clicks stay off
 * until the main looper runs, so tap idles the looper first. A @Before resets ButterKnife's static
 * click switch, which a test can leave off, and stop() idles the looper before stopping the
 * server.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.BindCardTest.pick;
import static com.belvifen.kqjr.activity.BindCardTest.pickCity;
import static com.belvifen.kqjr.activity.PurseTest.await;
import static com.belvifen.kqjr.activity.PurseTest.start;
import static com.belvifen.kqjr.activity.PurseTest.text;
import static com.belvifen.kqjr.activity.PurseTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.db.Table_user;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;

import stubserver.ApiServer;

/** Changing the bound card: new bank and number, photos, upload; then the card shows as changing. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCardTest {
    /**
     * One server per test instance.
     */
    private final ApiServer api = Servers.startApi();

    /** ButterKnife turns its clicks back on from the main looper; a test that ended before that left them off. */
    @Before
    public void butterKnifeClicksOn() throws ReflectiveOperationException {
        // The switch is a static field, so the receiver is null; it is shared across every test in
        // this process.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stop() {
        // Pending main-looper tasks run while the server is still up, including the one that turns
        // ButterKnife's clicks back on.
        shadowOf(Looper.getMainLooper()).idle();
        api.stop();
    }

    /** Taps the photo box, picks the only picture in the stand-in picker and hands its result back. */
    private static void photo(Activity upload, int box) {
        tap(upload, box);
        // The photo box starts the picker for a result; its request code is needed to hand the
        // result back.
        ShadowActivity.IntentForResult request = shadowOf(upload).getNextStartedActivityForResult();
        PhotoPickerActivity picker = start(PhotoPickerActivity.class, request.intent);
        // The picker's first content child is its ListView, and the single picture written by
        // pictures() is row 0.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        // The picker's result goes straight to the upload screen under the original request code.
        shadowOf(upload).callOnActivityResult(request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A tap in a later frame than the one before (ButterKnife's click listeners ignore taps within one frame). */
    private static void tap(Activity activity, int id) {
        // Running the looper first lets ButterKnife turn clicks back on after the previous tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void pictures() {
        // The photo picker lists this public pictures folder, so one file there gives it exactly
        // one row.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try {
            Files.createDirectories(dir.toPath());
            Files.write(new File(dir, "card.jpg").toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            // An I/O failure fails the test rather than being declared.
            throw new AssertionError(e);
        }
    }

    @Test
    public void changedCardIsUploadedAndShowsAsChanging() {
        // The withdrawal is applied before the change, while the user holds a card.
        Table_user user = PurseTest.userWithCard(api, "13800007001", 100);
        Servers.post(api, "/openapi/withdrawal/apply", "userId", user.getUserId(), "amount", "1000");
        pictures();
        BankCardBindedActivity binded = start(BankCardBindedActivity.class, new Intent());
        await(() -> text(binded, R.id.tv_choose_card).equals("更换银行卡"));
        binded.findViewById(R.id.tv_choose_card).performClick();

        UpdateBankCardActivity update = start(UpdateBankCardActivity.class, shadowOf(binded).getNextStartedActivity());
        // Opening the change screen first starts the notice web page, and that start is consumed
        // here.
        assertTrue(shadowOf(update).getNextStartedActivity().getStringExtra("url").endsWith("/notice/h5.html"));
        await(PurseTest::quiet);
        // With the stub server's lists, province row 2 is 浙江省, city row 0 is 杭州市 and bank row 3 is
        // 中国建设银行.
        pick(update, R.id.txt_province, 2);
        pickCity(update, R.id.txt_city, 0);
        pick(update, R.id.txt_bankname, 3);
        assertEquals("浙江省 杭州市 中国建设银行", text(update, R.id.txt_province) + " " + text(update, R.id.txt_city)
                + " " + text(update, R.id.txt_bankname));
        type(update, R.id.edit_cardnumber, "6227001234567890123");
        update.findViewById(R.id.tijiao).performClick();

        // Submitting opens the upload screen with the change screen's intent.
        UploadBankCardActivity upload = start(UploadBankCardActivity.class, shadowOf(update).getNextStartedActivity());
        await(PurseTest::quiet);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.linear_notpay).getVisibility());
        photo(upload, R.id.sd_newbank_photos);
        tap(upload, R.id.btn_upload_newbankcard);
        // With only the new card's photo, the upload asks for the ID and old card photos.
        assertEquals("请上传手持身份证及原银行卡照片", ShadowToast.getTextOfLatestToast());
        photo(upload, R.id.sd_oldbank_photos);
        // After the old card photo is picked, its prompt text is hidden.
        assertEquals(View.GONE, upload.findViewById(R.id.txt_oldbankcard).getVisibility());
        tap(upload, R.id.btn_upload_newbankcard);
        await(upload::isFinishing);
        assertEquals("更换银行卡申请已提交", ShadowToast.getTextOfLatestToast());
        // A finished upload also finishes the change screen behind it.
        assertTrue(update.isFinishing());

        BankCardBindedActivity changing = start(BankCardBindedActivity.class, shadowOf(upload).getNextStartedActivity());
        // While the change is pending, the change-card button reads 银行卡更换中 and is disabled.
        await(() -> text(changing, R.id.tv_choose_card).equals("银行卡更换中"));
        assertFalse(changing.findViewById(R.id.tv_choose_card).isEnabled());
        PreRechargeActivity recharge = start(PreRechargeActivity.class, new Intent().putExtra("attestation", 1));
        await(PurseTest::quiet);
        recharge.findViewById(R.id.precharge_bt).performClick();
        // Recharging is refused while the card is being changed.
        assertEquals("银行卡正在更换中", ShadowToast.getTextOfLatestToast());
    }

    /** A free loopback port that nothing listens on: requests to it fail as with no network. */
    static int closedPort() {
        // Port 0 makes the system choose a free port; the socket closes on return, so nothing
        // listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void provincesAreAskedForAgainAfterAFailedRequest() {
        // The screen's first province request goes to a closed port and fails.
        System.setProperty(Config.SERVER_PROPERTY, "http://127.0.0.1:" + closedPort());
        UpdateBankCardActivity update = start(UpdateBankCardActivity.class, new Intent());
        await(PurseTest::quiet);
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl());
        // Opening the province picker asks the server again, now the real one, and row 1 appears.
        pick(update, R.id.txt_province, 1);
        assertEquals("广东省", text(update, R.id.txt_province));
    }

    @Test
    public void changeNeedsEveryFieldAndTheNewCardPhoto() {
        PurseTest.userWithCard(api, "13800007002", 0);
        UpdateBankCardActivity update = start(UpdateBankCardActivity.class, new Intent());
        await(PurseTest::quiet);
        type(update, R.id.edit_cardnumber, "6227001234567890123");
        pick(update, R.id.txt_province, 1);
        // Province and city are picked with pick alone here, since nothing is read from the city
        // wheel.
        pick(update, R.id.txt_city, 0);
        pick(update, R.id.txt_province, 2);
        // Picking a new province empties the chosen city.
        assertEquals("", text(update, R.id.txt_city));
        pick(update, R.id.txt_bankname, 3);
        update.findViewById(R.id.tijiao).performClick();
        // With the city empty, submit is refused.
        assertEquals("请填写相关信息", ShadowToast.getTextOfLatestToast());

        UploadBankCardActivity upload = start(UploadBankCardActivity.class, new Intent());
        await(PurseTest::quiet);
        // Started without the change screen's data, the upload screen hides this section.
        assertEquals(View.GONE, upload.findViewById(R.id.linear_notpay).getVisibility());
        tap(upload, R.id.btn_upload_newbankcard);
        // Uploading with no photos asks first for the new card's photo.
        assertEquals("请上传手持身份证及新银行卡照片", ShadowToast.getTextOfLatestToast());
    }
}
