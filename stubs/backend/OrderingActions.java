// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): placing and paying an order
// (the skill on the order screen, cash coupons, server time, the order, its Alipay order string and
// its state).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Table "order" (key orderId): the field names of the app's mine/bean/OrderBean plus couponId and
 * skillId, as the app's order rows read them: a new order is statu 0 (not yet accepted) with
 * payStatu 0 (unpaid); Alipay's notice of the payment (orderPaid) makes it payStatu 1 (paid,
 * payMethod 1 Alipay). statuUser, statuAnc, assessState, complaintStatus, rewardStatus start at 0.
 * price and unitPrice are kept in cents; the answers to the order screens give whole yuan, which
 * those screens show ("元") and pass on to Alipay.
 * Table "coupon": the coupon used is spent (useFlag 1) when the order is placed.
 * Table "skill": orderSum counts the paid orders of the skill.
 * Failure codes of this part: 40 unknown skill, 41 no time chosen, 42 the coupon cannot be used,
 * 43 no such order, 44 the order cannot be paid now.
 */
public class OrderingActions {
    static final String ORDER = "order";

    public static void register(BackendServer s) {
        s.on("user", "single_page", OrderingActions::singlePage);
        s.on("user", "coupon_cash_list", OrderingActions::couponCashList);
        s.on("user", "apply_order", OrderingActions::applyOrder);
        // an order's payment, or else a tip's (OrderCentreActions)
        s.on("user", "create_alipay_order", r -> {
            String info = orderInfo(r);
            if (info == null) {
                info = OrderCentreActions.tipOrderInfo(r);
            }
            if (info == null) {
                throw new Failure("43", "订单不存在");
            }
            return info;
        });
        s.on("user", "order_statu", OrderingActions::orderStatu);
    }

    /** id (skill id) -> GodDownOrderBean: the skill and its owner (userId, statusMod, nickName). */
    static Object singlePage(Request r) throws Failure {
        JSONObject skill = r.get("id") == null ? null : r.store.table("skill").get(r.get("id"));
        User owner = skill == null ? null : r.store.user(skill.getString("userId"));
        if (owner == null) {
            throw new Failure("40", "技能不存在");
        }
        JSONObject bean = new JSONObject(true);
        bean.put("userId", Store.number(owner.userId, 0));
        bean.put("statusMod", Store.number(more(owner, "statusMod"), 0));
        bean.put("nickName", owner.nickName);
        bean.put("id", skill.getString("id"));
        bean.put("categoryName", HomeActions.categoryName(r.store, skill));
        bean.put("gameCgyId", skill.getString("gameCgyId"));
        bean.put("price", HomeActions.price(skill));
        bean.put("rank", skill.getString("rank"));
        bean.put("orderSum", skill.getIntValue("orderSum"));
        Object dateTime = skill.get("dateTime");
        bean.put("dateTime", dateTime instanceof String ? JSON.parseArray((String) dateTime) : dateTime);
        return bean;
    }

    /** A coupon of the caller that can still be used: unused, not expired, a cash coupon (type 3 and up). */
    private static boolean usable(JSONObject coupon, User user) {
        return user.userId.equals(coupon.getString("userId")) && coupon.getIntValue("useFlag") == 0
                && coupon.getLongValue("endTime") >= Store.now() && coupon.getIntValue("type") > 2;
    }

    /** -> [CouponBean]: the caller's usable cash coupons (the app greys those the amount does not reach). */
    static Object couponCashList(Request r) {
        JSONArray list = new JSONArray();
        for (JSONObject coupon : r.store.table("coupon").values()) {
            if (usable(coupon, r.user)) {
                list.add(coupon);
            }
        }
        return list;
    }

