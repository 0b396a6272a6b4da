package com.evnetix.quanyou.info;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.DBManager;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;
import com.evnetix.quanyou.im.IMClient;
import com.evnetix.quanyou.info.activity.InfoTypeActivity;
import com.evnetix.quanyou.push.PushIntentService;
import com.evnetix.quanyou.utils.TimeUtil;
import com.igexin.sdk.PushManager;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Messages tab: pushes, the three message lists, the tab's unread badge. */
public class MessagesTest extends AppTestBase {
    private static final long DAY = 24 * 3600;

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the push service for each start Getui asked for, as the system would. */
    private static void runPushService() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Robolectric.buildService(PushIntentService.class, intent).create().startCommand(0, 1);
        }
        waitFor(() -> true);
    }

    /** A push of the given type (1 official, 2 order, 3 withdrawal) arrives, sent secondsAgo. */
    private static void push(int type, int msgType, String title, String content, String url, long secondsAgo) {
        JSONObject bean = new JSONObject();
        bean.put("type", type);
        bean.put("msgType", msgType);
        bean.put("title", title);
        bean.put("content", content);
        bean.put("url", url);
        bean.put("userId", "1");
        bean.put("money", 50);
        bean.put("time", System.currentTimeMillis() / 1000 - secondsAgo);
        PushManager.deliver(app(), bean.toJSONString().getBytes());
        runPushService();
    }

    private static String text(View parent, int row, int id) {
        return ((TextView) parent.findViewById(row).findViewById(id)).getText().toString();
    }

    private static String badge(MainActivity main) {
        TextView num = (TextView) main.findViewById(R.id.tv_main_info_num);
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    /** Taps a type's row on the Messages tab and opens its list once the server time is in. */
    private static RecyclerView openList(MainActivity main, int row) {
        main.findViewById(row).performClick();
        InfoTypeActivity list = launch(nextStarted(main));
        RecyclerView recycler = (RecyclerView) list.findViewById(R.id.lr_notify);
        waitFor(() -> recycler.getAdapter() != null);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler;
    }

    @Test
    public void pushIsStoredNotifiedAndBroadcastAndTheClientIdIsBound() throws Exception {
        String mobile = newPhone();
        loginToMain(mobile, "secret1");
        runPushService();
        User user = server.store().userByMobile(mobile);
        waitFor(() -> PushManager.getInstance().getClientid(app()).equals(user.clientId));
        assertEquals("1", user.deviceType);

        push(2, 3, "Order taken", "Your order was taken", null, 0);
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Order taken", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your order was taken", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        List<String> actions = new ArrayList<>();
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            actions.add(sent.getAction());
            if ("acion.message.push.recevier".equals(sent.getAction())) {
                assertEquals(1, sent.getIntExtra("num", 0));
            }
        }
        assertTrue(actions.toString(), actions.containsAll(Arrays.asList(
                "action.info.refresh", "acion.message.push.recevier", "action.personal.refresh")));
        PushInfoBean stored = new DBManager(app()).getLast(2);
        assertEquals("Your order was taken", stored.getContent());
        assertEquals(1, stored.getUnRead());
    }

    @Test
    public void messagesTabShowsEachTypeAndOpensItsList() throws Exception {
        MainActivity main = loginToMain(newPhone(), "secret1");
        main.findViewById(R.id.rb_main_info).performClick();
        waitFor(() -> main.findViewById(R.id.layout_offical) != null);
        View tab = main.findViewById(R.id.fl_main_content);
        assertEquals("官方公告", text(tab, R.id.layout_offical, R.id.tv_nickname));
        push(1, 1, "New season", "The new season starts", "http://127.0.0.1/season", 60);
        push(1, 1, "Event", "Weekend event", "http://127.0.0.1/event", 0);
        push(3, 8, "Withdrawal done", "Paid to your account", null, 0);
        // the push broadcast refreshed the rows
        assertEquals("Weekend event", text(tab, R.id.layout_offical, R.id.tv_message));
        assertEquals("2", text(tab, R.id.layout_offical, R.id.unread_number_tip));
        assertEquals("Paid to your account", text(tab, R.id.layout_nofity, R.id.tv_message));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_system).findViewById(R.id.unread_number_tip).getVisibility());

        RecyclerView official = openList(main, R.id.layout_offical);
        assertEquals(2, official.getChildCount());
        assertEquals("New season", ((TextView) official.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        official.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        Intent page = nextStarted((Activity) official.getContext());
        assertEquals(BannerInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/event", page.getStringExtra("url"));
        assertEquals(0, new DBManager(app()).getUnreadNum(1));

        RecyclerView money = openList(main, R.id.layout_nofity);
        assertEquals("50", ((TextView) money.getChildAt(0).findViewById(R.id.tv_moneynotify_money)).getText().toString());
    }

    @Test
    public void officialRowsFollowTheirMessageType() throws Exception {
        MainActivity main = loginToMain(newPhone(), "secret1");
        main.findViewById(R.id.rb_main_info).performClick();
        push(1, 10, "Notice", "Maintenance tonight", null, 0);
        push(1, 12, "Tip", "Short tip", null, 0);
        RecyclerView official = openList(main, R.id.layout_offical);
        assertEquals(View.GONE, official.getChildAt(0).findViewById(R.id.tv_detail).getVisibility());
        assertNull(official.getChildAt(1).findViewById(R.id.tv_title));
        assertEquals("Short tip", ((TextView) official.getChildAt(1).findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void listsShowTheLastSevenDaysOfThisUsersMessagesOnly() throws Exception {
        loginToMain(newPhone(), "secret1");
        push(2, 3, "Other", "For the first user", null, 0);
        MainActivity main = loginToMain(newPhone(), "secret1");
        main.findViewById(R.id.rb_main_info).performClick();
        push(2, 3, "Old", "Eight days ago", null, 8 * DAY);
        push(2, 3, "New", "Six days ago", null, 6 * DAY + 3600);
        assertEquals("2", badge(main));
        RecyclerView orders = openList(main, R.id.layout_system);
        assertEquals(1, orders.getChildCount());
        assertEquals("Six days ago", ((TextView) orders.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
        // a message older than the day before yesterday shows its date
        long sent = (System.currentTimeMillis() / 1000 - 6 * DAY - 3600) * 1000;
        assertEquals(TimeUtil.getStringFromTime1(sent), ((TextView) orders.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void tabBadgeCountsUnreadPushesAndChats() throws Exception {
        String mobile = newPhone();
        MainActivity main = loginToMain(mobile, "secret1");
        String accid = server.store().userByMobile(mobile).accid;
        waitFor(() -> accid.equals(NIMClient.getAccount()));
        assertEquals("", badge(main));
        push(1, 1, "Event", "Weekend event", null, 0);
        push(2, 3, "Order", "Order taken", null, 0);
        assertEquals("2", badge(main));
        NIMClient.receive("peer1", "hello");
        waitFor(() -> "3".equals(badge(main)));

        main.findViewById(R.id.rb_main_info).performClick();
        waitFor(() -> main.findViewById(R.id.layout_system) != null);
        main.findViewById(R.id.layout_system).performClick();
        waitFor(() -> "2".equals(badge(main)));

        IMClient.getInstance().startP2PSession("peer1", main);
        launch(nextStarted(main));
        waitFor(() -> "1".equals(badge(main)));
    }
}
