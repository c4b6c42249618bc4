/*
 * Runs the invite flow against an ApiServer that each test starts and stops. The first test logs
 * an inviter in and registers a friend with the inviter's uuid as invite code. It binds a card,
 * tops up and places an order for the friend, all through direct requests. It then checks that
 * InviteActivity shares nothing while its server is unreachable, shares the invite link once
 * loaded, and that InviteRecordActivity lists the friend's purchase. The second test checks that
 * an invitee with no purchase is counted with a zero reward and no rows.
 */
package com.belvifen.kqjr.activity;

import static com.belvifen.kqjr.activity.CouponTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.config.Config;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    /**
     * JUnit builds a new instance for each test method, so this initializer gives every test its
     * own server, which stop then shuts down.
     */
    private final ApiServer api = Servers.startApi();

    @After
    public void stop() {
        api.stop();
    }

    @Test
    public void inviteLinkIsSharedAndAnInviteesPurchaseShowsInTheRecords() {
        // The uuid from the property endpoint is the inviter's invite code; the friend registers
        // with it, and it ends the expected share link.
        String uuid = uuid(Servers.logIn(api, "13900001401").getUserId());
        String friend = invite("13900001402", uuid);
        Servers.post(api, "/openapi/user/bank", "userId", friend, "real_name", "张三", "idCard", "110101199001011234",
                "bankCard", "6222020000001402", "parentBankId", "0102", "parentBankName", "中国工商银行", "cityId", "1000");
        Servers.get(api.getUrl() + "/api/recharge?mobile=13900001402&amount=10000"); // the payment provider's page
        Servers.post(api, "/openapi/orderform/order", "userId", friend, "productId", "1", "amount", "10000", "userRedPacketIds", "");

        // while the link cannot be had (the requests fail), a tap shares nothing
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl() + "/none");
        // Built while the server property points under a /none path, so this activity's requests
        // for the link fail.
        InviteActivity failed = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Idles until half a second of wall-clock time has passed, giving the failing requests
        // time to complete before the tap.
        long until = System.currentTimeMillis() + 500;
        Servers.idleUntil(() -> System.currentTimeMillis() > until);
        // The last shared map is kept so that assertSame can show the tap below shared nothing:
        // any share would replace it, even one with equal contents.
        Map<String, Object> before = OnekeyShare.getLastShared();
        failed.findViewById(R.id.bt).performClick();
        assertSame(before, OnekeyShare.getLastShared());
        assertEquals("邀请链接尚未获取到", ShadowToast.getTextOfLatestToast());
        // Restored before the next activity is built, because that one must reach the server to
        // get the link.
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl());

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // With a server at some base URL, the expected link is that base plus the register page,
        // with the inviter's uuid as invateCode.
        String link = api.getUrl() + "/invite/register.html?invateCode=" + uuid;
        // Taps again on every pass, because a tap made before the link arrives shares nothing; the
        // wait ends once a share carries this exact url.
        Servers.idleUntil(() -> {
            invite.findViewById(R.id.bt).performClick();
            return OnekeyShare.getLastShared() != null && link.equals(OnekeyShare.getLastShared().get("url"));
        });
        Map<String, Object> shared = OnekeyShare.getLastShared();
        // Four share fields are compared as one list, so a failure shows all of them side by side.
        assertEquals(Arrays.asList(link, link, "好友邀你来赚钱，注册即送666元红包", Arrays.asList("TencentWeibo", "Email")),
                Arrays.asList(shared.get("titleUrl"), shared.get("siteUrl"), shared.get("text"), shared.get("hiddenPlatforms")));

        invite.findViewById(R.id.title_right_area).performClick();
        // The intent started by the title's right area is handed to the records activity, so it
        // opens as it would from the tap.
        InviteRecordActivity records = Robolectric.buildActivity(InviteRecordActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        RecyclerView list = ((SuperRecyclerView) records.findViewById(R.id.sp_recycler)).getRecyclerView();
        Servers.idleUntil(() -> list.getChildCount() == 1);
        // Joined as invitee count, reward, then the row text from CouponTest.shown: the friend
        // 13900001402 shows masked as 139****1402, followed by 100.00 and 0.50.
        assertEquals("1 0.50 139****1402|100.00|0.50|", text(records, R.id.tv2) + " " + text(records, R.id.tv4) + " " + shown(list));
    }

    @Test
    public void inviteeWithoutPurchaseCountsWithNoRewardAndNoRows() {
        // The inviter is logged in inside this call; the invitee registers with the inviter's code
        // but never buys.
        invite("13900001404", uuid(Servers.logIn(api, "13900001403").getUserId()));
        // Built with no intent; it shows records for the user logged in above.
        InviteRecordActivity records = Robolectric.buildActivity(InviteRecordActivity.class).setup().get();
        // Waits for the invitee count of 1, then expects a 0.00 reward and an empty list.
        Servers.idleUntil(() -> "1".equals(text(records, R.id.tv2)));
        assertEquals("0.00", text(records, R.id.tv4));
        assertEquals(0, ((SuperRecyclerView) records.findViewById(R.id.sp_recycler)).getRecyclerView().getChildCount());
    }

    private String uuid(String userId) {
        return Servers.post(api, "/openapi/user/property/v2", "userId", userId).getJSONObject("userVO").getString("uuid");
    }

    /** Signs phone up through the invite link's code; returns the new user's id. */
    private String invite(String phone, String invateCode) {
        // The SMS request must come first: it gives the server a code for this phone, which
        // getSmsCode then reads back for the registration.
        Servers.post(api, "/api/sms/send", "phone", phone);
        return Servers.post(api, "/api/user/register", "phone", phone, "vcode", api.getSmsCode(phone),
                "password", Servers.PASSWORD, "invateCode", invateCode).getString("userId");
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
