/*
 * Tests the message screens against a per-test ApiServer. The my tab opens MessageActivity, whose
 * personal and system lists open a message page from their rows. Further tests cover paging of the
 * personal list, and a row's text expanding and collapsing on its own. Lists are read and driven
 * through CouponTest's list, shown, pull and refreshing helpers. find picks a fragment by class,
 * and url reads the url extra of the next activity started from the application. message adds
 * personal messages for a phone through the server.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.CouponTest.pull;
import static com.belvifen.kqjr.activity.CouponTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.fragment.MyFragment;
import com.belvifen.kqjr.activity.fragment.PersonalMessagesFragment;
import com.belvifen.kqjr.activity.fragment.SystemMessagesFragment;
import com.belvifen.kqjr.adapter.MessageActivityAdapter;
import com.belvifen.kqjr.bean.valueobject.Messages;
import com.belvifen.kqjr.config.Config;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void myTabOpensMessagesAndAMessageOpensItsPage() {
        Servers.logIn(api, "13900001301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment my = find(main, MyFragment.class);
        my.getView().findViewById(R.id.title_right_area).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView personal = CouponTest.list(find(screen, PersonalMessagesFragment.class));
        RecyclerView system = CouponTest.list(find(screen, SystemMessagesFragment.class));
        // A newly logged-in user here has one personal message, the welcome, and three system
        // messages.
        Servers.idleUntil(() -> personal.getChildCount() == 1 && system.getChildCount() == 3);
        assertTrue(shown(personal), shown(personal).endsWith("|欢迎注册, 新手礼包已发放到您的账户。|"));
        assertTrue(shown(system), shown(system).contains("|平台已完成银行存管系统升级,资金更安全。|"));
        personal.getChildAt(0).performClick();
        // Personal rows open the page with type=2 and system rows with type=1, each with a numeric
        // msgId; only the question mark is escaped in the pattern.
        assertTrue(url().matches(Config.getServer() + "/message/message.html\\?msgId=\\d+&type=2"));
        system.getChildAt(2).performClick();
        assertTrue(url().matches(Config.getServer() + "/message/message.html\\?msgId=\\d+&type=1"));
    }

    @Test
    public void personalMessagesLoadTheNextPageUntilTheLast() {
        // Ten added messages plus the welcome make 11. The first page shows 10, one pull up loads
        // the 11th, and a further pull loads nothing and shows the all-loaded toast. A pull down
        // refreshes back to 10.
        message(Servers.logIn(api, "13900001302").getPhone(), 10);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView personal = CouponTest.list(find(screen, PersonalMessagesFragment.class));
        Servers.idleUntil(() -> personal.getAdapter().getItemCount() == 10);
        // As used here, a pull of -400 asks for the next page and a pull of 400 refreshes.
        pull(personal, -400);
        Servers.idleUntil(() -> personal.getAdapter().getItemCount() == 11);
        pull(personal, -400);
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
        assertEquals(11, personal.getAdapter().getItemCount());
        pull(personal, 400);
        // Also waits for refreshing to end, so the test does not finish while a refresh is still
        // running.
        Servers.idleUntil(() -> personal.getAdapter().getItemCount() == 10 && !CouponTest.refreshing(personal));
    }

    @Test
    public void aTappedMessageOpensOnItsOwnRow() {
        Servers.logIn(api, "13900001303");
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        List<Messages.MsgPageVOBean.ContentBean> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(new Messages.MsgPageVOBean.ContentBean());
            rows.get(i).setCreateTime("2017-08-01 10:00:00");
            rows.get(i).setContent("平台已完成银行存管系统升级,资金更安全。第一行\n第二行\n第三行\n第四行");
        }
        // The adapter is fed two identical four-line rows directly and shown in a bare
        // RecyclerView, so no server data is involved.
        MessageActivityAdapter adapter = new MessageActivityAdapter(screen);
        adapter.setList_items(rows);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        Servers.idleUntil(() -> list.getChildCount() == 2);
        TextView first = list.getChildAt(0).findViewById(R.id.expandable_text);
        TextView second = list.getChildAt(1).findViewById(R.id.expandable_text);
        first.performClick();
        second.performClick();
        // Both rows must be expanded after one tap each, so tapping the second did not collapse
        // the first.
        assertTrue(String.valueOf(first.getMaxLines()), first.getMaxLines() > 4);
        assertTrue(String.valueOf(second.getMaxLines()), second.getMaxLines() > 4);
        first.performClick();
        // A second tap on the first row collapses it to 2 lines.
        assertEquals(2, first.getMaxLines());
    }

    private static Fragment find(android.support.v4.app.FragmentActivity host, Class<?> type) {
        // Returns the first attached fragment of the given class, or fails with that class in the
        // message.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type);
    }

    private static String url() {
        // Reads from the application's shadow, where the message rows' starts are recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
    }

    /** count more messages for phone: the payment provider's authorization page writes one each time. */
    private void message(String phone, int count) {
        // One config request per message, so count requests add count messages.
        for (int i = 0; i < count; i++) {
            Servers.get(api.getUrl() + "/api/user/config?mobile=" + phone);
        }
    }
}
