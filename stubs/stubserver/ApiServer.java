/*
 * Stand-in for the app's own API server (the platform's back end behind Config.getServer(), with
 * the payment provider's recharge and authorization pages and the H5 pages the app opens), which
 * cannot be had. It serves every endpoint the app's code calls on 127.0.0.1, from its own state
 * seeded by data.json: one flat JSON object per reply with code (1 = success), msg and the bean
 * fields; money in cents, rates as fractions. SMS codes are written to the log and kept for
 * testers (GET /stub/sms?phone=, GET /stub/captcha?phone=).
 *
 * In-process: ApiServer.start(0) binds a free port; getUrl() is the value for the app's server
 * setting (system property kqjr.server). As a process: main(port). The data file is
 * stubs/stubserver/data.json relative to the working directory, or the system property
 * stubserver.data.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

public class ApiServer {

    static final Logger LOG = Logger.getLogger("stubserver");

    /** 一个接口: 返回 JSONObject (JSON 回复) 或 Reply (原样回复) */
    interface Route {
        Object serve(Req r) throws Exception;
    }

    /** 非 JSON 的回复 */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply html(String title, String text) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + text + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final Store store;
    final Map<String, Route> routes = new HashMap<>();

    private ApiServer(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        AccountApi.register(this);
        MoneyApi.register(this);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.server.start();
            LOG.info("API stand-in listening on " + s.getUrl());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return store.url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** 最近一次发给这个手机号的短信验证码, 没有时为 null */
    public String getSmsCode(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** 这个手机号当前的图形验证码, 没有时为 null */
    public String getCaptchaCode(String phone) {
        synchronized (store) {
            return store.captchas.get(phone);
        }
    }

    /** 收到的渠道激活次数 (/api/channel/activate) */
    public int getActivationCount() {
        synchronized (store) {
            return store.activations.size();
        }
    }

    /** 这个手机号上报的推送 deviceToken (/api/push/msg), 没有时为 null */
    public String getDeviceToken(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            return u == null ? null : u.deviceToken;
        }
    }

    /** 让这个 access_token 到期, 如同它的 expires_in 已经过去 */
    public void expireToken(String accessToken) {
        synchronized (store) {
            store.tokenExpires.put(accessToken, System.currentTimeMillis());
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in: " + s.getUrl() + "  (run the app with -Dkqjr.server=" + s.getUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = new Req(ex);
            synchronized (store) {
                out = serve(r);
            }
        } catch (Store.Fail f) {
            out = Store.o("code", f.code, "msg", f.getMessage());
        } catch (Exception e) {
            LOG.warning("API stand-in: " + ex.getRequestURI() + " failed: " + e);
            out = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Reply reply = out instanceof Reply ? (Reply) out
                : new Reply(200, "application/json; charset=utf-8", ((JSONObject) out).toJSONString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    private Object serve(Req r) throws Exception {
        String token = r.p("access_token");
        if (!token.isEmpty() && !r.path.equals("/oauth/token") && !store.tokens.containsKey(token)) {
            throw new Store.Fail(9998, "登录已失效,请重新登录");
        }
        if (!token.isEmpty() && !r.path.equals("/oauth/token") && store.tokenExpires.get(token) <= System.currentTimeMillis()) {
            // 过期的令牌: 401, 客户端用 refresh_token 换取新令牌
            return new Reply(401, "application/json; charset=utf-8", Store.o("error", "invalid_token",
                    "error_description", "Access token expired: " + token).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        Route route = routes.get(r.path);
        if (route != null) return route.serve(r);
        if (r.path.startsWith("/upload/") && store.uploads.containsKey(r.path)) {
            return new Reply(200, r.path.endsWith(".png") ? "image/png" : "image/jpeg", store.uploads.get(r.path));
        }
        if (r.path.startsWith("/img/")) return new Reply(200, "image/png", png(null, r.path.hashCode()));
        if ("GET".equals(r.method)) {
            // 应用在 WebActivity 里打开的 H5 页面
            return Reply.html(r.path, "页面 " + r.path + (r.fields.isEmpty() ? "" : " " + r.fields));
        }
        return new Reply(404, "application/json; charset=utf-8",
                Store.o("code", 404, "msg", "no such endpoint: " + r.path).toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** 3x5 点阵数字, 每个数字 15 位, 从上到下、从左到右 */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /** 画一张 PNG: code 不为 null 时画出这串数字 (验证码), 否则是一张按 seed 着色的图 */
    static byte[] png(String code, int seed) throws IOException {
        int w = code == null ? 320 : 100, h = code == null ? 160 : 40;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int bg = code == null ? (seed & 0x7F7F7F) | 0x404040 : 0xF2F2F2;
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, bg);
        if (code != null) {
            for (int i = 0; i < 60; i++) img.setRGB(Store.RANDOM.nextInt(w), Store.RANDOM.nextInt(h), 0x999999);
            for (int c = 0; c < code.length(); c++) {
                int bits = DIGITS[code.charAt(c) - '0'], left = 10 + c * 22, top = 8 + Store.RANDOM.nextInt(6);
                for (int i = 0; i < 15; i++) {
                    if ((bits >> (14 - i) & 1) == 0) continue;
                    for (int dy = 0; dy < 5; dy++) for (int dx = 0; dx < 5; dx++) img.setRGB(left + i % 3 * 5 + dx, top + i / 3 * 5 + dy, 0x3355AA);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
