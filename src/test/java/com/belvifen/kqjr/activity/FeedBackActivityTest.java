/*
 * Sends feedback through FeedBackActivity to a local API server and checks what the server stored.
 * The first test submits plain text, then text with a photo chosen in the photo picker, whose
 * result is handed back to the feedback screen. The second test covers the logged-out and
 * empty-text paths. The send helper fills in the text, submits, and taps the confirmation dialog
 * that dialog waits for. The field helper reads the server's private store by reflection to
 * compare the recorded rows and uploaded bytes.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.lling.photopicker.PhotoPickerActivity;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * Created with each test instance and stopped after each test.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void textAndTextWithAPhotoAreSentAndConfirmed() throws Exception {
        String userId = Servers.logIn(api, "13900001501").getUserId();
        FeedBackActivity text = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        send(text, "希望增加短期产品");
        // Tapping the confirmation's button finishes the screen.
        assertTrue(text.isFinishing());

        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "shot.png");
        photo.getParentFile().mkdirs();
        // A few bytes starting with the PNG signature are written; the upload is later compared
        // byte for byte with this file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        FeedBackActivity withPhoto = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        withPhoto.findViewById(R.id.image_more_feedback_photo).performClick();
        // The photo button starts the picker for a result, and its intent is reused to build the
        // picker activity.
        ShadowActivity.IntentForResult pick = shadowOf(withPhoto).getNextStartedActivityForResult();
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick.intent).setup().get();
        // The first child of the picker's content view is taken as its photo list.
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        Servers.idleUntil(() -> photos.getChildCount() == 1);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Hands the picker's result code and intent back to the feedback screen as the result of
        // the original request.
        shadowOf(withPhoto).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the three views share one debounced listener
        send(withPhoto, "截图里的按钮点不动");

        // store is a private field of the server, and feedback holds rows of user id, text and
        // upload key.
        Object store = field(api, "store");
        List<String[]> sent = field(store, "feedback");
        assertEquals(2, sent.size());
        // Text-only feedback records an empty third column.
        assertArrayEquals(new String[]{userId, "希望增加短期产品", ""}, sent.get(0));
        assertEquals("截图里的按钮点不动", sent.get(1)[1]);
        Map<String, byte[]> uploads = field(store, "uploads");
        // The second row's third column is the key of the uploaded file, whose bytes must equal
        // the photo written above.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), uploads.get(sent.get(1)[2]));
    }

    @Test
    public void emptyTextIsRefusedAndALoggedOutUserIsSentToLogIn() {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_feedback_content)).setText("没有登录");
        screen.findViewById(R.id.more_activity_feedback_submit).performClick();
        // Without a login, submitting starts AccountLoginActivity even though text was entered.
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Servers.logIn(api, "13900001502");
        screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Once logged in, submitting an empty field is refused with a toast.
        screen.findViewById(R.id.more_activity_feedback_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** Types text, taps submit, waits for the confirmation and taps its button. */
    private static void send(FeedBackActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_feedback_content)).setText(text);
        screen.findViewById(R.id.more_activity_feedback_submit).performClick();
        View dialog = dialog(screen);
        assertEquals("上传成功", ((TextView) dialog.findViewById(R.id.textView_message)).getText().toString());
        dialog.findViewById(R.id.button_center).performClick();
    }

    /** The view of the CommonDialog the screen shows, once it is there. */
    static View dialog(FragmentActivity screen) {
        // Idles until the CommonDialog fragment is added, then returns its view; other tests reuse
        // this helper.
        Servers.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG) != null);
        return screen.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG).getView();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the owner's own class, not its superclasses, and throws
        // NoSuchFieldException for an unknown name.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong expected type surfaces only where the caller uses the
        // value.
        return (T) field.get(owner);
    }
}
