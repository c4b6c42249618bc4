/*
 * Part of the stand-in for the app's API server (see ApiServer): the server's state (users,
 * tokens, SMS and captcha codes, products, orders, coupons, records, messages) seeded from
 * data.json, and the small helpers the handlers share.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final long DAY = 24L * 3600 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    /** 业务失败: 回复 {code, msg} */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Product {
        long id, target, minQuota, maxQuota, collected, maturity;
        String name, shelve, unshelve, endDate, payBack;
        double rate, addRate;
        int deadline, type, status, pushAppHome, interestModeType, interestTimeType;

        /** 1 募集中, 2 收益中, 3 已还款 */
        int stage() {
            return status == 2 || status == -5 ? 1 : status == 9 || status == 3 ? 3 : 2;
        }

        JSONObject vo() {
            return o("id", id, "name", name, "rate", rate, "platformAddRate", addRate, "deadline", deadline,
                    "type", type, "status", status, "pushAppHome", pushAppHome, "targetAmount", target,
                    "collectedAmount", collected, "remainAmount", target - collected, "minQuota", minQuota,
                    "maxQuota", maxQuota, "interestModeType", interestModeType, "interestTimeType", interestTimeType,
                    "shelveDate", shelve, "unshelveDate", unshelve, "endDate", endDate, "payBackDate", payBack,
                    "productShowVO", o("productId", id));
        }
    }

    static final class Card {
        String bankName, bankCode, bankNumber, cityId, openBankName;

        JSONObject vo() {
            return o("bankName", bankName, "bankCode", bankCode, "bankNumber", bankNumber, "openBankName", openBankName, "cityId", cityId);
        }
    }

    static final class Coupon {
        long id, userId, amount, min, max, created, overdue, useTime;
        int type, status = 1, dmin, dmax;
        double rate;
        String name, serial;

        /** 1 可用, 3 已用, -1 已过期 */
        int status() {
            return status == 1 && overdue < System.currentTimeMillis() ? -1 : status;
        }

        JSONObject vo() {
            return o("id", id, "redPacketId", id, "status", status(), "overdueDate", day(overdue),
                    "useTime", useTime == 0 ? "" : time(useTime),
                    "redPacketVO", o("name", name, "type", type, "amount", amount, "rate", rate, "serialNum", serial,
                            "timeLimitMin", day(created), "timeLimitMax", day(overdue),
                            "redPacketRuleVO", o("orderFormAmountMin", min, "orderFormAmountMax", max,
                                    "productDeadlineMin", dmin, "productDeadlineMax", dmax)));
        }
    }

    static final class Order {
        long id, userId, amount, created;
        String phone, serial;
        Product product;
        Coupon coupon;

        double rate() {
            return product.rate + product.addRate + (coupon != null && coupon.type == 20 ? coupon.rate : 0);
        }

        /** 一次性还本付息按期限计息, 其余方式从下单次日计到到期日 (endDate) */
        long profit() {
            long days = product.interestModeType == 1 ? product.deadline : Math.max(0, (product.maturity - created - DAY) / DAY);
            return (long) Math.floor(amount * rate() * days / 365);
        }

        /** 4 募集中(已支付), 6 收益中, 9 已回款 */
        int status() {
            int s = product.stage();
            return s == 1 ? 4 : s == 2 ? 6 : 9;
        }

        String statusText() {
            int s = status();
            return s == 4 ? "募集中" : s == 6 ? "收益中" : "已回款";
        }
    }

    /** 资金流水 */
    static final class Record {
        final String name;
        final long add, reduce, time = System.currentTimeMillis();

        Record(String name, long add, long reduce) {
            this.name = name;
            this.add = add;
            this.reduce = reduce;
        }
    }

    static final class Withdrawal {
        long id, amount, fee, time;
        int status;
        String serial, remark = "";
        Card card;
    }

    static final class Msg {
        final long id, time;
        final String content;

        Msg(long id, String content, long time) {
            this.id = id;
            this.content = content;
            this.time = time;
        }

        String title() {
            return content.length() > 12 ? content.substring(0, 12) : content;
        }

        JSONObject vo() {
            return o("id", id, "content", content, "title", title(), "createTime", time(time));
        }
    }

    static final class User {
        long id, pool, canUse, poolSince = System.currentTimeMillis(), poolIncome, created = System.currentTimeMillis();
        Long inviter;
        String phone, password, uuid, nickname, avatar = "", realname = "", idCard = "", pattern, deviceToken;
        int attestation, fails;
        boolean authorized;
        final List<Card> cards = new ArrayList<>();
        Card pendingCard;
        final List<Record> records = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
    }

    final JSONObject data;
    final String url;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    /** access_token 到期的时刻 (ms) */
    final Map<String, Long> tokenExpires = new HashMap<>();
    /** smsCodes: 还没用掉的短信验证码; lastSms: 最近发出的, 给测试者看 */
    final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>(), captchas = new HashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<Msg> systemMessages = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> activations = new ArrayList<>();
    long nextId = 10001;

    Store(String url) throws Exception {
        this.url = url;
        String file = System.getProperty("stubserver.data", "stubs/stubserver/data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("{server}", url));
        long today = startOfDay(System.currentTimeMillis());
        for (Object x : data.getJSONArray("products")) {
            JSONObject j = (JSONObject) x;
            Product p = new Product();
            p.id = j.getLongValue("id");
            p.name = j.getString("name");
            p.type = j.getIntValue("type");
            p.status = j.getIntValue("status");
            p.rate = j.getDoubleValue("rate");
            p.addRate = j.getDoubleValue("platformAddRate");
            p.deadline = j.getIntValue("deadline");
            p.target = j.getLongValue("targetAmount");
            p.minQuota = j.getLongValue("minQuota");
            p.maxQuota = j.getLongValue("maxQuota");
            p.pushAppHome = j.getIntValue("pushAppHome");
            p.interestModeType = j.getIntValue("interestModeType");
            p.interestTimeType = j.getIntValue("interestTimeType");
            long shelve = today + j.getIntValue("start") * DAY + 10 * 3600 * 1000L, end = shelve + j.getIntValue("raiseDays") * DAY;
            p.shelve = time(shelve);
            p.unshelve = time(end);
            p.maturity = startOfDay(end) + p.deadline * DAY;
            p.endDate = day(p.maturity);
            p.payBack = time(p.maturity);
            products.put(p.id, p);
            for (Object inv : j.getJSONArray("investors")) {
                JSONArray a = (JSONArray) inv;
                Order o = new Order();
                o.id = nextId++;
                o.phone = a.getString(0);
                o.amount = a.getLongValue(1);
                o.product = p;
                o.created = shelve + orders.size() * 3600 * 1000L;
                o.serial = serial("OD");
                orders.add(o);
                p.collected += o.amount;
            }
        }
        for (Object x : data.getJSONArray("systemMessages")) {
            JSONObject j = (JSONObject) x;
            systemMessages.add(new Msg(nextId++, j.getString("content"), today + j.getIntValue("day") * DAY + 9 * 3600 * 1000L));
        }
    }

    // ---- 用户与令牌 ----

    /** 请求里 userId (或 access_token) 指的用户; 没有或不认识时 9998 */
    User user(Req r) {
        String id = r.p("userId");
        Long byToken = r.p("access_token").isEmpty() ? null : tokens.get(r.p("access_token"));
        User u = id.isEmpty() ? (byToken == null ? null : users.get(byToken)) : users.get(parseLong(id, -1));
        if (u == null || (byToken != null && byToken != u.id)) throw new Fail(9998, "登录已失效,请重新登录");
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** 发一对新的令牌: {access_token, refresh_token, token_type, expires_in} */
    JSONObject issueToken(User u) {
        String access = randomHex(16), refresh = randomHex(16);
        tokens.put(access, u.id);
        tokenExpires.put(access, System.currentTimeMillis() + 7200 * 1000L);
        refreshTokens.put(refresh, u.id);
        return o("access_token", access, "refresh_token", refresh, "token_type", "bearer", "expires_in", 7200, "scope", "app");
    }

    void revokeTokens(User u) {
        tokens.values().removeIf(id -> id == u.id);
        refreshTokens.values().removeIf(id -> id == u.id);
    }

    /** 钱包金额自 poolSince 起未变的整天数 */
    long poolDays(User u) {
        return (System.currentTimeMillis() - u.poolSince) / DAY;
    }

    /** 钱包金额变动前调用: 把已满的天数的收益记进 poolIncome */
    void settlePool(User u) {
        u.poolIncome += poolDays(u) * poolDaily(u);
        u.poolSince = System.currentTimeMillis();
    }

    long poolDaily(User u) {
        return (long) Math.floor(u.pool * data.getDoubleValue("poolRate") / 365);
    }

    void message(User u, String content) {
        u.messages.add(0, new Msg(nextId++, content, System.currentTimeMillis()));
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).userId == u.id) list.add(orders.get(i));
        return list;
    }

    // ---- 小工具 ----

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject ok(Object... kv) {
        JSONObject j = o("code", 1, "msg", "成功");
        j.putAll(o(kv));
        return j;
    }

    /** 分页: page 从 1 起, size 为空时用 defSize */
    static JSONObject page(List<?> all, Req r, int defSize) {
        int size = (int) parseLong(r.p("size"), defSize), page = (int) Math.max(1, parseLong(r.p("page"), 1));
        if (size <= 0) size = defSize;
        int from = Math.min(all.size(), (page - 1) * size);
        return o("content", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "totalPages", (all.size() + size - 1) / size, "totalElements", all.size(), "number", page, "size", size);
    }

    static long parseLong(String s, long dflt) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** 金额 (分), 必须是正整数 */
    static long money(String s) {
        long v = parseLong(s, -1);
        if (v <= 0) throw new Fail(0, "金额不正确");
        return v;
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static long startOfDay(long ms) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.parse(f.format(new Date(ms))).getTime();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", RANDOM.nextInt(256)));
        return b.toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(4);
    }

    static String blur(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
