/*
 * This tests KQJRService's two reactions to events. After a login event it fetches the user's info
 * and stores the id the server returns. After an exit event it logs the user out with a toast. The
 * test first logs out any user left in the shared user table, then logs in, creates the service
 * and posts both events in order.
 */
package com.belvifen.kqjr.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class KQJRServiceTest {

    @Test
    public void fetchesTheUsersInfoAfterLogInAndLogsOutWhenAsked() {
        ApiServer api = Servers.startApi();
        // Exits repeatedly until no user is logged in, since more than one login can be left
        // behind.
        while (UserUtil.isLogined()) { // the user table outlives a test in this process
            UserUtil.exitLoginedUser();
        }
        Table_user user = Servers.logIn(api, "13900000801");
        Robolectric.buildService(KQJRService.class).create();

        // the service keeps the logged-in user's id as the server's user info gives it
        String id = user.getUserId();
        // The id is changed in the stored user so the wait can tell when the server's value has
        // replaced it: an id of "123" becomes "0123" and must go back to "123".
        UserUtil.getLoginedUser().setUserId("0" + id);
        EventBus.getDefault().post(new UserLoginedEvent());
        Servers.idleUntil(() -> id.equals(UserUtil.getLoginedUserId()));

        // The logout is checked right after posting, with no idling, so it must happen while the
        // event is being posted.
        EventBus.getDefault().post(new NeedExitUserEvent());
        assertFalse(UserUtil.isLogined());
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        api.stop();
    }
}
