/*
 * Seeds order and coupon rows straight into the test backend's store and opens the order, coupon,
 * rating, tip and complaint screens directly. Each order row's status and visible buttons are
 * checked through the string built by shown. Buttons are tapped and their confirm dialogs
 * accepted, child screens are launched from the started intents and their results handed back, and
 * waits poll until the list reloads. The logged-in user is the buyer in my orders and the
 * companion in orders received, with other as the second party. The last test calls backend
 * actions directly and checks the answer codes for requests that break order rules.
 */
package com.evnetix.quanyou.ocentre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayAnswers;
import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.PayOrderActivity;
import com.evnetix.quanyou.home.bean.zhifubaoOrderBean;
import com.evnetix.quanyou.mine.activity.AssessActivity;
import com.evnetix.quanyou.mine.activity.ComPlaintActivity;
import com.evnetix.quanyou.mine.activity.MyCouponActivity;
import com.evnetix.quanyou.mine.activity.MyCouponDetailActivity;
import com.evnetix.quanyou.mine.activity.MyFailureCouponActivity;
import com.evnetix.quanyou.mine.activity.MyInviteActivity;
import com.evnetix.quanyou.mine.activity.OrderCenterActivity;
import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.activity.ReWardActivity;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.OrderCentreActions;
import backend.User;
import backend.WalletActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders, orders received, rating, tipping, complaints and coupons, opened as their entries open them. */
@Config(qualifiers = "w400dp-h2000dp")
public class OrderCentreTest extends AppTestBase {
    private MainActivity main;
    private User me;
    private User other;
    private String otherMobile;
    /**
     * Shared across tests and pre-incremented, so ids start at 900001 and grow in creation order;
     * each order's created value is its id, so later orders count as newer.
     */
    private static int orderIds = 900000;

    /**
     * Sets the Alipay answer back to unpaid after each test, because the tip test switches it to
     * paid.
     */
    @After
    public void unpaid() {
        AlipayAnswers.unpaid();
    }

    /** Logs in from the start; other is the second party of the orders. */
    private void logIn() throws Exception {
        String mobile = newPhone();
        main = loginToMain(mobile, "secret1");
        // The logged-in user's store record, looked up by mobile so that tests can read and change
        // it directly.
        me = server.store().userByMobile(mobile);
        otherMobile = newPhone();
        // The second party is only registered, never logged in here, and its store record is kept
        // in other.
        other = server.store().user(registerUser(otherMobile, "secret1").getString("userId"));
    }

    /** An order row as ordering stores it (statu, payStatu, statuUser), bought by buyer from baby. */
    private static JSONObject order(User buyer, User baby, int statu, int payStatu, int statuUser) {
        // The true flag makes the fastjson object keep insertion order.
        JSONObject o = new JSONObject(true);
        int id = ++orderIds;
        o.put("orderId", id);
        o.put("orderNum", "N" + id);
        // User ids are parsed as ints, so the store's ids must be numeric strings.
        o.put("babyUserId", Integer.parseInt(baby.userId));
        o.put("commonUserId", Integer.parseInt(buyer.userId));
        o.put("gameCgyId", 1);
        o.put("categoryName", "王者荣耀");
        o.put("created", id);
        o.put("beginTime", 1700000000);
        o.put("hours", 2);
        o.put("describes", "两小时");
        // 3000 is unitPrice 1500 times 2 hours; the pay screen gets it as 30, and finishing the
        // order credits the companion 3000.
        o.put("price", 3000);
        o.put("unitPrice", 1500);
        o.put("statu", statu);
        o.put("payStatu", payStatu);
        o.put("statuUser", statuUser);
        o.put("statuAnc", 0);
        o.put("assessState", 0);
        o.put("complaintStatus", 0);
        o.put("rewardStatus", 0);
        // The object put in the table is the one returned, and tests read the backend's later
        // status changes through it.
        server.store().table("order").put(String.valueOf(id), o);
        return o;
    }

