// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the order centre's actions
// (the buyer's and the companion's order lists, cancel and its answer, the companion's accepting,
// refusing and finishing, reviews, tips, coupons).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Table "order" (rows stored by ordering, field names of the app's mine/bean/OrderBean), as the
 * order rows of the app show them:
 * statu 0 not yet accepted: payStatu 0 (or 2) unpaid "待支付", payStatu 1 (or 4) paid "已支付";
 * statu 1 accepted: statuUser 0 with statuAnc 0 "已接单", statuAnc 1 "接单中" (in service);
 * statuUser 1 "退单中" (the buyer asked to cancel, the companion answers); statu 2 finished
 * "已完成"; statu 3 closed "已关闭". assessState, complaintStatus, rewardStatus: 0 not yet, 1 done.
 * Table "evaluate": id, orderId, userId, babyUserId, gameCgyId, anonymousFlag, content, score,
 * created. Table "complaint": id, orderId, orderNum, userId, content, created.
 * Table "reward" (tips paid): id, orderId, graUserId, begraUserId, gameCgyId, money (yuan text),
 * created; table "reward_trade" (tips waiting for payment, key outTradeNo): the same fields plus
 * outTradeNo and cents.
 * Failure codes of this part: 50 no such order, 51 the order cannot be cancelled now, 52 no cancel
 * request to answer, 53 the order is not finished, 54 already rated, 55 empty review, 56 already
 * tipped, 57 bad tip amount, 58 unknown trade, 59 empty complaint, 60 the order cannot be accepted
 * now, 61 the order cannot be finished now.
 */
public class OrderCentreActions {
    static final String ORDER = "order";
    static final String TRADE = "reward_trade";

    public static void register(BackendServer s) {
        s.on("user", "common_order", r -> page(r, "commonUserId", "babyUserId"));
        s.on("user", "order_manage", r -> page(r, "babyUserId", "commonUserId"));
        s.on("user", "common_cancel", OrderCentreActions::cancel);
        s.on("user", "order_chargeback", OrderCentreActions::chargeBack);
        s.on("user", "receive_order", OrderCentreActions::receive);
        s.on("user", "baby_cancel", OrderCentreActions::babyCancel);
        s.on("user", "confirm_order", OrderCentreActions::confirm);
        s.on("user", "user_evaluate", OrderCentreActions::evaluate);
        s.on("user", "areward_add", OrderCentreActions::rewardAdd);
        s.on("user", "common_complaint", OrderCentreActions::complaint);
        s.on("user", "coupon_list", r -> coupons(r, false));
        s.on("user", "coupon_expire_list", r -> coupons(r, true));
    }

    /**
     * status ("0" all, "1" unfinished: statu 0 or 1, "2" finished: statu 2 or 3), page (from 1),
     * pageSize -> {list: [order]}: the caller's orders (the caller in field mine), newest first;
     * nickName is the other party's (field other).
     */
    static Object page(Request r, String mine, String other) {
        String status = r.get("status") == null ? "0" : r.get("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : r.store.table(ORDER).values()) {
            int statu = order.getIntValue("statu");
            boolean finished = statu == 2 || statu == 3;
            if (r.user.userId.equals(order.getString(mine))
                    && ("1".equals(status) ? !finished : !"2".equals(status) || finished)) {
                rows.add(order);
            }
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("created"))
                .thenComparingLong(o -> o.getLongValue("orderId")).reversed());
        int page = Math.max(1, Store.number(r.get("page"), 1));
        int size = Math.max(1, Store.number(r.get("pageSize"), 10));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            // the list and the pay screen show the price as yuan
            JSONObject row = OrderingActions.inYuan(rows.get(i));
            User u = r.store.user(row.getString(other));
            if (u != null) {
                row.put("nickName", u.nickName);
            }
            list.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** The order with this id whose field owner is the caller, or failure 50. */
    private static JSONObject order(Request r, String id, String owner) throws Failure {
        JSONObject order = id == null ? null : r.store.table(ORDER).get(id);
        if (order == null || !r.user.userId.equals(order.getString(owner))) {
            throw new Failure("50", "订单不存在");
        }
        return order;
    }

    /**
     * id -> "": the buyer cancels. Not yet accepted (statu 0): the order closes (statu 3; a paid
     * one is refunded, refundTime). Accepted (statu 1, statuUser 0): a cancel request (statuUser
     * 1) that the companion answers with order_chargeback.
     */
    static Object cancel(Request r) throws Failure {
        JSONObject order = order(r, r.get("id"), "commonUserId");
        int statu = order.getIntValue("statu");
        if (statu == 0) {
            close(order);
        } else if (statu == 1 && order.getIntValue("statuUser") == 0) {
            order.put("statuUser", 1);
        } else {
            throw new Failure("51", "订单当前不能取消");
        }
        order.put("cancelRole", 1);
        order.put("cancalUserId", Store.number(r.user.userId, 0));
        order.put("updated", Store.now());
        return null;
    }