    /**
     * babyUserId, gameCgyId, beginTime (epoch seconds), hours, describe, grantId (optional) ->
     * zhifubaoOrderBean: the stored order. The unit price is the companion's skill price in that
     * category; the total is unit price x hours less the coupon's money, whatever price the app
     * sent; the end is beginTime + hours.
     */
    static Object applyOrder(Request r) throws Failure {
        JSONObject skill = null;
        for (JSONObject s : r.store.table("skill").values()) {
            if (s.getString("userId").equals(r.get("babyUserId")) && s.getString("gameCgyId").equals(r.get("gameCgyId"))) {
                skill = s;
            }
        }
        User baby = r.store.user(r.get("babyUserId"));
        if (skill == null || baby == null) {
            throw new Failure("40", "技能不存在");
        }
        long begin;
        int hours;
        try {
            begin = Long.parseLong(r.get("beginTime"));
            hours = Integer.parseInt(r.get("hours"));
        } catch (RuntimeException e) {
            throw new Failure("41", "请选择时间");
        }
        if (hours < 1) {
            throw new Failure("41", "请选择时间");
        }
        int unit = HomeActions.price(skill);
        int total = unit * hours;
        JSONObject coupon = null;
        if (r.get("grantId") != null && !r.get("grantId").isEmpty()) {
            coupon = r.store.table("coupon").get(r.get("grantId"));
            if (coupon == null || !usable(coupon, r.user) || coupon.getIntValue("limitMoney") > total) {
                throw new Failure("42", "优惠券不可用");
            }
            total = Math.max(0, total - coupon.getIntValue("money"));
            coupon.put("useFlag", 1);
        }
        long now = Store.now();
        String orderId = r.store.newId(ORDER);
        JSONObject order = new JSONObject(true);
        order.put("orderId", Store.number(orderId, 0));
        order.put("orderNum", "D" + now + orderId);
        order.put("babyUserId", Store.number(baby.userId, 0));
        order.put("gameCgyId", skill.getIntValue("gameCgyId"));
        order.put("created", now);
        order.put("updated", now);
        order.put("statu", 0);
        order.put("price", total * 100);
        order.put("unitPrice", unit * 100);
        order.put("beginTime", begin);
        order.put("statuUser", 0);
        order.put("statuAnc", 0);
        order.put("cancelRole", 0);
        order.put("payStatu", 0);
        order.put("payMethod", 0);
        order.put("describes", r.get("describe") == null ? "" : r.get("describe"));
        order.put("hours", hours);
        order.put("payTime", 0);
        order.put("endTime", begin + hours * 3600L);
        order.put("refundTime", 0);
        order.put("categoryName", HomeActions.categoryName(r.store, skill));
        order.put("commonUserId", Store.number(r.user.userId, 0));
        order.put("nickName", baby.nickName);
        order.put("babyStatusMod", Store.number(more(baby, "statusMod"), 0));
        order.put("commonStatusMod", Store.number(more(r.user, "statusMod"), 0));
        order.put("assessState", 0);
        order.put("confirmUserId", 0);
        order.put("cancalUserId", 0);
        order.put("gameId", HomeActions.category(r.store, skill).getIntValue("gameId"));
        order.put("complaintStatus", 0);
        order.put("rewardStatus", 0);
        order.put("couponId", coupon == null ? "" : coupon.getString("grantId"));
        order.put("skillId", skill.getString("id"));
        r.store.table(ORDER).put(orderId, order);
        return inYuan(order);
    }

    /**
     * outtradeno (orderNum), subject, body -> the signed order string for Alipay of the caller's
     * unpaid order, with the order's own amount; null when outtradeno is no order of the caller.
     */
    public static String orderInfo(Request r) throws Failure {
        JSONObject order = null;
        for (JSONObject o : r.store.table(ORDER).values()) {
            if (o.getString("orderNum").equals(r.get("outtradeno")) && o.getString("commonUserId").equals(r.user.userId)) {
                order = o;
            }
        }
        if (order == null) {
            return null;
        }
        if (order.getIntValue("statu") != 0 || order.getIntValue("payStatu") != 0) {
            throw new Failure("44", "订单当前不能支付");
        }
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.getString("orderNum"));
        biz.put("total_amount", new BigDecimal(order.getIntValue("price")).movePointLeft(2).toPlainString());
        biz.put("subject", r.get("subject"));
        biz.put("body", r.get("body"));
        String content = "biz_content=" + biz.toJSONString() + "&method=alipay.trade.app.pay";
        return content + "&sign=" + Store.sha256(content);
    }

    /**
     * What Alipay's notice of a paid order does (the app itself reports nothing): the order is paid
     * (payStatu 1, payMethod 1, payTime) and its skill counts one more order. False for an unknown
     * or already paid order.
     */
    public static boolean orderPaid(Store store, String orderNum) {
        synchronized (store) {
            for (JSONObject order : store.table(ORDER).values()) {
                if (order.getString("orderNum").equals(orderNum) && order.getIntValue("payStatu") == 0) {
                    order.put("payStatu", 1);
                    order.put("payMethod", 1);
                    order.put("payTime", Store.now());
                    order.put("updated", Store.now());
                    JSONObject skill = store.table("skill").get(order.getString("skillId"));
                    if (skill != null) {
                        skill.put("orderSum", skill.getIntValue("orderSum") + 1);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /** id (orderId) -> PayOkBean: the order of the caller (buyer or companion). */
    static Object orderStatu(Request r) throws Failure {
        JSONObject order = r.get("id") == null ? null : r.store.table(ORDER).get(r.get("id"));
        if (order == null || !(r.user.userId.equals(order.getString("commonUserId"))
                || r.user.userId.equals(order.getString("babyUserId")))) {
            throw new Failure("43", "订单不存在");
        }
        return inYuan(order);
    }

    // ---- helpers

    /** A copy of the order with price and unitPrice in yuan. */
    static JSONObject inYuan(JSONObject order) {
        JSONObject copy = (JSONObject) order.clone();
        copy.put("price", order.getIntValue("price") / 100);
        copy.put("unitPrice", order.getIntValue("unitPrice") / 100);
        return copy;
    }

    private static String more(User u, String key) {
        Object value = u.more.get(key);
        return value == null ? "" : String.valueOf(value);
    }

}
