/*
 * These tests cover HttpUtil.post against the API server. A form post carries the common device
 * and app fields along with the caller's params, and the reply is split into the BaseResultBody
 * and the typed bean. A list interface receives its rows through onResponseList. Failures reach
 * onError: a non-JSON reply, an HTTP 400 on the token endpoint, and a body that stops short of its
 * declared length. The server's base URL comes from a system property that each part of the last
 * test sets before its request.
 */
package com.belvifen.kqjr.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.belvifen.kqjr.Servers;
import com.belvifen.kqjr.bean.ActivityCenter;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ActiviesImageVO;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.config.Config;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.ActivityCenterHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    /**
     * A new server for each test instance, closed in stop().
     */
    private final ApiServer api = Servers.startApi();
    private final Context context = RuntimeEnvironment.getApplication();
    /** what reached onResponse / onError */
    private final List<Object> got = new ArrayList<>();

    @After
    public void stop() {
        api.stop();
    }

    /**
     * The id and access token of the given user, sent as request params.
     */
    private HttpParam session(Table_user user) {
        return new HttpParam().put("userId", user.getUserId()).put("access_token", user.getAccess_token());
    }

    /**
     * onBefore copies every form field of the outgoing request into sent; this relies on the body
     * being a FormBody. onResponse adds the base body and then the bean, so on success they sit at
     * indexes 0 and 1 of got.
     */
    private AccountInfoHttpInterface accountInfo(final Map<String, String> sent) {
        return new AccountInfoHttpInterface() {
            @Override
            public void onBefore(Request request, int id) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sent.put(body.name(i), body.value(i));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                got.add(e);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                got.add(baseResult);
                got.add(result);
            }
        };
    }

    @Test
    public void formPostCarriesCommonFieldsAndParamsAndTheReplyReachesBaseResultAndBean() {
        Table_user user = Servers.logIn(api, "13645670001");
        Map<String, String> sent = new HashMap<>();
        HttpUtil.post(context, session(user), accountInfo(sent));
        Servers.idleUntil(() -> !got.isEmpty());

        // HttpUtil adds these fields itself; only userId and access_token came from the params.
        assertEquals("ANDROID_VERSION", sent.get("rom"));
        assertEquals(Build.VERSION.RELEASE, sent.get("romVersion"));
        assertEquals("1.2.7", sent.get("versionName"));
        assertEquals("7", sent.get("version"));
        assertEquals("yingyongbao", sent.get("channel"));
        assertEquals(user.getUserId(), sent.get("userId"));
        BaseResultBody base = (BaseResultBody) got.get(0);
        assertEquals("1", base.getCode());
        assertEquals("成功", base.getMsg());
        UserVOAndpPropetryVO bean = (UserVOAndpPropetryVO) got.get(1);
        assertEquals("13645670001", bean.getUserVO().getPhone());
        assertEquals(4, bean.getRedPacketNum());
    }

    @Test
    public void listInterfacesHandOnTheirRows() {
        // Params may be null; the request still goes out with only the common fields.
        HttpUtil.post(context, null, new ActivityCenterHttpInterface() {
            @Override
            public void onResponseList(BaseResultBody baseResult, ActivityCenter result, List<ActiviesImageVO> list, int id) {
                got.add(list);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                got.add(e);
            }
        });
        Servers.idleUntil(() -> got.size() == 1);
        // A single onResponseList call adds one entry, the whole list of rows.
        List<ActiviesImageVO> activities = (List<ActiviesImageVO>) got.get(0);
        assertEquals(2, activities.size());
        assertEquals("邀请好友赚奖励", activities.get(1).getTitle());
    }

    @Test
    public void replyThatIsNotJsonOrAnHttpErrorReachesOnError() throws IOException {
        // a server that answers with an image instead of JSON
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl() + "/img");
        HttpUtil.post(context, null, accountInfo(new HashMap<String, String>()));
        Servers.idleUntil(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof Exception);

        // a wrong password: /oauth/token answers HTTP 400; with a user logged in it is no expired token
        System.setProperty(Config.SERVER_PROPERTY, api.getUrl());
        // With a user logged in, the 400 from the token endpoint must not be taken for an expired
        // session.
        Table_user user = Servers.logIn(api, "13645670003");
        HttpUtil.post(context, new HttpParam().put("grant_type", "password").put("username", "13645670003")
                .put("password", "wrong-password"), new OAuthTokenHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got.add(e);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
                got.add(result);
            }
        });
        Servers.idleUntil(() -> got.size() == 2);
        assertEquals("request failed , reponse's code is : 400", ((Exception) got.get(1)).getMessage());
        // Waiting one more second checks that no retry or refresh adds a third callback. The
        // stored refresh token also stays that of the login.
        long until = System.currentTimeMillis() + 1000;
        Servers.idleUntil(() -> System.currentTimeMillis() > until);
        assertEquals(2, got.size());
        assertEquals(user.getRefresh_token(), UserUtil.getRefresh_token());

        // a reply whose body breaks off
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = cut.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    int length = 0;
                    // Reads header lines up to the blank line, keeping Content-Length (the 15
                    // characters of "content-length:" are skipped). It then reads the body, so the
                    // whole request is consumed before the reply starts.
                    for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    in.read(new char[length], 0, length);
                    // The reply declares 100 bytes but sends a 12-character fragment and then
                    // closes its output, so the client sees the body end early.
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 100\r\n\r\n"
                            + "{\"code\":\"1\",").getBytes(StandardCharsets.ISO_8859_1));
                    s.shutdownOutput();
                    // Blocks until the client closes, which keeps the socket open while the client
                    // reads.
                    in.read();
                } catch (IOException ignored) {
                }
            }).start();
            System.setProperty(Config.SERVER_PROPERTY, "http://127.0.0.1:" + cut.getLocalPort());
            HttpUtil.post(context, null, accountInfo(new HashMap<String, String>()));
            Servers.idleUntil(() -> got.size() > 2);
        }
        // The assertion message is the received value, so a failure shows what arrived instead of
        // an exception.
        assertTrue(String.valueOf(got.get(2)), got.get(2) instanceof Exception);
    }
}