    private <A extends Activity> A open(Class<A> screen) {
        // Builds and fully sets up the screen from an intent of the main activity, without tapping
        // any entry.
        return Robolectric.buildActivity(screen, new Intent(main, screen)).setup().get();
    }

    private static RecyclerView.Adapter rows(Activity screen, int list) {
        // Unwraps the LRecyclerView's wrapper adapter so that counts leave out its header and
        // footer rows.
        return ((LRecyclerViewAdapter) ((LRecyclerView) screen.findViewById(list)).getAdapter()).getInnerAdapter();
    }

    /** The order's row, scrolled into view (the list's row 0 is the refresh header); null when not listed. */
    private static View row(Activity screen, JSONObject order) {
        LRecyclerView list = screen.findViewById(R.id.lrv_order);
        OrderBaseAdapter rows = (OrderBaseAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        for (int i = 0; i < rows.getItemCount(); i++) {
            // Matches by orderId over the loaded rows only, so an order on a page not yet loaded
            // gives null.
            if (rows.getItem(i).getOrderId() == order.getIntValue("orderId")) {
                // The wrapper's position is one more than the inner index, because of the refresh
                // header.
                list.scrollToPosition(i + 1);
                // Idling lays the list out after the scroll, so a view holder exists for that
                // position.
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i + 1).itemView;
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The status and the shown buttons of the order's row, e.g. "已完成 投诉 打赏 评价". */
    private static String shown(Activity screen, JSONObject order) {
        View row = row(screen, order);
        StringBuilder s = new StringBuilder(text(row, R.id.tv_finish));
        // Buttons count only when both the button bar and the button itself are visible; with the
        // bar hidden, the row shows its status alone.
        if (row.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE) {
            for (int id : new int[]{R.id.tv_fisrt_btn, R.id.tv_second_btn, R.id.tv_third_btn}) {
                if (row.findViewById(id).getVisibility() == View.VISIBLE) {
                    s.append(' ').append(text(row, id));
                }
            }
        }
        return s.toString();
    }

    private static void waitShown(Activity screen, JSONObject order, String expected) {
        // Checks for null first, since the row may not be listed until the reload finishes.
        waitFor(() -> row(screen, order) != null && expected.equals(shown(screen, order)));
    }

    /** Taps the row's button and confirms the dialog it opens. */
    private static void tapConfirmed(Activity screen, JSONObject order, int button) {
        row(screen, order).findViewById(button).performClick();
        // The latest dialog is the one the tap opened, and its positive button confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pos).performClick();
    }

    private static void pickFilter(Activity screen, int position) {
        screen.findViewById(R.id.iv_head_right).performClick();
        // The filter list is the application's latest popup, and the item position picks the
        // filter.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView names = popup.getContentView().findViewById(R.id.listview_pop);
        names.performItemClick(null, position, position);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a row's button, checks the child screen it opens and starts it. */
    private static <A extends Activity> A tapTo(Activity screen, JSONObject order, int button, Class<A> next) {
        row(screen, order).findViewById(button).performClick();
        Intent intent = nextStarted(screen);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    /** Hands the child screen's result back to the order centre, as the system does when it closes. */
    private static void giveBack(Activity center, Activity child) {
        // The child must have finished, and its own start intent serves as the request intent.
        assertTrue(child.isFinishing());
        shadowOf(center).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    @Test
    public void myOrdersFilterPagesCancelAndPay() throws Exception {
        logIn();
        JSONObject closed = order(me, other, 3, 0, 0);
        JSONObject finished = order(me, other, 2, 1, 0);
        for (int i = 0; i < 8; i++) {
            order(me, other, 1, 1, 0);
        }
        JSONObject accepted = order(me, other, 1, 1, 0);
        JSONObject toPay = order(me, other, 0, 0, 0);
        JSONObject paid = order(me, other, 0, 1, 0);
        // An order in which me is the companion, which my orders must not list; 13 rows remain.
        order(other, me, 0, 0, 0);
        OrderCenterActivity center = open(OrderCenterActivity.class);
        RecyclerView.Adapter rows = rows(center, R.id.lrv_order);
        // The first page holds 10 rows, including the newest orders toPay and paid; finished and
        // closed load only after scrolling.
        waitFor(() -> rows.getItemCount() == 10);
        assertEquals("待支付 取消 支付", shown(center, toPay));
        assertEquals("已支付 取消", shown(center, paid));
        ((LRecyclerView) center.findViewById(R.id.lrv_order)).scrollBy(0, 100000);
        waitFor(() -> rows.getItemCount() == 13);
        assertEquals("已完成 投诉 打赏 评价", shown(center, finished));
        assertEquals("已关闭", shown(center, closed));

        // Each filter re-queries the list: filter 2 gives 2 rows, and filter 1 gives the first
        // page of 10 again.
        pickFilter(center, 2);
        waitFor(() -> rows.getItemCount() == 2);
        pickFilter(center, 1);
        waitFor(() -> rows.getItemCount() == 10);

        // Cancelling a paid order that is not yet accepted closes it at once, setting statu to 3.
        tapConfirmed(center, paid, R.id.tv_second_btn);
        waitShown(center, paid, "已关闭");
        assertEquals(3, paid.getIntValue("statu"));
        // the cancel of an accepted order is a request that the companion answers
        tapConfirmed(center, accepted, R.id.tv_second_btn);
        waitShown(center, accepted, "退单中");
        assertEquals(1, accepted.getIntValue("statuUser"));

        row(center, toPay).findViewById(R.id.tv_second_btn).performClick();
        Intent pay = nextStarted(center);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        zhifubaoOrderBean bean = (zhifubaoOrderBean) pay.getSerializableExtra("newBean");
        assertEquals(toPay.getIntValue("orderId"), bean.getOrderId());
        assertEquals(toPay.getString("orderNum"), bean.getOrderNum());
        assertEquals("两小时", pay.getStringExtra("body"));
        // The bean's price is the stored 3000 divided by 100.
        assertEquals(30, bean.getPrice());
    }

    @Test
    public void ordersReceivedAgreeAndRefuseCancelRequests() throws Exception {
        logIn();
        // agreed and refused are both accepted orders with a pending cancel request (statuUser 1);
        // the order me bought is not listed on this screen.
        JSONObject agreed = order(other, me, 1, 1, 1);
        JSONObject refused = order(other, me, 1, 1, 1);
        JSONObject done = order(other, me, 2, 1, 0);
        order(me, other, 1, 1, 1);
        OrderManagerActivity manager = open(OrderManagerActivity.class);
        waitFor(() -> rows(manager, R.id.lrv_order).getItemCount() == 3);
        // Rows of orders received show the buyer's nickname.
        assertEquals(other.nickName, text(row(manager, agreed), R.id.tv_name));
        assertEquals("已完成", shown(manager, done));
        assertEquals("退单中 拒绝退单 同意退单", shown(manager, agreed));

        // The second button agrees to the cancel and closes the order, while the first refuses and
        // puts it back to accepted with statuUser 0.
        tapConfirmed(manager, agreed, R.id.tv_second_btn);
        waitForToast("提交成功");
        waitShown(manager, agreed, "已关闭");
        assertEquals(3, agreed.getIntValue("statu"));
        tapConfirmed(manager, refused, R.id.tv_fisrt_btn);
        waitShown(manager, refused, "已接单 开始服务 完成订单");
        assertEquals(1, refused.getIntValue("statu"));
        assertEquals(0, refused.getIntValue("statuUser"));

        pickFilter(manager, 2);
        waitFor(() -> rows(manager, R.id.lrv_order).getItemCount() == 2);
    }

    @Test
    public void ordersReceivedAcceptStartFinishAndRefuse() throws Exception {
        logIn();
        JSONObject finished = order(other, me, 0, 1, 0);
        JSONObject accepted = order(other, me, 0, 1, 0);
        // This order has payStatu 4; refusing it closes it and sets refundTime.
        JSONObject refused = order(other, me, 0, 4, 0);
        OrderManagerActivity manager = open(OrderManagerActivity.class);
        waitFor(() -> rows(manager, R.id.lrv_order).getItemCount() == 3);
        assertEquals("已支付 拒绝接单 接单", shown(manager, finished));
        tapConfirmed(manager, finished, R.id.tv_second_btn);
        waitShown(manager, finished, "已接单 开始服务 完成订单");
        tapConfirmed(manager, accepted, R.id.tv_second_btn);
        waitShown(manager, accepted, "已接单 开始服务 完成订单");
        // The first button starts the service, and the second then finishes it.
        tapConfirmed(manager, finished, R.id.tv_fisrt_btn);
        waitShown(manager, finished, "接单中 完成订单");
        tapConfirmed(manager, finished, R.id.tv_second_btn);
        waitShown(manager, finished, "已完成");
        // Finishing credits the companion's wallet with the order price of 3000.
        assertEquals(3000, WalletActions.balance(me));
        tapConfirmed(manager, refused, R.id.tv_fisrt_btn);
        waitShown(manager, refused, "已关闭");
        assertNotNull(refused.get("refundTime"));

        // the buyer's order centre
        launch(nextStarted(typeLogin(otherMobile, "secret1")));
        // main still points at the first login's activity, but it serves only as the intent's
        // context.
        OrderCenterActivity center = open(OrderCenterActivity.class);
        waitFor(() -> rows(center, R.id.lrv_order).getItemCount() == 3);
        assertEquals("已完成 投诉 打赏 评价", shown(center, finished));
        assertEquals("已接单 取消", shown(center, accepted));
        assertEquals("已关闭", shown(center, refused));
    }

    @Test
    public void rateAFinishedOrderAndTheSkillShowsTheReview() throws Exception {
        logIn();
        JSONObject finished = order(me, other, 2, 1, 0);
        JSONObject skill = new JSONObject(true);
        // The skill row shares other's id and the order's game category, so the review is listed
        // under it.
        skill.put("id", "s" + finished.getString("orderId"));
        skill.put("userId", other.userId);
        skill.put("gameCgyId", "1");
        server.store().table("skill").put(skill.getString("id"), skill);
        OrderCenterActivity center = open(OrderCenterActivity.class);
        waitFor(() -> row(center, finished) != null);
        AssessActivity assess = tapTo(center, finished, R.id.tv_third_btn, AssessActivity.class);

        assess.findViewById(R.id.tv_sumbit).performClick();
        // Submitting with no text is refused before any request.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        EditText text = assess.findViewById(R.id.et_assess);
        text.setText("很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好很好!");
        // The field keeps 40 characters of the longer text.
        assertEquals(40, text.getText().length());
        text.setText("技术好，态度好");
        assess.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请为宝贝打星", ShadowToast.getTextOfLatestToast());
        ((RadioButton) assess.findViewById(R.id.rb_assess_good)).setChecked(true);
        assess.findViewById(R.id.tv_sumbit).performClick();
        waitForToast("评价成功");
        giveBack(center, assess);
        // Once rated, the row drops its rating button and assessState becomes 1.
        waitShown(center, finished, "已完成 投诉 打赏");
        assertEquals(1, finished.getIntValue("assessState"));

        JSONObject reviews = post("user", me.token, "action", "baby_skill_evaluate", "skillId", skill.getString("id"),
                "page", "1", "pageSize", "10").getJSONObject("data");
        assertEquals("技术好，态度好", reviews.getJSONArray("list").getJSONObject(0).getString("content"));
    }

    @Test
    public void tipIsUnpaidWithAlipayAndWhenPaidCreditsTheCompanion() throws Exception {
        logIn();
        JSONObject finished = order(me, other, 2, 1, 0);
        OrderCenterActivity center = open(OrderCenterActivity.class);
        waitFor(() -> row(center, finished) != null);
        ReWardActivity tip = tapTo(center, finished, R.id.tv_second_btn, ReWardActivity.class);
        tip.findViewById(R.id.btn_commit_complain).performClick();
        assertEquals("感谢您对宝贝的支持，请先输入赏金呗！", ShadowToast.getTextOfLatestToast());
        RecyclerView amounts = tip.findViewById(R.id.rl_money);
        // Position 1 of the amounts list picks a preset amount.
        amounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        tip.findViewById(R.id.btn_commit_complain).performClick();
        // While Alipay answers unpaid, the tip fails and rewardStatus stays 0.
        waitForToast("支付失败");
        assertEquals(0, finished.getIntValue("rewardStatus"));

        AlipayAnswers.paid();
        ((EditText) tip.findViewById(R.id.et_input_money)).setText("8.5");
        tip.findViewById(R.id.btn_commit_complain).performClick();
        waitForToast("打赏成功");
        giveBack(center, tip);
        // The row drops its tip button once the tip screen returns, before the backend has heard
        // of the payment.
        waitShown(center, finished, "已完成 投诉 评价");
        // Alipay's notice of the paid trade reaches the backend
        String paidTrade = null;
        for (JSONObject trade : server.store().table("reward_trade").values()) {
            // The typed 8.5 is stored as money "8.50", which identifies the trade to confirm.
            if ("8.50".equals(trade.getString("money"))) {
                paidTrade = trade.getString("outTradeNo");
            }
        }
        assertNotNull(paidTrade);
        assertTrue(OrderCentreActions.tipPaid(server.store(), paidTrade));
        // Confirming the trade credits other with 850, the tip in hundredths, and marks the order
        // as tipped.
        assertEquals(850, WalletActions.balance(other));
        assertEquals(1, finished.getIntValue("rewardStatus"));
    }

    @Test
    public void complainAboutAFinishedOrder() throws Exception {
        logIn();
        JSONObject finished = order(me, other, 2, 1, 0);
        OrderCenterActivity center = open(OrderCenterActivity.class);
        waitFor(() -> row(center, finished) != null);
        ComPlaintActivity complaint = tapTo(center, finished, R.id.tv_fisrt_btn, ComPlaintActivity.class);
        complaint.findViewById(R.id.btn_commit_complain).performClick();
        assertEquals("写点什么吧！", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.et_problem_des)).setText("迟到了半小时");
        complaint.findViewById(R.id.btn_commit_complain).performClick();
        waitForToast("投诉成功");
        giveBack(center, complaint);
        // After a complaint, the row drops its complaint button and complaintStatus becomes 1.
        waitShown(center, finished, "已完成 打赏 评价");
        assertEquals(1, finished.getIntValue("complaintStatus"));
    }

    /**
     * Stores a coupon for me worth 5 with no minimum spend; its code is CODE followed by the store
     * id.
     */
    private JSONObject coupon(String name, long endTime, int useFlag) {
        JSONObject c = new JSONObject(true);
        String id = server.store().newId("coupon");
        c.put("grantId", id);
        c.put("userId", me.userId);
        c.put("type", 3);
        c.put("money", 5);
        c.put("limitMoney", 0);
        c.put("name", name);
        c.put("describe", "满0元可用");
        c.put("endTime", endTime);
        c.put("useFlag", useFlag);
        c.put("code", "CODE" + id);
        server.store().table("coupon").put(id, c);
        return c;
    }

    @Test
    public void myCouponsDetailInviteAndTheUsedOrExpiredOnes() throws Exception {
        logIn();
        // the home tab gives the new user its two gift coupons (valid 7 and 30 days)
        waitFor(() -> me.more.get("couponGranted") != null);
        long now = System.currentTimeMillis() / 1000L;
        JSONObject usable = coupon("五元券", now + 86400, 0);
        coupon("已用券", now + 86400, 1);
        coupon("过期券", now - 86400, 0);
        MyCouponActivity coupons = open(MyCouponActivity.class);
        // The two gifts and the usable coupon, plus a first row that opens the invite screen; the
        // used and expired coupons are left out.
        waitFor(() -> rows(coupons, R.id.lrv_coupon).getItemCount() == 4);
        LRecyclerView list = coupons.findViewById(R.id.lrv_coupon);
        // Idles so that the rows are laid out and their view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MyInviteActivity.class.getName(), nextStarted(coupons).getComponent().getClassName());
        // Wrapper position 2 is the usable coupon added here, and its detail screen shows its code
        // and name.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = nextStarted(coupons);
        assertEquals(MyCouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        MyCouponDetailActivity shownCoupon = launch(detail);
        assertEquals(usable.getString("code"), ((TextView) shownCoupon.findViewById(R.id.tv_coupon_code)).getText().toString());
        assertEquals("五元券", ((TextView) shownCoupon.findViewById(R.id.tv_name)).getText().toString());

        coupons.findViewById(R.id.btn_find).performClick();
        Intent failed = nextStarted(coupons);
        assertEquals(MyFailureCouponActivity.class.getName(), failed.getComponent().getClassName());
        MyFailureCouponActivity old = launch(failed);
        // The failure screen lists the used coupon and the expired one.
        waitFor(() -> rows(old, R.id.lrv_coupon).getItemCount() == 2);
    }

    @Test
    public void backendOrderRules() throws Exception {
        logIn();
        JSONObject accepted = order(me, other, 1, 1, 0);
        JSONObject finished = order(me, other, 2, 1, 0);
        // the buyer's cancel of an accepted order is a request the companion answers
        assertEquals("0", post("user", me.token, "action", "common_cancel", "id", accepted.getString("orderId")).getString("code"));
        assertEquals(1, accepted.getIntValue("statuUser"));
        // The buyer's chargeback answer on its own order gets 50; cancelling a finished order gets
        // 51, and other's chargeback on it gets 52.
        assertEquals("50", post("user", me.token, "action", "order_chargeback", "id", accepted.getString("orderId"), "type", "0").getString("code"));
        assertEquals("51", post("user", me.token, "action", "common_cancel", "id", finished.getString("orderId")).getString("code"));
        assertEquals("52", post("user", other.token, "action", "order_chargeback", "id", finished.getString("orderId"), "type", "0").getString("code"));
        // a review needs a finished order of the reviewer, once
        String[] review = {"action", "user_evaluate", "orderId", accepted.getString("orderId"), "content", "好", "score", "0"};
        assertEquals("53", post("user", me.token, review).getString("code"));
        // Index 3 holds the orderId value, so the same request now names the finished order.
        review[3] = finished.getString("orderId");
        // other, who is not the buyer, gets 50; the buyer's first review returns 0, and a repeat
        // gets 54.
        assertEquals("50", post("user", other.token, review).getString("code"));
        assertEquals("0", post("user", me.token, review).getString("code"));
        assertEquals("54", post("user", me.token, review).getString("code"));
        // the companion accepts a paid order, finishes an accepted one, refuses one not yet accepted
        JSONObject unpaid = order(me, other, 0, 0, 0);
        // The buyer's receive_order gets 50, the companion's gets 60 on the unpaid order, and
        // confirm_order gets 61 on either order.
        assertEquals("50", post("user", me.token, "action", "receive_order", "id", unpaid.getString("orderId")).getString("code"));
        assertEquals("60", post("user", other.token, "action", "receive_order", "id", unpaid.getString("orderId")).getString("code"));
        assertEquals("61", post("user", other.token, "action", "confirm_order", "id", unpaid.getString("orderId")).getString("code"));
        assertEquals("61", post("user", other.token, "action", "confirm_order", "id", accepted.getString("orderId")).getString("code"));
        // The companion's baby_cancel on the accepted order gets 51.
        assertEquals("51", post("user", other.token, "action", "baby_cancel", "id", accepted.getString("orderId")).getString("code"));
        // a tip needs an amount above zero
        assertEquals("57", post("user", me.token, "action", "areward_add", "id", finished.getString("orderId"), "money", "0").getString("code"));
    }
}
