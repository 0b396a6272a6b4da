/*
 * Drives the ordering flow end to end under Robolectric against an in-process backend whose store
 * the tests read and write directly. The fixtures register companions and add skill rows, and
 * home() logs a buyer in and waits for the home feed and its gift-coupon dialog. Helpers spin the
 * time and category wheels, tap coupon rows and pass the coupon screen's result back to the order
 * screen. The tests check the shown prices, the stored order record and the outcome of the
 * payment. The last test posts to the backend directly to check the pricing, coupon spending and
 * payment rules. Store writes in the fixtures are made while holding the store object's monitor.
 */
package com.evnetix.quanyou.ordering;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AlipayAnswers;
import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.CouponActivity;
import com.evnetix.quanyou.home.activity.DownOrderActivity;
import com.evnetix.quanyou.home.activity.ManitoSkillActivity;
import com.evnetix.quanyou.home.activity.PayOkActivity;
import com.evnetix.quanyou.home.activity.PayOrderActivity;
import com.evnetix.quanyou.home.activity.SearchActivity;
import com.evnetix.quanyou.home.activity.SearchUserInfoActivity;
import com.evnetix.quanyou.widget.wheel.WheelView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

import backend.OrderingActions;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Placing an order (from a skill and from a profile), paying it, and the paid order. */
public class OrderingTest extends AppTestBase {

    /**
     * Empties the skill table before each test, so the feed, the search and the last test's
     * iterator().next() see only the skills the current test creates.
     */
    @Before
    public void emptySkills() {
        // Holds the same monitor as skill(), so the clear does not interleave with a fixture
        // writing rows.
        synchronized (server.store()) {
            server.store().table("skill").clear();
        }
    }

    /**
     * Resets the Alipay answer after each test, so paid() from one test does not carry into
     * another; the first test expects a failed payment without setting an answer itself.
     */
    @After
    public void unpaid() {
        AlipayAnswers.unpaid();
    }

    /** A registered companion with a skill (category, yuan per hour); returns the skill. */
    static JSONObject skill(User owner, int gameCgyId, int price) {
        synchronized (server.store()) {
            // Role 1 on the owner is what marks this user as a companion for the rest of the flow.
            owner.more.put("role", 1);
            JSONObject skill = new JSONObject();
            // A fresh id serves as the row's key and is returned in the row, so tests can pass it
            // as intent_skill_id; the price is in yuan here, while orders store cents (40 becomes
            // 4000).
            skill.put("id", server.store().newId("skill"));
            skill.put("userId", owner.userId);
            skill.put("gameCgyId", String.valueOf(gameCgyId));
            skill.put("price", String.valueOf(price));
            skill.put("rank", "钻石");
            skill.put("dateTime", "[{\"week\":\"周六\"}]");
            // orderSum starts at 0; the last test expects it to reach 1 once the order is paid.
            skill.put("orderSum", 0);
            server.store().table("skill").put(skill.getString("id"), skill);
            return skill;
        }
    }

    static User companion(String nickName) throws Exception {
        // Registers with a fresh phone and then sets nickName on the store's own User object.
        // Tests build the nickname from one character plus a phone suffix, so a search by it finds
        // a single user.
        User u = server.store().user(registerUser(newPhone(), "secret1").getString("userId"));
        u.nickName = nickName;
        return u;
    }