    /** A paid order (payStatu 1 or 4). */
    private static boolean paid(JSONObject order) {
        int payStatu = order.getIntValue("payStatu");
        return payStatu == 1 || payStatu == 4;
    }

    /** Closes an order not yet accepted (statu 3); a paid one is refunded (refundTime). */
    private static void close(JSONObject order) {
        order.put("statu", 3);
        if (paid(order)) {
            order.put("refundTime", Store.now());
        }
    }

    /** id -> "": the companion accepts a paid order not yet accepted (statu 1), or failure 60. */
    static Object receive(Request r) throws Failure {
        JSONObject order = order(r, r.get("id"), "babyUserId");
        if (order.getIntValue("statu") != 0 || !paid(order)) {
            throw new Failure("60", "订单当前不能接单");
        }
        order.put("statu", 1);
        order.put("updated", Store.now());
        return null;
    }

    /**
     * id, status -> "": the companion refuses an order not yet accepted; it closes as the buyer's
     * cancel closes it (a paid one is refunded). Otherwise failure 51.
     */
    static Object babyCancel(Request r) throws Failure {
        JSONObject order = order(r, r.get("id"), "babyUserId");
        if (order.getIntValue("statu") != 0) {
            throw new Failure("51", "订单当前不能取消");
        }
        close(order);
        order.put("cancelRole", 2);
        order.put("cancalUserId", Store.number(r.user.userId, 0));
        order.put("updated", Store.now());
        return null;
    }

    /**
     * id -> "": the companion finishes an accepted order without a cancel request (statu 2,
     * statuAnc 2), and the companion's wallet is credited with its price; otherwise failure 61.
     */
    static Object confirm(Request r) throws Failure {
        JSONObject order = order(r, r.get("id"), "babyUserId");
        if (order.getIntValue("statu") != 1 || order.getIntValue("statuUser") != 0) {
            throw new Failure("61", "订单当前不能完成");
        }
        order.put("statu", 2);
        order.put("statuAnc", 2);
        order.put("updated", Store.now());
        WalletActions.credit(r.store, r.user.userId, order.getIntValue("price"), order.getString("commonUserId"));
        return null;
    }

    /**
     * id, type ("0" agree, anything else refuse) -> "": the companion answers a cancel request.
     * Agreed: the order closes and is refunded (statu 3, refundTime); refused: back to accepted
     * (statuUser 0).
     */
    static Object chargeBack(Request r) throws Failure {
        JSONObject order = order(r, r.get("id"), "babyUserId");
        if (order.getIntValue("statu") != 1 || order.getIntValue("statuUser") != 1) {
            throw new Failure("52", "没有待处理的退单");
        }
        if ("0".equals(r.get("type"))) {
            order.put("statu", 3);
            order.put("refundTime", Store.now());
        } else {
            order.put("statuUser", 0);
        }
        order.put("updated", Store.now());
        return null;
    }

    /** A finished order of the caller (statu 2), or failure 50/53. */
    private static JSONObject finished(Request r, String id) throws Failure {
        JSONObject order = order(r, id, "commonUserId");
        if (order.getIntValue("statu") != 2) {
            throw new Failure("53", "订单未完成");
        }
        return order;
    }

    /**
     * orderId, anonymousFlag, content, score (0 good, 1 medium, 2 bad) -> "": the buyer's review
     * of a finished order, once (assessState 1); the companion's skill in that category shows it.
     */
    static Object evaluate(Request r) throws Failure {
        JSONObject order = finished(r, r.get("orderId"));
        if (order.getIntValue("assessState") != 0) {
            throw new Failure("54", "订单已评价");
        }
        String content = r.need("content", "55", "请输入评价内容");
        String score = r.need("score", "55", "请为宝贝打星");
        JSONObject review = new JSONObject(true);
        review.put("id", r.store.newId("evaluate"));
        review.put("orderId", order.getString("orderId"));
        review.put("userId", r.user.userId);
        review.put("babyUserId", order.getString("babyUserId"));
        review.put("gameCgyId", order.getString("gameCgyId"));
        review.put("anonymousFlag", "0".equals(r.get("anonymousFlag")) ? "0" : "1");
        review.put("content", content);
        review.put("score", score);
        review.put("created", Store.now());
        r.store.table("evaluate").put(review.getString("id"), review);
        order.put("assessState", 1);
        order.put("updated", Store.now());
        return null;
    }

