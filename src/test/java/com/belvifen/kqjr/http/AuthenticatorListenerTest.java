/*
 * This tests the HTTP layer's handling of HTTP 401 on an account-info request. When the access
 * token has expired, the stored refresh token is exchanged for new tokens, the request is sent
 * again, and the result reaches onResponse. When the stored refresh token is one the server no
 * longer accepts, the request ends in onError with the 401 message, and the saved access token is
 * not changed. Every callback outcome is appended to got, which the test waits on and then clears
 * between the two parts.
 */
package com.belvifen.kqjr.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AuthenticatorListenerTest {

    /**
     * Holds each exception from onError and each bean from onResponse, in the order they arrive.
     */
    private final List<Object> got = new ArrayList<>();

    /**
     * Reads the user id and token from the stored login on every call, so a request always uses
     * whatever tokens the previous step saved.
     */
    private void postAccountInfo() {
        HttpUtil.post(RuntimeEnvironment.getApplication(), new HttpParam().put("userId", UserUtil.getLoginedUserId())
                .put("access_token", UserUtil.getLoginedAssetsToken()), new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got.add(e);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                got.add(result);
            }
        });
    }

    @Test
    public void on401TheStoredRefreshTokenBuysANewTokenAndTheRequestIsSentAgain() {
        ApiServer api = Servers.startApi();
        Table_user first = Servers.logIn(api, "13645670011");
        api.expireToken(first.getAccess_token());
        postAccountInfo();
        // The wait looks only for a successful bean. If an exception arrived first it would not
        // end the wait, and the test would time out.
        Servers.idleUntil(() -> got.stream().anyMatch(o -> o instanceof UserVOAndpPropetryVO));
        UserVOAndpPropetryVO info = (UserVOAndpPropetryVO) got.stream().filter(o -> o instanceof UserVOAndpPropetryVO).findFirst().get();
        assertEquals("13645670011", info.getUserVO().getPhone());
        Table_user stored = UserUtil.getLoginedUser();
        // A successful refresh replaces both tokens, so neither matches the originals from the
        // first login.
        assertNotEquals(first.getAccess_token(), stored.getAccess_token());
        assertNotEquals(first.getRefresh_token(), stored.getRefresh_token());

        // a refresh token the server no longer takes: no new token, the request ends in onError
        String current = stored.getAccess_token();
        // The first refresh token was already used in the refresh above, so storing it again gives
        // the server a token it refuses.
        stored.setRefresh_token(first.getRefresh_token());
        UserUtil.SaveAndUpdateUser(stored);
        api.expireToken(current);
        got.clear();
        postAccountInfo();
        Servers.idleUntil(() -> !got.isEmpty());
        assertEquals("request failed , reponse's code is : 401", ((Exception) got.get(0)).getMessage());
        // A failed refresh leaves the saved access token as it was.
        assertEquals(current, UserUtil.getLoginedAssetsToken());
        api.stop();
    }
}