    /** Logs a new user in; the home feed grants the two gift coupons (5 off, and 10 off from 50). */
    static MainActivity home() throws Exception {
        MainActivity main = loginToMain(newPhone(), "secret1");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Both conditions must hold: five feed items and an alert dialog, which the tests take as
        // the sign that the gift coupons were granted.
        waitFor(() -> feed.getAdapter().getItemCount() == 5 && ShadowAlertDialog.getLatestAlertDialog() != null);
        // Without layout the RecyclerViews would have no size and bind no rows, and
        // findViewHolderForAdapterPosition would find nothing.
        layout(main);
        return main;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 480 by 2400 specs give the screen a fixed, tall size, so every row the tests tap
        // is bound at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the answers already asked for (the coupons of onResume) arrive. */
    static void settle() throws InterruptedException {
        // A fixed 300 ms wait lets answers already requested arrive; idling the main looper then
        // runs the callbacks they posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the wheel up by that many rows. */
    static void spin(Dialog dialog, int wheelId, int rows) {
        WheelView wheel = (WheelView) dialog.findViewById(wheelId);
        // The row height is 36 dp in pixels; at density 1.5 one row is 54 px, so rows = 2 puts the
        // UP event at y 392, 108 px above the DOWN at 500.
        float row = 36 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    static void press(Dialog dialog, int id) {
        // Only a DOWN event is sent, not performClick, so the view's touch handling receives it.
        dialog.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    /** Picks the time in the time dialog: day, hour, quarter and hours as wheel rows from the top. */
    static void pickTime(DownOrderActivity down, int day, int hour, int quarter, int hours) {
        // Rows count from the top of each wheel. The first test's (1, 10, 2, 1) gives tomorrow
        // 10:30 for two hours, and (0, 0, 0, 0) gives "现在" for one hour, so a quarter row is 15
        // minutes and an hours row of 0 is one hour.
        down.findViewById(R.id.tv_time).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        spin(dialog, R.id.wheel_day, day);
        spin(dialog, R.id.wheel_hour, hour);
        spin(dialog, R.id.wheel_minte, quarter);
        spin(dialog, R.id.wheel_total_hour, hours);
        press(dialog, R.id.tx_finish);
        // The wait ends when the time label is non-empty.
        waitFor(() -> !text(down, R.id.tv_time).isEmpty());
    }

    /** Opens the coupon screen from the order screen and taps its row (0 = no coupon). */
    static CouponActivity tapCoupon(DownOrderActivity down, int row) {
        down.findViewById(R.id.tv_coupon).performClick();
        Intent intent = nextStarted(down);
        CouponActivity coupons = launch(intent);
        layout(coupons);
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.lrv_coupon);
        // The tapped row's adapter position is row + 1, because position 0 of the list comes
        // before the coupon rows; row 0 is the "no coupon" entry.
        list.findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        // Robolectric does not route results by itself, so a result is handed to the order screen
        // only when the tap closed the coupon screen. A greyed coupon leaves the screen open and
        // sends nothing.
        if (coupons.isFinishing()) {
            shadowOf(down).receiveResult(intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        }
        return coupons;
    }

    static JSONObject lastOrder() {
        JSONObject last = null;
        // Returns the last value in the table's iteration order, or null if the table has no
        // orders.
        for (JSONObject order : server.store().table("order").values()) {
            last = order;
        }
        return last;
    }

    static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void fromASkillWithTimeCouponAndNoteAnOrderIsPlacedAndStaysUnpaid() throws Exception {
        // The prefix plus a phone suffix gives a nickname unique to this test.
        User baby = companion("技" + newPhone().substring(5));
        JSONObject skill = skill(baby, 1, 40);
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Position 2 of the feed holds the skill just created, since the skill table was emptied
        // before the test.
        feed.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_item1).performClick();
        ManitoSkillActivity page = launch(nextStarted(main));
        waitFor(() -> text(page, R.id.tv_mskill_nickname).equals(baby.nickName));
        page.findViewById(R.id.tv_order).performClick();
        DownOrderActivity down = launch(nextStarted(page));
        waitFor(() -> text(down, R.id.tv_type).equals("王者荣耀"));
        assertEquals(baby.nickName, text(down, R.id.tv_nickname));
        // An order opened from a skill fixes the category, so the category field is disabled.
        assertFalse(down.findViewById(R.id.tv_type).isEnabled());
        // Lets the coupons requested in onResume arrive before the coupon count is checked.
        settle();

        // without a time the button stays off, and a click on it asks for the time
        assertFalse(down.findViewById(R.id.tv_sumbit).isEnabled());
        down.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        // tomorrow 10:30, two hours
        pickTime(down, 1, 10, 2, 1);
        // Tomorrow at 10:30 in the default zone, as epoch seconds, matching the wheel rows (1, 10,
        // 2) picked above.
        long begin = LocalDate.now().plusDays(1).atTime(LocalTime.of(10, 30)).atZone(ZoneId.systemDefault()).toEpochSecond();
        String label = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(begin * 1000));
        assertEquals(label + "  2小时", text(down, R.id.tv_time));
        // 40 yuan times 2 hours gives 80 before any coupon.
        assertEquals("￥40 * 2", text(down, R.id.tv_money));
        assertEquals("￥80", text(down, R.id.tv_toatlmoney));
        assertEquals("2张优惠券可选", text(down, R.id.tv_coupon));
        assertTrue(down.findViewById(R.id.tv_sumbit).isEnabled());

        // the coupons, lowest threshold first: the 10 off from 50 is the second
        tapCoupon(down, 2);
        assertEquals("-￥10", text(down, R.id.tv_coupon));
        assertEquals("￥70", text(down, R.id.tv_toatlmoney));

        // the note is cut at 50 characters
        EditText note = (EditText) down.findViewById(R.id.et_enque);
        // The text is 51 characters (five times ten, plus one), so the field keeps the first 50.
        note.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(50, note.getText().length());
        assertEquals("(  50/50  )", text(down, R.id.tv_num));

        down.findViewById(R.id.tv_sumbit).performClick();
        Intent payIntent = nextStarted(down);
        assertEquals(PayOrderActivity.class.getName(), payIntent.getComponent().getClassName());
        JSONObject order = lastOrder();
        assertEquals(baby.userId, order.getString("babyUserId"));
        // Prices are stored in cents: 7000 is the 70 yuan after the coupon, and endTime is begin +
        // 2 × 3600 = 7200 seconds later.
        assertEquals(7000, order.getIntValue("price"));
        assertEquals(4000, order.getIntValue("unitPrice"));
        assertEquals(2, order.getIntValue("hours"));
        assertEquals(begin, order.getLongValue("beginTime"));
        assertEquals(begin + 7200, order.getLongValue("endTime"));
        assertEquals(note.getText().toString(), order.getString("describes"));
        assertEquals(skill.getString("id"), order.getString("skillId"));
        assertEquals(0, order.getIntValue("statu"));
        assertEquals(0, order.getIntValue("payStatu"));
        // The coupon is marked used as soon as the order is placed, before any payment.
        assertEquals(1, server.store().table("coupon").get(order.getString("couponId")).getIntValue("useFlag"));

        // paying: the Alipay stand-in answers unpaid
        PayOrderActivity pay = launch(payIntent);
        assertEquals("王者荣耀", text(pay, R.id.tv_pay_pinlei));
        assertEquals("40*2小时", text(pay, R.id.tv_pay_time));
        assertEquals("70元", text(pay, R.id.tv_pay_money));
        pay.findViewById(R.id.tv_pay).performClick();
        waitForToast("支付失败");
        // A failed payment starts no screen and leaves payStatu at 0.
        assertEquals(null, started(pay));
        assertEquals(0, order.getIntValue("payStatu"));
    }

    @Test
    public void fromAProfileTheCategoryIsPickedAndAPaidOrderShowsAndLeadsHome() throws Exception {
        User baby = companion("资" + newPhone().substring(5));
        // Two skills, category 1 at 40 and category 2 at 25, so the order screen has to ask which
        // one.
        skill(baby, 1, 40);
        skill(baby, 2, 25);
        MainActivity main = home();
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = launch(nextStarted(main));
        EditText box = (EditText) search.findViewById(R.id.et_search_username);
        // Focus is put on the search box before the search is triggered.
        shadowOf(search).setCurrentFocus(box);
        box.setText(baby.nickName);
        search.findViewById(R.id.tv_search_ensure).performClick();
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_lyListview);
        waitFor(() -> ((LRecyclerViewAdapter) results.getAdapter()).getInnerAdapter().getItemCount() == 1);
        layout(search);
        // Position 1 is the single result, with position 0 taken before it, as in the coupon list.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        SearchUserInfoActivity profile = launch(nextStarted(search));
        waitFor(() -> text(profile, R.id.tv_userinfo_nickname).equals(baby.nickName));
        profile.findViewById(R.id.tv_order).performClick();
        DownOrderActivity down = launch(nextStarted(profile));
        assertEquals(baby.nickName, text(down, R.id.tv_nickname));
        settle();

        // now, one hour; without a category a click asks for it
        pickTime(down, 0, 0, 0, 0);
        assertEquals("现在  1小时", text(down, R.id.tv_time));
        down.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请选择品类", ShadowToast.getTextOfLatestToast());

        // the category from the companion's skills: the second, 25 yuan
        down.findViewById(R.id.tv_type).performClick();
        Dialog skills = ShadowDialog.getLatestDialog();
        // One row down the category wheel selects the second skill, category 2 at 25 yuan.
        spin(skills, R.id.loop_hour, 1);
        press(skills, R.id.tx_finish);
        assertEquals("英雄联盟", text(down, R.id.tv_type));
        assertEquals("￥25 * 1", text(down, R.id.tv_money));
        assertEquals("￥25", text(down, R.id.tv_toatlmoney));
        // Only one coupon is offered because 25 yuan does not reach the 50 threshold of the 10
        // off.
        assertEquals("1张优惠券可选", text(down, R.id.tv_coupon));

        // a coupon, then "no coupon" clears it
        tapCoupon(down, 1);
        // Row 1 is the 5 off: 25 - 5 = 20; row 0 then removes it and brings the total back to 25.
        assertEquals("￥20", text(down, R.id.tv_toatlmoney));
        tapCoupon(down, 0);
        assertEquals("￥25", text(down, R.id.tv_toatlmoney));
        assertEquals("1张优惠券可选", text(down, R.id.tv_coupon));

        long before = System.currentTimeMillis() / 1000;
        down.findViewById(R.id.tv_sumbit).performClick();
        PayOrderActivity pay = launch(nextStarted(down));
        JSONObject order = lastOrder();
        assertEquals("2", order.getString("gameCgyId"));
        assertEquals(2500, order.getIntValue("price"));
        assertEquals("", order.getString("couponId"));
        // "Now" is stored as 15 minutes (900 s) after the moment of submission, checked with a
        // 5-second tolerance.
        assertTrue(Math.abs(order.getLongValue("beginTime") - before - 900) < 5);

        // paid: Alipay answers 9000, the paid page opens with the order
        AlipayAnswers.paid();
        pay.findViewById(R.id.tv_pay).performClick();
        Intent okIntent = nextStarted(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PayOkActivity.class.getName(), okIntent.getComponent().getClassName());
        assertEquals(order.getIntValue("orderId"), okIntent.getIntExtra("orderId", 0));
        // Alipay's notice of the payment reaches the backend
        assertEquals(0, order.getIntValue("payStatu"));
        assertTrue(OrderingActions.orderPaid(server.store(), order.getString("orderNum")));
        assertEquals(1, order.getIntValue("payStatu"));

        PayOkActivity ok = launch(okIntent);
        waitFor(() -> text(ok, R.id.tv_pinlei_name).equals("英雄联盟"));
        // The paid page formats the start as yyyy-MM-dd HH:mm, unlike the order screen's MM月dd日
        // label.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(order.getLongValue("beginTime") * 1000));
        assertEquals(start + "  1小时", text(ok, R.id.tv_realtime));
        assertEquals("25元", text(ok, R.id.tv_paymoney));
        assertEquals("请耐心等待宝贝接单", text(ok, R.id.tv_jiedan));

        // back to the main page: the pages over it close
        ok.findViewById(R.id.btn_pay_ok).performClick();
        // Every page opened on top of the main page must be finishing, and the main page must not
        // be.
        for (Activity page : new Activity[]{ok, pay, down, profile, search}) {
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
        assertFalse(main.isFinishing());
    }

    @Test
    public void couponsTheAmountDoesNotReachAreGreyedAndAnUnknownSkillClosesTheScreen() throws Exception {
        User baby = companion("券" + newPhone().substring(5));
        JSONObject skill = skill(baby, 1, 40);
        MainActivity main = home();
        // Opens the order screen directly with a skill id, skipping the feed and the skill page.
        DownOrderActivity down = launch(new Intent(main, DownOrderActivity.class).putExtra("intent_skill_id", skill.getString("id")));
        waitFor(() -> text(down, R.id.tv_type).equals("王者荣耀"));
        settle();
        // Hours row 0 is one hour, so the amount is 40, below the 50 the 10 off needs.
        pickTime(down, 1, 3, 0, 0);
        assertEquals("1张优惠券可选", text(down, R.id.tv_coupon));

        // 40 yuan does not reach the 10 off from 50: its row is grey and a tap keeps the screen
        CouponActivity coupons = tapCoupon(down, 2);
        assertFalse(coupons.isFinishing());
        RecyclerView list = (RecyclerView) coupons.findViewById(R.id.lrv_coupon);
        // Position 3 is row 2, the 10 off.
        TextView money = (TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_real_money);
        assertEquals("10", money.getText().toString());
        assertEquals(Color.parseColor("#3B000000"), money.getCurrentTextColor());
        // Because the greyed tap returned no result, the total stays at the undiscounted 40.
        assertEquals("￥40", text(down, R.id.tv_toatlmoney));

        // An id with no skill row makes the screen show a toast and close.
        DownOrderActivity gone = launch(new Intent(main, DownOrderActivity.class).putExtra("intent_skill_id", "999999"));
        waitForToast("技能不存在");
        assertTrue(gone.isFinishing());
    }

    @Test
    public void aCouponTheAmountNoLongerReachesOrLeftByBackIsNotSpent() throws Exception {
        User baby = companion("退" + newPhone().substring(5));
        JSONObject skill = skill(baby, 1, 40);
        MainActivity main = home();
        DownOrderActivity down = launch(new Intent(main, DownOrderActivity.class).putExtra("intent_skill_id", skill.getString("id")));
        waitFor(() -> text(down, R.id.tv_type).equals("王者荣耀"));
        settle();

        // two hours reach the 10 off from 50, one hour no longer does
        pickTime(down, 1, 3, 0, 1);
        tapCoupon(down, 2);
        assertEquals("￥70", text(down, R.id.tv_toatlmoney));
        pickTime(down, 1, 3, 0, 0);
        assertEquals("￥40", text(down, R.id.tv_toatlmoney));

        // the 5 off, then the coupon list left by back
        tapCoupon(down, 1);
        assertEquals("￥35", text(down, R.id.tv_toatlmoney));
        down.findViewById(R.id.tv_coupon).performClick();
        Intent intent = nextStarted(down);
        CouponActivity coupons = launch(intent);
        // Leaving the list by back still produces a result, which is handed over by hand; the
        // chosen 5 off is cleared and the total returns to 40.
        coupons.onBackPressed();
        shadowOf(down).receiveResult(intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("￥40", text(down, R.id.tv_toatlmoney));

        down.findViewById(R.id.tv_sumbit).performClick();
        nextStarted(down);
        // The order carries the full 4000 cents and an empty couponId, so neither coupon is spent.
        assertEquals(4000, lastOrder().getIntValue("price"));
        assertEquals("", lastOrder().getString("couponId"));
    }

    @Test
    public void theServerPricesTheOrderSpendsACouponOnceAndPaysOnlyItsOwnUnpaidOrder() throws Exception {
        User baby = companion("服" + newPhone().substring(5));
        skill(baby, 4, 30);
        JSONObject buyer = registerUser(newPhone(), "secret1");
        String token = buyer.getString("token");
        // Grants the two gift coupons through the API rather than the home feed, then finds the 10
        // off by its money field.
        post("user", token, "action", "coupon_grant");
        JSONObject coupons = post("user", token, "action", "coupon_cash_list");
        assertEquals(2, coupons.getJSONArray("data").size());
        String tenOff = null;
        for (Object c : coupons.getJSONArray("data")) {
            if (((JSONObject) c).getIntValue("money") == 10) {
                tenOff = ((JSONObject) c).getString("grantId");
            }
        }
        // Index 7 holds beginTime's value, 9 the hours and 15 the grant id; price and unitPrice
        // are sent as 1, which the server ignores.
        String[] order = {"action", "apply_order", "babyUserId", baby.userId, "gameCgyId", "4", "beginTime", "1900000000",
                "hours", "1", "price", "1", "unitPrice", "1", "grantId", tenOff};

        // 30 yuan does not reach the coupon's 50; at two hours it does, whatever price is sent
        assertEquals("42", post("user", token, order).getString("code"));
        order[9] = "2";
        // Two hours make 60, and the server computes 60 - 10 = 50 itself, stored as 5000 cents.
        JSONObject placed = post("user", token, order).getJSONObject("data");
        assertEquals(50, placed.getIntValue("price"));
        assertEquals(5000, server.store().table("order").get(placed.getString("orderId")).getIntValue("price"));
        // The same grant sent again gets code 42, because it was spent by the order placed above;
        // one coupon is left in the list.
        assertEquals("42", post("user", token, order).getString("code"));
        assertEquals(1, post("user", token, "action", "coupon_cash_list").getJSONArray("data").size());
        order[7] = "";
        // An empty beginTime gets code 41.
        assertEquals("41", post("user", token, order).getString("code"));

        // the signed order string carries the order's own amount; only the buyer's unpaid order
        String[] alipay = {"action", "create_alipay_order", "outtradeno", placed.getString("orderNum"), "totalAmount", "1"};
        // The signed string uses the order's own 50.00, not the totalAmount of 1 that was sent.
        assertTrue(post("user", token, alipay).getString("data").contains("\"total_amount\":\"50.00\""));
        String other = registerUser(newPhone(), "secret1").getString("token");
        // Another user gets code 43 both for creating the payment and for reading the order's
        // status.
        assertEquals("43", post("user", other, alipay).getString("code"));
        assertEquals("43", post("user", other, "action", "order_statu", "id", placed.getString("orderId")).getString("code"));
        // The first notice marks the order paid and returns true; a second notice for the same
        // order returns false.
        assertTrue(OrderingActions.orderPaid(server.store(), placed.getString("orderNum")));
        assertFalse(OrderingActions.orderPaid(server.store(), placed.getString("orderNum")));
        // Once the order is paid, even its buyer gets code 44 when asking to pay it again.
        assertEquals("44", post("user", token, alipay).getString("code"));
        // The payment raised the skill's orderSum from 0 to 1.
        assertEquals(1, server.store().table("skill").values().iterator().next().getIntValue("orderSum"));
    }
}
