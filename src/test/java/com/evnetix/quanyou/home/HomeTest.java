package com.evnetix.quanyou.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;
import com.evnetix.quanyou.home.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Home tab: feed, banners, search, companions by category, profiles, skills, chat card. */
public class HomeTest extends AppTestBase {

    @Before
    public void emptyTables() {
        synchronized (server.store()) {
            server.store().table("skill").clear();
            server.store().table("evaluate").clear();
            server.store().table("reward").clear();
        }
    }

    /** A registered companion with a profile and one skill in the seed category; returns the skill. */
    static JSONObject companion(String nickName, String sex, String birthday, int gameCgyId, int price) throws Exception {
        String userId = registerUser(newPhone(), "secret1").getString("userId");
        synchronized (server.store()) {
            User u = server.store().user(userId);
            u.nickName = nickName;
            u.sex = sex;
            u.more.put("birthday", birthday);
            u.more.put("star", "白羊座");
            u.more.put("interest", "唱歌");
            u.more.put("sign", "一起玩");
            u.more.put("role", 1);
            JSONObject skill = new JSONObject();
            skill.put("id", server.store().newId("skill"));
            skill.put("userId", userId);
            skill.put("gameCgyId", String.valueOf(gameCgyId));
            skill.put("price", String.valueOf(price));
            skill.put("rank", "钻石");
            skill.put("dateTime", "[{\"week\":\"周一\"},{\"week\":\"周六\"}]");
            skill.put("orderSum", 4);
            server.store().table("skill").put(skill.getString("id"), skill);
            return skill;
        }
    }

    /** Lays the view out at phone size, so lists make their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    /** The texts of the TextViews with this id under the view, in layout order. */
    static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    @Test
    public void homeFeedShowsBannersCategoryRowsAndTheCouponGift() throws Exception {
        String tag = newPhone().substring(7);
        for (int i = 1; i <= 4; i++) {
            companion("线上" + tag + i, "1", "1995-05-05", 1, 30 + i);
        }
        companion("线下" + tag, "0", "1990-01-01", 4, 80);
        companion("桌游" + tag, "0", "1990-01-01", 6, 20);
        MainActivity main = loginToMain(newPhone(), "secret1");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitFor(() -> feed.getAdapter().getItemCount() == 5 && ShadowAlertDialog.getLatestAlertDialog() != null);
        layout(main);
        assertEquals(2, ((ViewPager) ((ViewGroup) row(feed, 0).findViewById(R.id.pagelayout)).getChildAt(0)).getAdapter().getCount());
        View online = row(feed, 2);
        assertEquals("线上宝贝", texts(online, R.id.tv_item_setClassName).get(0));
        assertEquals("线上" + tag + "1", texts(online, R.id.tv_setname_num1).get(0));
        assertEquals("￥33/小时", texts(online, R.id.tv_setprice_num3).get(0));
        assertEquals("线下" + tag, texts(row(feed, 3), R.id.tv_setname_num1).get(0));
        assertEquals("桌游" + tag, texts(row(feed, 4), R.id.tv_setname_num1).get(0));
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_discount_num).contains("送你二张优惠券"));

        // 换一批: the next three of the category, then from the first again
        online.findViewById(R.id.ll_change_date).performClick();
        waitFor(() -> texts(layoutAndRow(main, feed, 2), R.id.tv_setname_num1).contains("线上" + tag + "4"));
        assertEquals(View.INVISIBLE, row(feed, 2).findViewById(R.id.ll_item2).findViewById(R.id.tv_setname_num2).getVisibility());
        row(feed, 2).findViewById(R.id.ll_change_date).performClick();
        waitFor(() -> texts(layoutAndRow(main, feed, 2), R.id.tv_setname_num1).contains("线上" + tag + "1"));

        // swipe to refresh loads the rows again
        companion("线下新" + tag, "0", "1990-01-01", 5, 60);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipeRefreshLayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> texts(layoutAndRow(main, feed, 3), R.id.tv_setname_num2).contains("线下新" + tag));

        // a banner opens its page
        ViewPager pager = (ViewPager) ((ViewGroup) row(feed, 0).findViewById(R.id.pagelayout)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent banner = nextStarted(main);
        assertEquals(BannerInfoActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("http://app.example:8080/admin/share/banner1.html", banner.getStringExtra("url"));
        assertEquals("新人福利", banner.getStringExtra("title"));

        // the search icon of the banner row opens the search
        row(feed, 0).findViewById(R.id.head_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    static View layoutAndRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        return row(list, position);
    }
}
