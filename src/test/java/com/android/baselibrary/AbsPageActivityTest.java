/*
 * Checks that MessageCenterActivity loads messages 20 per page as the list is scrolled, and that a
 * pause and resume keep the list as it is. It builds 41 messages on the API server: one user is
 * logged in and the password is then changed 40 times. After a new login the test scrolls to the
 * last row of each page, waits for the next page, and finally checks that the oldest message is
 * the welcome one.
 */
package com.android.baselibrary;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.activity.MessageCenterActivity;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.symenix.xinrencaifu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AbsPageActivityTest {

    @Test
    public void pagedScreenLoadsPagesOneTwoThreeInOrderAndResumeDoesNotReload() {
        ApiServer api = Servers.startApi();
        String phone = "13645670021";
        Servers.logIn(api, phone);
        // 41 messages (20 a page): the welcome message and one for each password change
        for (int i = 0; i < 40; i++) {
            // Each password change needs a fresh SMS code, so one is requested on every round.
            Servers.post(api, "/api/sms/send", "phone", phone);
            Servers.post(api, "/api/user/update_pwd", "phone", phone, "vcode", api.getSmsCode(phone), "password", Servers.PASSWORD);
        }
        // A new login with the final password gives the token stored below, replacing the one
        // saved by logIn.
        JSONObject login = Servers.post(api, "/api/user/check", "phone", phone, "password", Servers.PASSWORD);
        Table_user user = UserUtil.getLoginedUser();
        user.setAccess_token(login.getJSONObject("token").getString("access_token"));
        UserUtil.SaveAndUpdateUser(user);

        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        RecyclerView list = ((SuperRecyclerView) controller.get().findViewById(R.id.sp_recycler)).getRecyclerView();
        // Scrolling to the last loaded row asks for the next page: counts go 20, then 40, then 41
        // for the one message left.
        Servers.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        Servers.idleUntil(() -> list.getAdapter().getItemCount() == 40);
        list.scrollToPosition(39);
        Servers.idleUntil(() -> list.getAdapter().getItemCount() == 41);
        list.scrollToPosition(40);
        Servers.idleUntil(() -> list.findViewHolderForAdapterPosition(40) != null);
        // The welcome message is the oldest, so it ends up last, at position 40.
        assertEquals("欢迎注册, 新手礼包已发放到您的账户。",
                ((TextView) list.findViewHolderForAdapterPosition(40).itemView.findViewById(R.id.expandable_text)).getText().toString());

        // back on the screen: the list stays as it is, page 1 is not asked for again
        controller.pause().resume();
        // Runs the looper for one second so that a reload, if one were started, has time to change
        // the count.
        long until = System.currentTimeMillis() + 1000;
        Servers.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(41, list.getAdapter().getItemCount());
        api.stop();
    }
}
