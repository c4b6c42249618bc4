/*
 * Part of the stand-in for the app's API server (see ApiServer): accounts, SMS and captcha,
 * tokens, profile, gesture pattern, bank cards, messages, invitations, feedback, system
 * parameters, images and the update check.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Route;
import stubserver.Store.Card;
import stubserver.Store.Coupon;
import stubserver.Store.Fail;
import stubserver.Store.Order;
import stubserver.Store.User;

import static stubserver.Store.o;
import static stubserver.Store.ok;

final class AccountApi {

    static void register(ApiServer server) {
        Store s = server.store;
        Map<String, Route> m = server.routes;

        // ---- 短信与图形验证码 ----
        m.put("/image/code/phone", r -> {
            String code = Store.digits(4);
            s.captchas.put(r.p("phone"), code);
            return new Reply(200, "image/png", ApiServer.png(code, 0));
        });
        m.put("/stub/sms", r -> o("phone", r.p("phone"), "code", s.lastSms.get(r.p("phone"))));
        m.put("/stub/captcha", r -> o("phone", r.p("phone"), "code", s.captchas.get(r.p("phone"))));
        m.put("/api/sms/send", r -> {
            String phone = phone(r.p("phone"));
            if (r.fields.containsKey("imgVcode")) {
                String want = s.captchas.remove(phone);
                if (want == null || !want.equals(r.p("imgVcode"))) throw new Fail(9003, "图形验证码错误");
            }
            String code = Store.digits(6);
            s.smsCodes.put(phone, code);
            s.lastSms.put(phone, code);
            // The code is only written to the log, and /stub/sms reads it back; no text message is
            // sent to the phone, unlike a real SMS service.
            ApiServer.LOG.info("SMS to " + phone + ": 验证码 " + code);
            return ok("msg", "发送成功", "sendMobile", phone.substring(7));
        });

        // ---- 注册, 登录, 令牌 ----
        m.put("/api/user/register", r -> {
            String phone = phone(r.p("phone"));
            if (s.byPhone(phone) != null) throw new Fail(9002, "该手机号已注册");
            if (r.p("password").length() < 6) throw new Fail(0, "密码至少6位");
            useSms(s, phone, r.p("vcode"));
            User u = new User();
            u.id = s.nextId++;
            u.phone = phone;
            u.password = r.p("password");
            u.uuid = Store.randomHex(4).toUpperCase();
            for (User inviter : s.users.values()) if (inviter.uuid.equals(r.p("invateCode"))) u.inviter = inviter.id;
            s.users.put(u.id, u);
            for (Object x : s.data.getJSONArray("registerGifts")) {
                JSONObject g = (JSONObject) x;
                Coupon c = new Coupon();
                c.id = s.nextId++;
                c.userId = u.id;
                c.type = g.getIntValue("type");
                c.name = g.getString("name");
                c.amount = g.getLongValue("amount");
                c.rate = g.getDoubleValue("rate");
                c.min = g.getLongValue("orderFormAmountMin");
                c.max = g.getLongValue("orderFormAmountMax");
                c.dmin = g.getIntValue("productDeadlineMin");
                c.dmax = g.getIntValue("productDeadlineMax");
                c.created = System.currentTimeMillis();
                c.overdue = Store.startOfDay(c.created) + (g.getIntValue("days") + 1) * Store.DAY - 1000;
                c.serial = Store.serial("RP");
                s.coupons.add(c);
            }
            s.message(u, "欢迎注册, 新手礼包已发放到您的账户。");
            return ok("msg", "注册成功", "userId", String.valueOf(u.id));
        });
        m.put("/api/user/check", r -> {
            User u = s.byPhone(r.p("phone"));
            if (u == null) throw new Fail(9001, "该手机号未注册");
            if (u.fails >= 5) throw new Fail(9004, "密码错误次数过多, 请通过短信验证码重置密码");
            if (!u.password.equals(r.p("password"))) {
                u.fails++;
                throw new Fail(400, "账号和密码不匹配");
            }
            u.fails = 0;
            return ok("msg", "登录成功", "userId", String.valueOf(u.id), "token", s.issueToken(u));
        });
        m.put("/oauth/token", r -> {
            User u = null;
            if ("password".equals(r.p("grant_type"))) {
                u = s.byPhone(r.p("username"));
                if (u != null && !u.password.equals(r.p("password"))) u = null;
            } else if ("refresh_token".equals(r.p("grant_type"))) {
                Long id = s.refreshTokens.remove(r.p("refresh_token"));
                u = id == null ? null : s.users.get(id);
            }
            if (u == null) {
                return new Reply(400, "application/json; charset=utf-8", o("error", "invalid_grant",
                        "error_description", "Bad credentials").toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            JSONObject t = s.issueToken(u);
            t.put("code", 1);
            t.put("msg", "成功");
            return t;
        });
        m.put("/api/user/quicklogin", r -> {
            User u = s.byPhone(r.p("phone"));
            if (u == null) throw new Fail(9001, "该手机号未注册");
            useSms(s, u.phone, r.p("vcode"));
            return ok("msg", "登录成功", "userId", String.valueOf(u.id), "token", s.issueToken(u));
        });
        m.put("/api/user/update_pwd", r -> {
            User u = s.byPhone(r.p("phone"));
            if (u == null) throw new Fail(9001, "该手机号未注册");
            if (r.p("password").length() < 6) throw new Fail(0, "密码至少6位");
            useSms(s, u.phone, r.p("vcode"));
            u.password = r.p("password");
            u.fails = 0;
            s.revokeTokens(u);
            s.message(u, "您的登录密码已修改。");
            return ok("msg", "密码修改成功");
        });
        m.put("/api/user/local/cancel", r -> {
            User u = s.user(r);
            if (u.attestation == 1 || cancelRefusal(s, u) != null) {
                return ok("msg", "账户已实名或有资金, 不能注销", "status", 0);
            }
            cancel(s, u);
            return ok("msg", "注销成功", "status", 1);
        });
        // 已实名用户的注销页: 规则同上, 只是实名不妨碍注销
        m.put("/api/user/cancel", r -> {
            User u = s.user(r);
            String refusal = cancelRefusal(s, u);
            if (refusal != null) return Reply.html("注销失败", "账户 " + Store.blur(u.phone) + " " + refusal + ", 不能注销");
            cancel(s, u);
            return Reply.html("注销成功", "账户 " + Store.blur(u.phone) + " 已注销");
        });
        // 更换手机号页: 一个新手机号的输入框, 提交回本页
        m.put("/api/user/change_mobile", r -> {
            User u = s.user(r);
            String phone = r.p("mobile");
            if (phone.isEmpty()) {
                return Reply.html("更换手机号", "当前手机号 " + Store.blur(u.phone) + "<form method=\"post\" action=\"" + r.path + "\">"
                        + "<input type=\"hidden\" name=\"userId\" value=\"" + u.id + "\"><input type=\"hidden\" name=\"access_token\" value=\""
                        + r.p("access_token") + "\"><input type=\"tel\" name=\"mobile\" placeholder=\"新手机号\"><button type=\"submit\">确定</button></form>");
            }
            if (!isPhone(phone)) return Reply.html("更换失败", "手机号 " + phone + " 格式不正确");
            if (s.byPhone(phone) != null) return Reply.html("更换失败", "手机号 " + phone + " 已注册");
            u.phone = phone;
            s.message(u, "您的手机号已更换为" + Store.blur(phone) + "。");
            return Reply.html("更换成功", "手机号已更换为 " + phone);
        });
        m.put("/api/push/msg", r -> {
            User u = s.byPhone(r.p("phone"));
            if (u != null) u.deviceToken = r.p("deviceToken");
            return ok();
        });
        m.put("/api/channel/activate", r -> {
            s.activations.add(r.p("channelUuid"));
            return ok("msg", "激活成功");
        });

        // ---- 用户资料 ----
        m.put("/openapi/user/property/v2", r -> property(s, s.user(r)));
        m.put("/openapi/user/updateNickName", r -> {
            User u = s.user(r);
            if (r.p("nickName").isEmpty()) throw new Fail(0, "昵称不能为空");
            u.nickname = r.p("nickName");
            return ok("msg", "修改成功");
        });
        m.put("/openapi/user/avatar", r -> {
            User u = s.user(r);
            Req.Upload f = r.file("uploadfile");
            if (f == null || f.data.length == 0) throw new Fail(0, "请选择图片");
            String path = "/upload/avatar/" + u.id + "-" + (s.nextId++) + (f.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            s.uploads.put(path, f.data);
            u.avatar = s.url + path;
            return ok("msg", "上传成功", "avatar", u.avatar);
        });
        Route opinion = r -> {
            User u = s.user(r);
            Req.Upload f = r.file("uploadfile");
            if (r.p("content").isEmpty()) throw new Fail(0, "请填写反馈内容");
            if (r.path.endsWith("image_opinion") && f == null) throw new Fail(0, "请选择图片");
            String image = "";
            if (f != null) {
                image = "/upload/opinion/" + (s.nextId++) + ".jpg";
                s.uploads.put(image, f.data);
            }
            s.feedback.add(new String[]{String.valueOf(u.id), r.p("content"), image});
            return ok("msg", "提交成功");
        };
        m.put("/openapi/user/opinion", opinion);
        m.put("/openapi/user/image_opinion", opinion);
        m.put("/openapi/pattern/get", r -> {
            User u = s.user(r);
            return u.pattern == null ? ok("msg", "未设置手势密码") : ok("appPatternVO", o("userId", u.id, "pattern", u.pattern));
        });
        m.put("/openapi/pattern/set", r -> {
            User u = s.user(r);
            if (!r.p("pattern").matches("\\d{4,}")) throw new Fail(0, "手势密码至少连接4个点");
            u.pattern = r.p("pattern");
            return ok("msg", "设置成功", "appPatternVO", o("userId", u.id, "pattern", u.pattern));
        });
        m.put("/openapi/pattern/delete", r -> {
            s.user(r).pattern = null;
            return ok("msg", "删除成功");
        });
        m.put("/api/user/isAuthorized", r -> {
            User u = s.byPhone(r.p("mobile"));
            if (u == null) throw new Fail(9001, "该手机号未注册");
            return ok("isAuthorized", u.authorized ? "1" : "2");
        });
        // 支付机构的授权页: 打开即完成授权
        m.put("/api/user/config", r -> {
            User u = s.byPhone(r.p("mobile"));
            if (u == null) return Reply.html("授权失败", "手机号 " + r.p("mobile") + " 未注册");
            u.authorized = true;
            s.message(u, "您已完成资金存管授权。");
            return Reply.html("授权成功", "账户 " + Store.blur(u.phone) + " 已完成授权");
        });

        // ---- 银行卡 ----
        m.put("/api/bank/list", r -> ok("thirdpayFuiouBankCodeSupportVOs", s.data.getJSONArray("banks")));
        m.put("/api/thirdpay/fuiou/city/provinces", r -> {
            JSONArray list = new JSONArray();
            for (Object x : s.data.getJSONArray("provinces")) {
                JSONObject p = (JSONObject) x;
                list.add(o("provinceName", p.get("provinceName"), "provinceCode", p.get("provinceCode")));
            }
            return ok("thirdpayFuiouCityVOS", list);
        });
        m.put("/api/thirdpay/fuiou/city/citys", r -> {
            for (Object x : s.data.getJSONArray("provinces")) {
                JSONObject p = (JSONObject) x;
                if (p.getString("provinceCode").equals(r.p("provinceCode"))) return ok("thirdpayFuiouCityVOS", p.getJSONArray("cities"));
            }
            throw new Fail(0, "省份不存在");
        });
        m.put("/openapi/user/bank", r -> {
            User u = s.user(r);
            if (u.attestation == 1) throw new Fail(0, "您已完成实名绑卡");
            if (r.p("real_name").isEmpty()) throw new Fail(0, "请填写真实姓名");
            if (!r.p("idCard").matches("\\d{17}[\\dXx]|\\d{15}")) throw new Fail(0, "身份证号格式不正确");
            u.cards.add(card(s, r.p("bankCard"), r.p("parentBankId"), r.p("parentBankName"), r.p("cityId")));
            u.realname = r.p("real_name");
            u.idCard = r.p("idCard");
            u.attestation = 1;
            s.message(u, "实名认证成功, 已绑定银行卡尾号" + r.p("bankCard").substring(r.p("bankCard").length() - 4) + "。");
            return ok("msg", "绑卡成功");
        });
        m.put("/api/bank/user/list", r -> {
            User u = s.user(r);
            JSONArray list = new JSONArray();
            for (Card c : u.cards) list.add(c.vo());
            return ok("userBankVOs", list, "userChangeBankStatus", u.pendingCard != null);
        });
        m.put("/openapi/user/deal_status", r -> ok("dealStatus", dealStatus(s, s.user(r))));
        // 更换银行卡申请: 新卡照片 (有交易时再加原卡照片), 提交后等待审核
        m.put("/openapi/user/bank/userChangeCard", r -> {
            User u = s.user(r);
            int need = dealStatus(s, u) > 0 ? 2 : 1, got = 0;
            for (Req.Upload f : r.files) if (f.name.equals("files") && f.data.length > 0) got++;
            if (u.attestation != 1) throw new Fail(0, "请先实名绑卡");
            if (u.pendingCard != null) throw new Fail(0, "银行卡更换审核中");
            if (got < need) throw new Fail(0, need == 2 ? "请上传手持身份证及新、原银行卡照片" : "请上传手持身份证及新银行卡照片");
            u.pendingCard = card(s, r.p("bankCard"), r.p("bankId"), r.p("bankName"), r.p("cityId"));
            s.message(u, "更换银行卡申请已提交, 请等待审核。");
            return ok("fuiouUserChangeCardVo", o("resp_code", "0000", "resp_desc", "成功"));
        });

        // ---- 消息, 邀请 ----
        m.put("/api/user/messages", r -> {
            List<Store.Msg> list = "2".equals(r.p("type")) ? s.user(r).messages : s.systemMessages;
            return ok("msgPageVO", msgPage(list, r));
        });
        m.put("/openapi/user/messages", r -> ok("msgPageVO", msgPage(s.user(r).messages, r)));
        // 一条消息的页面: type 1 系统消息, 2 用户自己的消息
        m.put("/message/message.html", r -> {
            long id = Store.parseLong(r.p("msgId"), -1);
            List<Store.Msg> list = new ArrayList<>();
            if ("1".equals(r.p("type"))) list.addAll(s.systemMessages);
            if ("2".equals(r.p("type"))) for (User u : s.users.values()) list.addAll(u.messages);
            for (Store.Msg x : list) if (x.id == id) return Reply.html(x.title(), x.content + "<br>" + Store.time(x.time));
            return Reply.html("消息不存在", "没有编号为 " + r.p("msgId") + " 的消息");
        });
        m.put("/api/invest/list", r -> {
            User u = s.byPhone(r.p("mobile"));
            if (u == null) throw new Fail(9001, "该手机号未注册");
            double rate = s.data.getDoubleValue("inviteRewardRate");
            List<JSONObject> list = new ArrayList<>();
            long total = 0, invitees = 0;
            for (User f : s.users.values()) {
                if (f.inviter == null || f.inviter != u.id) continue;
                invitees++;
                for (Order od : s.ordersOf(f)) {
                    long reward = (long) Math.floor(od.amount * rate);
                    total += reward;
                    list.add(o("phone", Store.blur(f.phone), "orderAmount", String.valueOf(od.amount),
                            "rewardAmount", String.valueOf(reward), "createTime", Store.time(od.created)));
                }
            }
            return ok("rewardAmount", String.valueOf(total), "totalNum", invitees, "investList", Store.page(list, r, 1000));
        });

        // ---- 系统参数, 图片, 升级 ----
        m.put("/api/sysparam/android", r -> ok("sysParamVO", s.data.getJSONArray("androidParams")));
        m.put("/api/sysparam/common", r -> ok("sysParamVOs", s.data.getJSONArray("commonParams")));
        JSONObject version = s.data.getJSONObject("version");
        String apk = "/download/app-" + version.getString("name") + ".apk";
        m.put("/api/sysparam/upgrade", r -> {
            boolean newer = compareVersions(version.getString("name"), r.p("version")) > 0;
            return ok("downloadUrl", newer ? s.url + apk : "", "content", newer ? version.getString("content") : "",
                    "version", version.getString("name"));
        });
        m.put(apk, r -> new Reply(200, "application/vnd.android.package-archive",
                ("update package " + version.getString("name")).getBytes(StandardCharsets.UTF_8)));
        m.put("/api/image/init_images", r -> ok("initImageVO", o("path", s.data.getString("splash"))));
        m.put("/api/image/activies_images", r -> {
            JSONArray list = new JSONArray();
            for (Object x : s.data.getJSONArray("activities")) {
                JSONObject a = (JSONObject) x;
                list.add(o("title", a.get("title"), "path", a.get("path"), "redirectUrl", a.get("redirectUrl"),
                        "createTime", Store.day(System.currentTimeMillis() + a.getIntValue("day") * Store.DAY)));
            }
            return ok("activiesImageVOs", list);
        });
    }

    /** 用户与资产: 资金由订单、钱包和可用余额算出 */
    static JSONObject property(Store s, User u) {
        long holding = 0, done = 0, today = 0, yesterday = 0, dayStart = Store.startOfDay(System.currentTimeMillis());
        for (Order od : s.ordersOf(u)) {
            if (od.status() == 9) {
                done += od.profit();
                continue;
            }
            holding += od.amount;
            if (od.status() == 6) {
                long daily = (long) Math.floor(od.amount * od.rate() / 365);
                today += daily;
                if (od.created < dayStart) yesterday += daily;
            }
        }
        long poolDaily = s.poolDaily(u), poolDays = s.poolDays(u), poolIncome = u.poolIncome + poolDays * poolDaily;
        int coupons = 0;
        for (Coupon c : s.coupons) if (c.userId == u.id && c.status() == 1) coupons++;
        JSONObject userVO = o("id", u.id, "phone", u.phone, "nickname", u.nickname, "avatarPath", u.avatar,
                "realname", u.realname, "identification", u.idCard, "attestation", u.attestation, "uuid", u.uuid,
                "gender", gender(u.idCard), "status", 1, "remainingWithdrawals", MoneyApi.withdrawalsLeft(s, u),
                "createTime", Store.time(u.created));
        JSONObject propertyVO = o("poolAmount", u.pool, "canUseAmount", u.canUse, "poolTotalAmount", u.pool + u.canUse,
                "poolFreeze", holding, "totalAmount", u.pool + u.canUse + holding,
                "accumulationProfit", done + poolIncome, "poolIncome", poolIncome);
        return ok("userVO", userVO, "propertyVO", propertyVO, "todayIncome", today + poolDaily,
                "yesterDayIncome", yesterday + (poolDays >= 1 ? poolDaily : 0), "redPacketNum", coupons);
    }

    /** 身份证号的顺序码末位 (18 位的第 17 位, 15 位的末位): 奇数 "1" 男, 偶数 "0" 女; 没有身份证号时为 null */
    private static String gender(String idCard) {
        return idCard.isEmpty() ? null : String.valueOf(Character.getNumericValue(idCard.charAt(idCard.length() == 18 ? 16 : 14)) % 2);
    }

    /** 不能注销的原因 (钱包有余额或有订单), 可以注销时为 null */
    private static String cancelRefusal(Store s, User u) {
        return u.pool > 0 || u.canUse > 0 ? "钱包还有余额" : !s.ordersOf(u).isEmpty() ? "还有投资订单" : null;
    }

    /** 注销: 删去账户、它的令牌和券 */
    private static void cancel(Store s, User u) {
        s.revokeTokens(u);
        s.users.remove(u.id);
        s.coupons.removeIf(c -> c.userId == u.id);
    }

    /** 交易次数: 有交易时更换银行卡要原卡照片 */
    static int dealStatus(Store s, User u) {
        return s.ordersOf(u).size() + u.withdrawals.size();
    }

    private static Card card(Store s, String number, String bankCode, String bankName, String cityId) {
        if (!number.matches("\\d{12,19}")) throw new Fail(0, "银行卡号格式不正确");
        Card c = new Card();
        c.bankNumber = number;
        c.bankCode = bankCode;
        c.bankName = bankName;
        c.cityId = cityId;
        c.openBankName = bankName;
        for (Object x : s.data.getJSONArray("provinces")) {
            for (Object y : ((JSONObject) x).getJSONArray("cities")) {
                if (((JSONObject) y).getString("cityCode").equals(cityId)) c.openBankName = ((JSONObject) y).getString("cityName") + bankName;
            }
        }
        return c;
    }

    private static JSONObject msgPage(List<Store.Msg> msgs, Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Store.Msg x : msgs) list.add(x.vo());
        return Store.page(list, r, 10);
    }

    private static String phone(String phone) {
        if (!isPhone(phone)) throw new Fail(0, "手机号格式不正确");
        return phone;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    private static void useSms(Store s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) throw new Fail(9003, "短信验证码错误");
        s.smsCodes.remove(phone);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long d = Store.parseLong(i < x.length ? x[i] : "0", 0) - Store.parseLong(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d > 0 ? 1 : -1;
        }
        return 0;
    }
}
