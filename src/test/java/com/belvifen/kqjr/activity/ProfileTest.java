/*
 * Covers the account screens against a local API server that is started for each test instance.
 * The tests cover avatar upload and nickname change on the settings screen, the more screen
 * showing them, a nickname refused while signed out, the invite QR code, sign-out, account
 * cancellation, and the real-name screen fed from an intent. Server state is read back through
 * property(), which posts the user's id and token to the property endpoint, so each change is
 * checked on the server as well as on screen. pickPhotoUntilToast completes the photo picker that
 * the settings screen starts for a result, and hands its result back as Android would.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.LoginActivityTest.shownUri;
import static com.belvifen.kqjr.activity.LoginActivityTest.tap;
import static com.belvifen.kqjr.activity.LoginActivityTest.tapUntilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.AbsActivity;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stubserver.ApiServer;

/** The account screens show and change nickname and avatar, the invite QR code, sign out, cancel. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void accountSettingChangesAvatarAndNicknameAndMoreShowsThem() throws Exception {
        Table_user user = Servers.logIn(api, "13800005001");
        // The nickname is set through the API before the screen opens, so the screen has to show
        // the server's value.
        Servers.post(api, "/openapi/user/updateNickName", "userId", user.getUserId(), "nickName", "阿福");
        AccountSettingActivity setting = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        TextView nickname = setting.findViewById(R.id.nickname);
        Servers.idleUntil(() -> "阿福".equals(nickname.getText().toString()));

        tap(setting.findViewById(R.id.account_photos));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The shezhitouxiang button in the avatar popup starts the photo picker for a result.
        tap(popup.getContentView().findViewById(R.id.shezhitouxiang));
        pickPhotoUntilToast(setting, "头像上传成功");
        // The avatar path read from the server must sit under the server's /upload/avatar/ path.
        // The same URI must be shown on screen and stored on the logged-in user.
        String avatar = property(user).getString("avatarPath");
        assertTrue(avatar.startsWith(api.getUrl() + "/upload/avatar/"));
        assertEquals(avatar, shownUri(setting.findViewById(R.id.account_photos)));
        assertEquals(avatar, UserUtil.getLoginedUser().getHeadUrl());

        tap(setting.findViewById(R.id.layout_nickname));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(SetAndChangeNickname.class.getName(), next.getComponent().getClassName());
        SetAndChangeNickname name = Robolectric.buildActivity(SetAndChangeNickname.class, next).setup().get();
        ((TextView) name.findViewById(R.id.et_nickname)).setText(" 小满 ");
        tapUntilToast(name.findViewById(R.id.assure), "昵称设置成功");
        assertTrue(name.isFinishing());
        // nickname belongs to the settings screen built earlier, so this shows that the change
        // reaches a screen that was already open.
        assertEquals("小满", nickname.getText().toString());
        assertEquals("小满", property(user).getString("nickname"));

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("code", 0)).setup().get();
        TextView phone = more.findViewById(R.id.phonenumber);
        // The masked phone keeps its first three and last four digits: 13800005001 becomes
        // 138****5001.
        Servers.idleUntil(() -> "138****5001".equals(phone.getText().toString()));
        assertEquals(avatar, shownUri(more.findViewById(R.id.account_photos)));
    }

    @Test
    public void nicknameTheServerRefusesKeepsTheScreen() {
        UserUtil.exitLoginedUser(); // signed out: the server answers that the login has lapsed
        SetAndChangeNickname name = Robolectric.buildActivity(SetAndChangeNickname.class).setup().get();
        ((TextView) name.findViewById(R.id.et_nickname)).setText("小满");
        // The refusal comes back as the please_login_again toast. The success toast must not
        // appear and the screen must stay open.
        tapUntilToast(name.findViewById(R.id.assure), name.getString(R.string.please_login_again));
        assertFalse(ShadowToast.showedToast("昵称设置成功"));
        assertFalse(name.isFinishing());
    }

    @Test
    public void inviteQrCodeSignOutAndCancelTheAccount() throws Exception {
        Table_user user = Servers.logIn(api, "13800005002");
        AccountSettingActivity setting = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.myQR));
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(QyCodeActivity.class.getName(), next.getComponent().getClassName());
        QyCodeActivity qr = Robolectric.buildActivity(QyCodeActivity.class, next).setup().get();
        ImageView code = qr.findViewById(R.id.QR);
        Servers.idleUntil(() -> code.getDrawable() != null);
        // The bitmap's width × height pixels are copied into an int array, which ZXing reads as
        // luminance and decodes back to the link text.
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The link is the server URL plus the invite page, with the user's uuid as invateCode.
        assertEquals(api.getUrl() + "/invite/register.html?invateCode=" + property(user).getString("uuid"), link);

        // One tap on sign out must show the toast, leave no logged-in user and finish the screen.
        tapUntilToast(setting.findViewById(R.id.account_setting_activity_sign_out), "退出账号成功");
        assertFalse(UserUtil.isLogined());
        assertTrue(setting.isFinishing());

        // cancelling an account without money or real name removes it on the server and signs out
        Servers.logIn(api, "13800005003");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("code", 0)).setup().get();
        tap(more.findViewById(R.id.logoutuser));
        // logoutuser opens a confirmation dialog. Its positive button starts the cancellation, and
        // the screen finishes once that completes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Servers.idleUntil(more::isFinishing);
        assertFalse(UserUtil.isLogined());
        Servers.register(api, "13800005003"); // the phone is free again
    }

    @Test
    public void realNameShowsTheDataItIsGiven() {
        // putJsonDataToIntent places the JSON on the intent, so this screen needs no server call
        // and shows only these values.
        Intent intent = AbsActivity.putJsonDataToIntent(JSONObject.parseObject("{\"userVO\":{\"attestation\":1,"
                + "\"phone\":\"13800005004\",\"realname\":\"张三\",\"gender\":\"0\",\"identification\":\"110101199001011234\"}}"),
                new Intent(RuntimeEnvironment.getApplication(), RealNameActivity.class));
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class, intent).setup().get();
        assertEquals("13800005004", text(screen, R.id.activity_more_already_certified_account_phone));
        assertEquals("张三", text(screen, R.id.textView_account_name));
        // Attestation 1 is shown as 已认证.
        assertEquals("已认证", text(screen, R.id.activity_certification_status));
        // A gender of "0" is shown as 女.
        assertEquals("女", text(screen, R.id.activity_more_already_certified_account_Gender));
        assertEquals("110101199001011234", text(screen, R.id.activity_more_already_certified_account_ID));
    }

    /**
     * Posts userId and access_token to the property endpoint and returns the userVO object from
     * the reply.
     */
    private JSONObject property(Table_user user) {
        return Servers.post(api, "/openapi/user/property/v2", "userId", user.getUserId(),
                "access_token", user.getAccess_token()).getJSONObject("userVO");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The picker the screen started lists a real image under Pictures; a tap on it returns its path. */
    private static void pickPhotoUntilToast(Activity screen, String toast) throws Exception {
        // Takes the for-result intent that the screen started. It builds the picker and is passed
        // back with the result, so the screen can match the result to its request.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the directory already exists, hence the isDirectory check.
        assertTrue(pictures.mkdirs() || pictures.isDirectory());
        // A 16×16 RGB PNG named me.png gives the picker one real image to list.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "me.png"));
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, started.intent).setup().get();
        // The first child of the picker's content view is taken as its ListView, and clicking its
        // first item sets the picker's result.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Toasts are reset before the result is delivered, so showedToast can only match a toast
        // shown after the pick.
        ShadowToast.reset();
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Servers.idleUntil(() -> ShadowToast.showedToast(toast));
    }
}
