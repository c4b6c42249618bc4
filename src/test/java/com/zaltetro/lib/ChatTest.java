/*
 * These Robolectric tests cover the customer-service chat SDK, reached through the app's screens,
 * with an API server and a chat server started before each test and stopped after it. openChat
 * logs in, taps contact and then online service on the bank card screen, checks the started
 * intent, builds the chat screen and waits for the robot's greeting. The tests then send text and
 * emoji, resend after a reconnect, get robot answers, hand over to an agent, leave a message and
 * browse the FAQ. The SDK's view ids are looked up by resource name. Rows are found by the start
 * of their text, and links by the exact text their span covers. Reflection clears SDK singletons
 * and reads private fields.
 */
package com.zaltetro.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.BankCardBindedActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.ShowMyBankCardActivity;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.symenix.xinrencaifu.R;
import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.ui.activity.KFFAQDetailActivity;
import com.zaltetro.lib.ui.activity.KFLeaveMessageActivity;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.lib.xmpp.XmppTag;

import org.jivesoftware.smack.XMPPConnection;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import chatserver.ChatServer;
import stubserver.ApiServer;

/** The customer-service chat, opened as a person does from the app, against the stand-in chat server. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Both are set in start(). chat is replaced in the resend test, so stop() closes whichever
     * server is current.
     */
    private ApiServer api;
    private ChatServer chat;

    @Before
    public void start() {
        api = Servers.startApi();
        chat = Servers.startChat();
        // the SDK's singletons hold the Application of an earlier test
        setStatic(XmppTag.class, "instance", null);
        setStatic(KFSettingsManager.class, "instance", null);
    }

    @After
    public void stop() {
        chat.stop();
        api.stop();
    }

    /** Bank card screen: contact icon, "online service" in the popup; the robot's menu shows. */
    private KFChatActivity openChat(String phone) {
        // The contact popup's online-service entry starts the chat; the intent must carry the
        // workgroup name.
        Servers.logIn(api, phone);
        Activity cards = Robolectric.buildActivity(BankCardBindedActivity.class).setup().get();
        cards.findViewById(R.id.lianxikefu).performClick();
        tapOnlineService();
        Intent intent = chatStarted(cards);
        assertEquals("xinrencaifu", intent.getStringExtra("workgroupname"));
        KFChatActivity screen = Robolectric.buildActivity(KFChatActivity.class, intent).setup().get();
        Servers.idleUntil(() -> row(screen, "您好，我是智能客服") != null);
        return screen;
    }

    /** Taps "online service" in the contact popup just shown. */
    private static void tapOnlineService() {
        // The popup is the latest one the application shadow recorded, so this must follow the tap
        // that opened it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.zaixiankefu).performClick();
    }

    /** The chat that from has started, with the extras of KFAPIs.startChat. */
    private static Intent chatStarted(Activity from) {
        // Takes the next started intent off the queue, so each call checks a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(KFChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("客服小秘书", intent.getStringExtra("title"));
        assertNotNull(intent.getStringExtra("workgroupname"));
        return intent;
    }

    @Test
    public void opensFromBankCardScreenWithRobotMenu() {
        KFChatActivity screen = openChat("13900001301");
        assertEquals("客服小秘书", text(screen, "zaltetro_titlebar_title").toString());
        CharSequence menu = content(row(screen, "您好"));
        // The greeting is followed by the menu entries, one per line.
        assertTrue(menu.toString().startsWith("您好，我是智能客服，请点击您要咨询的问题：\n机器人服务\n转人工客服\n留言\n如何充值？"));
        assertNotNull(link(menu, "如何提现？"));
        // Robot messages carry the robot's nickname in the row.
        assertEquals("智能客服", ((TextView) row(screen, "您好").findViewById(id(screen, "zaltetro_message_item_agentnickname"))).getText().toString());
    }

    @Test
    public void otherThreePlacesStartTheChat() {
        Servers.logIn(api, "13900001302");
        Activity shown = Robolectric.buildActivity(ShowMyBankCardActivity.class).setup().get();
        shown.findViewById(R.id.lianxikefu).performClick();
        tapOnlineService();
        chatStarted(shown);

        // MoreActivity gets a "code" extra of 0.
        Activity more = Robolectric.buildActivity(MoreActivity.class, new Intent().putExtra("code", 0)).setup().get();
        more.findViewById(R.id.lianxikefu).performClick();
        tapOnlineService();
        chatStarted(more);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.button_group)).getChildAt(3).performClick(); // 我的
        assertEquals(3, ((ViewPager) main.findViewById(R.id.tablehost)).getCurrentItem());
        // The left area of the My tab fragment's title bar starts the chat; the fragment is found
        // among the manager's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                f.getView().findViewById(R.id.titleBar).findViewById(R.id.title_left_area).performClick();
            }
        }
        chatStarted(main);
    }

    @Test
    public void sendsTextAndEmojiAndResendsAfterScreenOnRelogin() {
        KFChatActivity screen = openChat("13900001303");
        EditText input = screen.findViewById(id(screen, "zaltetro_chat_input"));
        input.setText("你好");
        click(screen, "zaltetro_chat_send_btn");
        // The wait checks that the server received the message, not just that the screen shows it.
        Servers.idleUntil(() -> sent("你好"));
        View row = row(screen, "你好");
        // After a successful send, the row hides both its error icon and its progress indicator.
        assertEquals(View.GONE, row.findViewById(id(screen, "zaltetro_message_item_send_error")).getVisibility());
        assertEquals(View.GONE, row.findViewById(id(screen, "zaltetro_message_item_send_progress")).getVisibility());

        // emoji: face button, first face of the first page, send
        click(screen, "zaltetro_chat_face_btn");
        ViewPager faces = (ViewPager) screen.expressionPanel;
        Servers.idleUntil(() -> faces.getChildCount() > 0);
        GridView page = (GridView) faces.getChildAt(0);
        // Clicking position 0 of the first face page puts that face's code in the input. It is
        // sent as text, and the row shows it as one image span.
        page.performItemClick(null, 0, 0);
        click(screen, "zaltetro_chat_send_btn");
        Servers.idleUntil(() -> sent("appkefu_f000"));
        CharSequence face = content(row(screen, "appkefu_f000"));
        assertEquals(1, ((Spanned) face).getSpans(0, face.length(), ImageSpan.class).length);

        // the server goes away: the message fails and shows its error icon
        chat.stop();
        // Stopping the server ends the connection; the wait lasts until the connection is no
        // longer authenticated.
        Servers.idleUntil(() -> !loggedIn());
        input.setText("在吗");
        click(screen, "zaltetro_chat_send_btn");
        // A message sent while offline is still added as a row, with its error icon showing.
        Servers.idleUntil(() -> row(screen, "在吗") != null);
        View error = row(screen, "在吗").findViewById(id(screen, "zaltetro_message_item_send_error"));
        assertEquals(View.VISIBLE, error.getVisibility());

        // back again; the screen turning on logs the visitor in (KFScreenReceiver); resend from the icon
        chat = Servers.startChat();
        // The screen-on broadcast makes the SDK log in again. Only after that can the error icon's
        // confirmation dialog resend the message, after which the icon hides.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Servers.idleUntil(ChatTest::loggedIn);
        error.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Servers.idleUntil(() -> sent("在吗"));
        Servers.idleUntil(() -> row(screen, "在吗").findViewById(id(screen, "zaltetro_message_item_send_error"))
                .getVisibility() == View.GONE);
    }

    @Test
    public void robotAnswersTappedQuestion() {
        KFChatActivity screen = openChat("13900001304");
        // Tapping a menu link sends that question and adds it as the visitor's own row before the
        // robot answers.
        tap(screen, "您好", "如何充值？");
        Servers.idleUntil(() -> row(screen, "登录后进入“我的”页面，点击“充值”") != null);
        assertNotNull(row(screen, "如何充值？")); // the question, as the visitor's
    }

    @Test
    public void handsOverToAgentWhoseRepliesShowHisNickname() {
        KFChatActivity screen = openChat("13900001305");
        tap(screen, "您好", "转人工客服");
        assertNotNull(row(screen, "正在为您转接人工客服"));
        // agentSay is retried until it succeeds, since the agent can only reach the visitor by
        // nickname once the handover is in place.
        Servers.idleUntil(() -> chat.agentSay(XmppTag.getInstance(screen).getNickname(), "您好，我是张三"));
        Servers.idleUntil(() -> row(screen, "您好，我是张三") != null);
        assertEquals("客服张三", ((TextView) row(screen, "您好，我是张三")
                .findViewById(id(screen, "zaltetro_message_item_agentnickname"))).getText().toString());

        // his voice clip plays to its end; a second tap plays it again
        String clip = "/sdcard/zaltetro/clip.amr";
        // Registers the clip with a duration of 1000 ms and no prepare delay, so the shadow player
        // can play it and reach its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        chat.agentSay(XmppTag.getInstance(screen).getNickname(), clip);
        ListView list = screen.findViewById(id(screen, "zaltetro_chat_listview"));
        // The agent's voice message is the last row, and its voice view shows once the clip is
        // received.
        Servers.idleUntil(() -> list.getChildAt(list.getChildCount() - 1).findViewById(id(screen, "zaltetro_message_item_content_voice"))
                .getVisibility() == View.VISIBLE);
        View voice = list.getChildAt(list.getChildCount() - 1).findViewById(id(screen, "zaltetro_message_item_content_voice"));
        // The adapter's private player is read so the test can watch playback start and stop.
        MediaPlayer player = (MediaPlayer) getField(list.getAdapter(), "player");
        voice.performClick();
        Servers.idleUntil(player::isPlaying);
        Servers.idleUntil(() -> !player.isPlaying());
        // A second tap after playback ends starts it again.
        voice.performClick();
        Servers.idleUntil(player::isPlaying);
    }

    @Test
    public void leavesMessageFromRobotMenu() {
        KFChatActivity screen = openChat("13900001306");
        tap(screen, "您好", "留言");
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("xinrencaifu", intent.getStringExtra("workgroupname"));
        KFLeaveMessageActivity leave = Robolectric.buildActivity(KFLeaveMessageActivity.class, intent).setup().get();
        ((EditText) leave.findViewById(id(leave, "zaltetro_leavemsg_mobile_value"))).setText("13912345678");
        ((EditText) leave.findViewById(id(leave, "zaltetro_leavemsg_content_value"))).setText("请回电");
        leave.findViewById(id(leave, "zaltetro_leavemsg_reply_type_telephone")).performClick();
        leave.findViewById(id(leave, "zaltetro_leavemsg_submit_btn")).performClick();
        assertTrue(leave.isFinishing());
        Servers.idleUntil(() -> !chat.leftMessages.isEmpty());
        ChatServer.LeftMessage left = chat.leftMessages.get(0);
        // Choosing a telephone reply sends reply type 1, along with the workgroup, number and
        // text.
        assertEquals("xinrencaifu 13912345678 1 请回电", left.workgroup + " " + left.mobile + " " + left.replyType + " " + left.content);

        Intent result = shadowOf(leave).getResultIntent();
        assertTrue(result.getBooleanExtra("ismessageleaved", false));
        // Passing the leave-message result back to the chat screen adds the confirmation row.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, result);
        Servers.idleUntil(() -> row(screen, "留言已提交") != null);
    }

    @Test
    public void faqSectionsAndAnswers() {
        KFChatActivity screen = openChat("13900001307");
        // The title bar's right button shows the FAQ section list.
        click(screen, "zaltetro_titlebar_right_btn");
        ListView sections = screen.findViewById(id(screen, "zaltetro_chat_faq_list"));
        assertEquals(View.VISIBLE, sections.getVisibility());
        Servers.idleUntil(() -> sections.getChildCount() == 2);
        assertEquals("账户与安全", ((TextView) sections.getChildAt(1).findViewById(id(screen, "zaltetro_faq_question"))).getText());
        sections.getChildAt(0).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(KFFAQDetailActivity.class.getName(), intent.getComponent().getClassName());

        KFFAQDetailActivity detail = Robolectric.buildActivity(KFFAQDetailActivity.class, intent).setup().get();
        assertEquals("充值与提现", text(detail, "zaltetro_titlebar_title").toString());
        ExpandableListView list = detail.findViewById(id(detail, "zaltetro_faq_detail_list"));
        Servers.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("提现多久到账？", ((TextView) list.getChildAt(1).findViewById(id(detail, "zaltetro_faq_question"))).getText());
        // Expanding the second question adds its answer as a child row, so the visible rows go
        // from 2 to 3.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Servers.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("一般在1至2个工作日内到账。", ((TextView) list.getChildAt(2).findViewById(id(detail, "zaltetro_faq_answer"))).getText());
    }

    /** Robot messages: "NN:text" becomes a link showing text; the rest stays as it is. */
    @Test
    public void robotLinksParsed() {
        KFChatActivity screen = openChat("13900001308");
        // Only the part before the first colon of a line is removed: "104:几点到账？10:30前 (工作日)"
        // becomes a link over "几点到账？10:30前 (工作日)", and "05:联系我们" becomes one over "联系我们". The
        // third message has no robot prefix and stays plain.
        screen.appendMessage("robot_message:请选择：\n104:几点到账？10:30前 (工作日)\n05:联系我们", false);
        screen.appendMessage("robot_message:暂无答案。", false);
        screen.appendMessage("01:机器人服务", false);
        Servers.idleUntil(() -> row(screen, "暂无答案。") != null);
        CharSequence links = content(row(screen, "请选择"));
        assertEquals("请选择：\n几点到账？10:30前 (工作日)\n联系我们", links.toString());
        assertNotNull(link(links, "几点到账？10:30前 (工作日)"));
        assertNotNull(link(links, "联系我们"));
        assertEquals(2, links(links));
        assertEquals(0, links(content(row(screen, "暂无答案。"))));
        assertEquals(0, links(content(row(screen, "01:机器人服务")))); // not a robot message
    }

    /**
     * Each recorded visitor message has its body at index 2.
     */
    private boolean sent(String body) {
        for (String[] m : chat.visitorMessages) {
            if (m[2].equals(body)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the SDK's private connection by reflection. Logged in means a connection exists and is
     * authenticated.
     */
    private static boolean loggedIn() {
        try {
            Field f = XmppTag.class.getDeclaredField("connection");
            f.setAccessible(true);
            XMPPConnection c = (XMPPConnection) f.get(XmppTag.getInstance(RuntimeEnvironment.getApplication()));
            return c != null && c.isAuthenticated();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the link labelled label in the row whose text starts with start. */
    private static void tap(KFChatActivity screen, String start, String label) {
        // Calls the span's onClick directly instead of simulating a touch, then lets queued work
        // run.
        TextView view = row(screen, start).findViewById(id(screen, "zaltetro_message_item_content"));
        link(view.getText(), label).onClick(view);
        Servers.idleUntil(() -> true);
    }

    /**
     * getIdentifier returns 0 for an unknown name, and findViewById then returns null.
     */
    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static void click(Activity a, String name) {
        a.findViewById(id(a, name)).performClick();
    }

    private static CharSequence text(Activity a, String name) {
        return ((TextView) a.findViewById(id(a, name))).getText();
    }

    private static CharSequence content(View row) {
        // Assumes the row's context is the Activity, so its resources and package name can resolve
        // the id.
        return ((TextView) row.findViewById(id((Activity) row.getContext(), "zaltetro_message_item_content"))).getText();
    }

    /** The shown chat row whose text starts with start, or null. */
    private static View row(Activity a, String start) {
        // Searches only the rows currently laid out, so a row scrolled out of view returns null.
        ListView list = a.findViewById(id(a, "zaltetro_chat_listview"));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (content(row).toString().startsWith(start)) {
                return row;
            }
        }
        return null;
    }

    private static int links(CharSequence text) {
        // Plain text that is not Spanned counts as having no links.
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length : 0;
    }

    /** The link over exactly label, or null. */
    private static ClickableSpan link(CharSequence text, String label) {
        // The text must be Spanned, or the cast fails.
        Spanned s = (Spanned) text;
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(label)) {
                return span;
            }
        }
        return null;
    }

    /**
     * getDeclaredField finds only fields declared on the object's own class, not those inherited
     * from a superclass.
     */
    private static Object getField(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets a static field regardless of access; a missing field fails the test with an
     * AssertionError.
     */
    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
