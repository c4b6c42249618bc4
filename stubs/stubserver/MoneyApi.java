/*
 * Part of the stand-in for the app's API server (see ApiServer): products, buying, orders and
 * their records, the purse (pool in/out and its income), withdrawals, coupons and red packets,
 * and the payment provider's recharge page.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.ApiServer.Reply;
import stubserver.ApiServer.Route;
import stubserver.Store.Coupon;
import stubserver.Store.Fail;
import stubserver.Store.Order;
import stubserver.Store.Product;
import stubserver.Store.Record;
import stubserver.Store.User;
import stubserver.Store.Withdrawal;

import static stubserver.Store.o;
import static stubserver.Store.ok;

final class MoneyApi {

    static void register(ApiServer server) {
        Store s = server.store;
        Map<String, Route> m = server.routes;

        // ---- 产品 ----
        m.put("/api/product/list", r -> {
            // status: "" 全部, 1 募集中, 0 收益中, -1 已还款; 天数和利率是 [min, max) 区间
            int stage = "1".equals(r.p("status")) ? 1 : "0".equals(r.p("status")) ? 2 : "-1".equals(r.p("status")) ? 3 : 0;
            double minD = num(r.p("minDays"), 0), maxD = num(r.p("maxDays"), Double.MAX_VALUE);
            double minR = num(r.p("minRates"), 0), maxR = num(r.p("maxRates"), Double.MAX_VALUE);
            List<JSONObject> list = products(s, r.p("type"), p -> (stage == 0 || p.stage() == stage)
                    && p.deadline >= minD && p.deadline < maxD && p.rate >= minR && p.rate < maxR);
            return ok("investmentPageVO", Store.page(list, r, 10));
        });
        m.put("/api/product/raise", r -> ok("productVOs", products(s, r.p("type"), p -> p.stage() == 1)));
        m.put("/api/product/incomeing", r -> ok("productVOs", products(s, r.p("type"), p -> p.stage() == 2)));
        m.put("/api/product/done", r -> ok("productVOs", products(s, r.p("type"), p -> p.stage() == 3)));
        m.put("/api/product/details", r -> ok("productVO", product(s, r.p("productId")).vo()));
        // 产品详情页里的两张 H5 页面: 项目详情与安全保障
        m.put("/api/h5/product/details", r -> {
            Product p = s.products.get(Store.parseLong(r.p("productId"), -1));
            if (p == null) return Reply.html("产品不存在", "没有编号为 " + r.p("productId") + " 的产品");
            return Reply.html(p.name, "年化收益率 " + percent(p.rate + p.addRate) + ", 期限 " + p.deadline + " 天, 项目总额 " + p.target / 100 + " 元, 已募集 "
                    + p.collected / 100 + " 元, 起投 " + p.minQuota / 100 + " 元, 单笔限额 " + p.maxQuota / 100 + " 元, 还款方式 "
                    + (p.interestModeType == 1 ? "一次性还本付息" : p.interestModeType == 2 ? "先息后本" : "等额本息") + ", 回款日期 " + p.endDate);
        });
        m.put("/api/h5/product/safty", r -> {
            Product p = s.products.get(Store.parseLong(r.p("productId"), -1));
            if (p == null) return Reply.html("产品不存在", "没有编号为 " + r.p("productId") + " 的产品");
            String insurance = "";
            for (Object x : s.data.getJSONArray("androidParams")) {
                if ("Android_insurance".equals(((JSONObject) x).getString("code"))) insurance = ((JSONObject) x).getString("value");
            }
            return Reply.html(p.name + " 安全保障", (p.type == 1 ? "新手专享产品" : "定期理财产品") + ": " + insurance);
        });
        m.put("/api/product/homepage", r -> ok("productVOs", products(s, "", p -> p.pushAppHome == 1),
                "bannerVOs", s.data.getJSONArray("banners")));
        m.put("/api/product/investment", r -> {
            Product p = product(s, r.p("productId"));
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Order od = s.orders.get(i);
                if (od.product != p) continue;
                list.add(o("blurPhone", Store.blur(od.phone), "orderAmount", od.amount, "paymentTime", Store.time(od.created),
                        "createTime", Store.time(od.created), "status", String.valueOf(od.status()), "productVO", o("name", p.name)));
            }
            return ok("investmentPageVO", Store.page(list, r, 20));
        });

        // ---- 购买与订单 ----
        m.put("/openapi/orderform/order", r -> {
            Order od = buy(s, s.user(r), r.p("productId"), Store.money(r.p("amount")), r.p("userRedPacketIds"));
            return ok("msg", "购买成功", "orderFormId", String.valueOf(od.id));
        });
        m.put("/openapi/redpacket/canuse/list", r -> {
            User u = s.user(r);
            Product p = r.p("productId").isEmpty() ? null : product(s, r.p("productId"));
            List<JSONObject> list = new ArrayList<>();
            for (Coupon c : s.coupons) {
                if (c.userId == u.id && c.status() == 1 && c.type != 30 && (p == null || fits(c, p))) list.add(c.vo());
            }
            return ok("userRedPacketVOs", list);
        });
        m.put("/openapi/orderform/statement", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Order od : s.ordersOf(s.user(r))) {
                if (od.status() == 9) {
                    list.add(o("status", "8", "orderAmount", od.profit(), "createTime", od.product.payBack, "productVO", od.product.vo()));
                }
                list.add(o("status", "4", "orderAmount", od.amount, "createTime", Store.time(od.created), "productVO", od.product.vo()));
            }
            return ok("orderRecordPageVO", Store.page(list, r, 10));
        });
        m.put("/openapi/orderform/record_list/v2", r -> {
            List<String> want = List.of(r.p("status").split(","));
            List<JSONObject> list = orders(s, s.user(r), od -> r.p("status").isEmpty() || want.contains(String.valueOf(od.status())));
            return ok("orderFormVOs", Store.page(list, r, 10));
        });
        m.put("/openapi/orderform/record_list", r -> ok("orderFormVOs", orders(s, s.user(r), od -> true)));
        m.put("/openapi/orderform/cash_status", r -> {
            boolean paid = "1".equals(r.p("status"));
            return ok("orderFormVOs", orders(s, s.user(r), od -> (od.status() == 9) == paid));
        });
        Route oneOrder = r -> {
            long id = Store.parseLong(r.p("orderFormId"), -1);
            for (Order od : s.orders) {
                if (od.id == id && od.userId != 0 && (r.p("userId").isEmpty() || s.user(r).id == od.userId)) {
                    return ok("orderFormVO", vo(s, od));
                }
            }
            throw new Fail(0, "订单不存在");
        };
        m.put("/openapi/orderform/property", oneOrder);
        m.put("/openapi/orderform/details", oneOrder);
        m.put("/openapi/orderform/payback/plan", r -> ok("orderFormVOs", orders(s, s.user(r), od -> od.status() != 9)));

        // ---- 钱包, 充值, 提现, 流水 ----
        m.put("/openapi/user/income/pool", r -> {
            User u = s.user(r);
            long daily = s.poolDaily(u), days = s.poolDays(u);
            return ok("rate", s.data.getDoubleValue("poolRate"), "yesterDayIncome", days >= 1 ? daily : 0,
                    "sevenDayIncome", Math.min(days, 7) * daily, "monthIncome", Math.min(days, 30) * daily,
                    "totalIncome", u.poolIncome + days * daily, "propertyVO", o("poolAmount", u.pool, "canUseAmount", u.canUse));
        });
        m.put("/openapi/pool/in", r -> {
            User u = s.user(r);
            long amount = Store.money(r.p("amount"));
            if (amount > u.canUse) throw new Fail(0, "可转入金额不足");
            s.settlePool(u);
            u.canUse -= amount;
            u.pool += amount;
            u.records.add(0, new Record("转入钱包", amount, 0));
            return ok("msg", "转入成功");
        });
        m.put("/openapi/pool/out", r -> {
            User u = s.user(r);
            long amount = Store.money(r.p("amount"));
            if (amount > u.pool) throw new Fail(0, "可转出金额不足");
            s.settlePool(u);
            u.pool -= amount;
            u.canUse += amount;
            u.records.add(0, new Record("钱包转出", 0, amount));
            return ok("msg", "转出成功");
        });
        m.put("/openapi/withdrawal/apply", r -> {
            User u = s.user(r);
            long amount = Store.money(r.p("amount"));
            if (u.cards.isEmpty()) throw new Fail(0, "请先绑定银行卡");
            if (amount > u.pool) throw new Fail(0, "可提现金额不足");
            int left = withdrawalsLeft(s, u);
            if (left == 0) throw new Fail(0, "您今日的提现次数已用尽");
            Withdrawal w = new Withdrawal();
            w.id = s.nextId++;
            w.amount = amount;
            w.fee = left == s.data.getIntValue("withdrawalsPerDay") ? 0 : s.data.getLongValue("withdrawFee");
            w.time = System.currentTimeMillis();
            w.serial = Store.serial("TX");
            w.card = u.cards.get(0);
            s.settlePool(u);
            u.pool -= amount;
            u.withdrawals.add(0, w);
            u.records.add(0, new Record("提现", 0, amount));
            s.message(u, "提现申请已提交, 金额" + amount / 100.0 + "元, 请等待审核。");
            return ok("msg", "提现申请成功");
        });
        m.put("/openapi/withdrawal/list", r -> {
            User u = s.user(r);
            List<JSONObject> list = new ArrayList<>();
            for (Withdrawal w : u.withdrawals) {
                list.add(o("id", w.id, "amount", w.amount, "serviceAmount", w.fee, "status", w.status, "createTime", Store.time(w.time),
                        "serialNumber", w.serial, "remark", w.remark, "userBankVO", w.card.vo(), "userVO", o("realname", u.realname)));
            }
            return ok("userWithdrawalVOPage", Store.page(list, r, 10));
        });
        m.put("/openapi/user/assetsRecord", r -> {
            User u = s.byPhone(r.p("account"));
            if (u == null) throw new Fail(9998, "登录已失效,请重新登录");
            List<JSONObject> list = new ArrayList<>();
            for (Record x : u.records) {
                list.add(o("name", x.name, "amountAdd", x.add == 0 ? null : x.add, "amountReduce", x.reduce, "createTime", Store.time(x.time)));
            }
            return ok("userAssetsRecordVOPage", Store.page(list, r, 10));
        });
        // 支付机构的充值页: 打开即到账; 带 productId 时接着用 orderAmount 下单
        m.put("/api/recharge", r -> {
            User u = s.byPhone(r.p("mobile"));
            long amount = Store.parseLong(r.p("amount"), 0);
            if (u == null || u.cards.isEmpty() || amount <= 0) return Reply.html("充值失败", u == null ? "手机号未注册" : u.cards.isEmpty() ? "未绑定银行卡" : "金额不正确");
            s.settlePool(u);
            u.pool += amount;
            u.records.add(0, new Record("充值", amount, 0));
            s.message(u, "充值成功, 金额" + amount / 100.0 + "元。");
            String text = "已充值 " + amount / 100.0 + " 元";
            if (!r.p("productId").isEmpty()) {
                try {
                    buy(s, u, r.p("productId"), Store.money(r.p("orderAmount")), r.p("userRedPacketIds"));
                    text += ", 已购买产品 " + r.p("productId");
                } catch (Fail f) {
                    text += ", 购买未成功: " + f.getMessage();
                }
            }
            return Reply.html("充值成功", text);
        });

        // ---- 卡券与红包 ----
        m.put("/openapi/redpacket/status", r -> {
            int want = "9".equals(r.p("status")) ? 3 : (int) Store.parseLong(r.p("status"), 1);
            return ok("redPacketUseVOs", coupons(s, s.user(r), c -> c.status() == want));
        });
        m.put("/openapi/redpacket/status/v2", r -> {
            int want = (int) Store.parseLong(r.p("status"), 1), type = (int) Store.parseLong(r.p("type"), 10);
            return ok("userRedPacketVOs", Store.page(coupons(s, s.user(r), c -> c.status() == want && c.type == type), r, 10));
        });
        m.put("/api/redpacket/use", r -> {
            User u = s.user(r);
            long id = Store.parseLong(r.p("userRedPacketId"), -1);
            for (Coupon c : s.coupons) {
                if (c.id != id || c.userId != u.id) continue;
                if (c.type != 30 || c.status() != 1) throw new Fail(0, "该券不能领取");
                c.status = 3;
                c.useTime = System.currentTimeMillis();
                s.settlePool(u);
                u.pool += c.amount;
                u.records.add(0, new Record(c.name + "领取", c.amount, 0));
                return ok("msg", "领取成功");
            }
            throw new Fail(0, "券不存在");
        });
    }

    /** 下单: 查产品、限额、券和钱包余额, 扣款, 记订单, 加到产品已募金额 */
    static Order buy(Store s, User u, String productId, long amount, String couponIds) {
        Product p = product(s, productId);
        if (u.attestation != 1) throw new Fail(0, "请先实名认证");
        if (p.stage() != 1) throw new Fail(0, "该产品已停止募集");
        if (amount < p.minQuota) throw new Fail(0, "不能小于起投金额" + p.minQuota / 100 + "元");
        if (amount > p.maxQuota) throw new Fail(0, "超过单笔限额" + p.maxQuota / 100 + "元");
        if (amount > p.target - p.collected) throw new Fail(0, "超过产品剩余可投金额");
        Coupon coupon = null;
        for (String id : couponIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            for (Coupon c : s.coupons) if (c.id == Store.parseLong(id, -1) && c.userId == u.id) coupon = c;
            if (coupon == null || coupon.status() != 1 || coupon.type == 30 || !fits(coupon, p)
                    || amount < coupon.min || (coupon.max > 0 && amount > coupon.max)) {
                throw new Fail(0, "优惠券不可用");
            }
        }
        long pay = amount - (coupon != null && coupon.type != 20 ? Math.min(coupon.amount, amount) : 0);
        if (pay > u.pool) throw new Fail(0, "钱包余额不足");
        s.settlePool(u);
        u.pool -= pay;
        Order od = new Order();
        od.id = s.nextId++;
        od.userId = u.id;
        od.phone = u.phone;
        od.product = p;
        od.amount = amount;
        od.coupon = coupon;
        od.created = System.currentTimeMillis();
        od.serial = Store.serial("OD");
        s.orders.add(od);
        p.collected += amount;
        if (p.collected == p.target) p.status = 4;
        if (coupon != null) {
            coupon.status = 3;
            coupon.useTime = od.created;
        }
        u.records.add(0, new Record("投资" + p.name, 0, pay));
        s.message(u, "您已成功投资" + p.name + " " + amount / 100.0 + "元。");
        return od;
    }

    /** 今日还可提现的次数: 每日 withdrawalsPerDay 次, 当日第一次免手续费 */
    static int withdrawalsLeft(Store s, User u) {
        long today = Store.startOfDay(System.currentTimeMillis());
        int used = 0;
        for (Withdrawal w : u.withdrawals) if (w.time >= today) used++;
        return Math.max(0, s.data.getIntValue("withdrawalsPerDay") - used);
    }

    private static boolean fits(Coupon c, Product p) {
        return c.dmax == 0 || (p.deadline >= c.dmin && p.deadline <= c.dmax);
    }

    private static Product product(Store s, String id) {
        Product p = s.products.get(Store.parseLong(id, -1));
        if (p == null) throw new Fail(0, "产品不存在");
        return p;
    }

    private static List<JSONObject> products(Store s, String type, Predicate<Product> keep) {
        List<Product> list = new ArrayList<>();
        for (Product p : s.products.values()) if ((type.isEmpty() || type.equals(String.valueOf(p.type))) && keep.test(p)) list.add(p);
        list.sort(Comparator.comparingInt(Product::stage).thenComparing(p -> -p.pushAppHome).thenComparing(p -> p.id));
        List<JSONObject> out = new ArrayList<>();
        for (Product p : list) out.add(p.vo());
        return out;
    }

    private static List<JSONObject> orders(Store s, User u, Predicate<Order> keep) {
        List<JSONObject> list = new ArrayList<>();
        for (Order od : s.ordersOf(u)) if (keep.test(od)) list.add(vo(s, od));
        return list;
    }

    private static List<JSONObject> coupons(Store s, User u, Predicate<Coupon> keep) {
        List<JSONObject> list = new ArrayList<>();
        for (Coupon c : s.coupons) if (c.userId == u.id && keep.test(c)) list.add(c.vo());
        return list;
    }

    private static JSONObject vo(Store s, Order od) {
        User u = s.users.get(od.userId);
        String bank = u == null || u.cards.isEmpty() ? "" : u.cards.get(0).bankName;
        return o("id", String.valueOf(od.id), "createTime", Store.time(od.created), "updateTime", Store.time(od.created),
                "orderAmount", od.amount, "paymentAmount", od.amount, "profit", od.profit(), "totalAmount", od.amount,
                "profitEndTime", od.product.payBack, "serialNum", od.serial, "bankName", bank, "status", od.status(),
                "statusText", od.statusText(), "productVO", od.product.vo());
    }

    /** 0.12 -> "12%" */
    private static String percent(double rate) {
        return new BigDecimal(rate * 100).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%";
    }

    private static double num(String v, double dflt) {
        try {
            return v.isEmpty() ? dflt : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