    /**
     * orderNum, content -> "": the buyer's complaint about an order (complaintStatus 1).
     */
    static Object complaint(Request r) throws Failure {
        JSONObject order = null;
        for (JSONObject o : r.store.table(ORDER).values()) {
            if (o.getString("orderNum") != null && o.getString("orderNum").equals(r.get("orderNum"))) {
                order = o;
            }
        }
        order = order(r, order == null ? null : order.getString("orderId"), "commonUserId");
        String content = r.need("content", "59", "写点什么吧！");
        JSONObject row = new JSONObject(true);
        row.put("id", r.store.newId("complaint"));
        row.put("orderId", order.getString("orderId"));
        row.put("orderNum", order.getString("orderNum"));
        row.put("userId", r.user.userId);
        row.put("content", content);
        row.put("created", Store.now());
        r.store.table("complaint").put(row.getString("id"), row);
        order.put("complaintStatus", 1);
        order.put("updated", Store.now());
        return null;
    }

    /**
     * id (the order), money (yuan; graUserId and begraUserId are the order's buyer and companion)
     * -> {outTradeNo}: a tip of a finished order, waiting for its payment (create_alipay_order).
     */
    static Object rewardAdd(Request r) throws Failure {
        JSONObject order = finished(r, r.get("id"));
        if (order.getIntValue("rewardStatus") != 0) {
            throw new Failure("56", "已经打赏过了");
        }
        int cents;
        try {
            cents = new java.math.BigDecimal(r.need("money", "57", "请输入打赏金额").trim())
                    .movePointRight(2).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            cents = 0;
        }
        if (cents <= 0) {
            throw new Failure("57", "打赏金额不正确");
        }
        JSONObject trade = new JSONObject(true);
        trade.put("outTradeNo", "R" + Store.now() + Store.random("0123456789", 6));
        trade.put("orderId", order.getString("orderId"));
        trade.put("graUserId", r.user.userId);
        trade.put("begraUserId", order.getString("babyUserId"));
        trade.put("gameCgyId", order.getString("gameCgyId"));
        trade.put("money", new java.math.BigDecimal(cents).movePointLeft(2).toPlainString());
        trade.put("cents", cents);
        trade.put("created", Store.now());
        r.store.table(TRADE).put(trade.getString("outTradeNo"), trade);
        JSONObject data = new JSONObject(true);
        data.put("outTradeNo", trade.getString("outTradeNo"));
        return data;
    }

    /**
     * outtradeno, subject, body -> the signed order string of a tip waiting for payment, for
     * create_alipay_order; null when outtradeno is no such tip. The amount is the tip's own.
     */
    public static String tipOrderInfo(Request r) {
        JSONObject trade = r.store.table(TRADE).get(r.get("outtradeno"));
        if (trade == null || !r.user.userId.equals(trade.getString("graUserId"))) {
            return null;
        }
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", trade.getString("outTradeNo"));
        biz.put("total_amount", trade.getString("money"));
        biz.put("subject", r.get("subject"));
        biz.put("body", r.get("body"));
        String content = "biz_content=" + biz.toJSONString() + "&method=alipay.trade.app.pay";
        return content + "&sign=" + Store.sha256(content);
    }


    /**
     * What Alipay's notice of a paid tip does: the tip is recorded (table "reward"), the order
     * shows it (rewardStatus 1) and the companion's wallet gets the money. False for an unknown
     * or already paid trade.
     */
    public static boolean tipPaid(Store store, String outTradeNo) {
        synchronized (store) {
            JSONObject trade = store.table(TRADE).remove(outTradeNo);
            if (trade == null) {
                return false;
            }
            JSONObject reward = new JSONObject(true);
            reward.put("id", store.newId("reward"));
            for (String name : new String[]{"orderId", "graUserId", "begraUserId", "gameCgyId", "money", "created"}) {
                reward.put(name, trade.get(name));
            }
            store.table("reward").put(reward.getString("id"), reward);
            JSONObject order = store.table(ORDER).get(trade.getString("orderId"));
            if (order != null) {
                order.put("rewardStatus", 1);
            }
            WalletActions.credit(store, trade.getString("begraUserId"), trade.getIntValue("cents"),
                    trade.getString("graUserId"));
            return true;
        }
    }

    /** A coupon that can be used: unused (useFlag 0) and not expired. */
    static boolean usable(JSONObject coupon) {
        return coupon.getIntValue("useFlag") == 0 && coupon.getLongValue("endTime") >= Store.now();
    }

    /**
     * -> [coupon]: the caller's coupons that can be used (useFlag 0, not expired), the soonest to
     * expire first; expired: the used and the expired ones, the latest first.
     */
    static Object coupons(Request r, boolean expired) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject coupon : r.store.table("coupon").values()) {
            if (r.user.userId.equals(coupon.getString("userId")) && usable(coupon) != expired) {
                rows.add(coupon);
            }
        }
        Comparator<JSONObject> byEnd = Comparator.comparingLong(c -> c.getLongValue("endTime"));
        rows.sort(expired ? byEnd.reversed() : byEnd);
        return new JSONArray(new ArrayList<>(rows));
    }
}
