package com.evnetix.quanyou.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;
import com.evnetix.quanyou.home.activity.DownOrderActivity;
import com.evnetix.quanyou.home.activity.BabySelectActivity;
import com.evnetix.quanyou.home.activity.ManitoSkillActivity;
import com.evnetix.quanyou.home.activity.SearchActivity;
import com.evnetix.quanyou.home.activity.SearchBabyActivity;
import com.evnetix.quanyou.home.activity.SearchUserInfoActivity;
import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.im.MyP2PMessageActivity;
import com.evnetix.quanyou.widget.RoundProgressBar;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.seesion_logic.SkillBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import backend.Failure;
import backend.HomeActions;
import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void aCategoryWithoutCompanionsShowsItsOwnHeader() throws Exception {
        companion("独" + newPhone().substring(5), "1", "1995-05-05", 1, 30);
        RecyclerView feed = (RecyclerView) home().findViewById(R.id.recyclerview);
        assertEquals("线下宝贝", texts(row(feed, 3), R.id.tv_item_setClassName).get(0));
        assertEquals("桌游宝贝", texts(row(feed, 4), R.id.tv_item_setClassName).get(0));
        assertEquals(View.INVISIBLE, row(feed, 4).findViewById(R.id.tv_setname_num1).getVisibility());
    }

    static View layoutAndRow(Activity activity, RecyclerView list, int position) {
        layout(activity);
        return row(list, position);
    }

    /** Logs a new user in and returns the main screen once the home feed has its rows. */
    static MainActivity home() throws Exception {
        MainActivity main = loginToMain(newPhone(), "secret1");
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        layout(main);
        return main;
    }

    /** From the home feed's search icon: the search screen with the nickname searched. */
    static SearchActivity search(MainActivity main, String nickName) {
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = launch(nextStarted(main));
        EditText box = (EditText) search.findViewById(R.id.et_search_username);
        // the box has the focus, as when one types into it (Robolectric keeps the focus apart)
        shadowOf(search).setCurrentFocus(box);
        box.setText(nickName);
        search.findViewById(R.id.tv_search_ensure).performClick();
        return search;
    }

    static RecyclerView.Adapter inner(int id, Activity activity) {
        return ((LRecyclerViewAdapter) ((RecyclerView) activity.findViewById(id)).getAdapter()).getInnerAdapter();
    }

    @Test
    public void searchFindsUsersByNicknameKeepsTheHistoryAndOpensTheProfile() throws Exception {
        String tag = newPhone().substring(5);
        String userId = companion("搜" + tag, "1", "1998-03-03", 1, 40).getString("userId");
        MainActivity main = home();
        SearchActivity search = search(main, "");
        assertEquals("请添加搜索项", ShadowToast.getTextOfLatestToast());

        EditText box = (EditText) search.findViewById(R.id.et_search_username);
        box.setText("搜" + tag);
        search.findViewById(R.id.tv_search_ensure).performClick();
        waitFor(() -> inner(R.id.search_lyListview, search).getItemCount() == 1);
        assertEquals(View.GONE, search.findViewById(R.id.scrollview_mysearch).getVisibility());
        layout(search);
        RecyclerView results = (RecyclerView) search.findViewById(R.id.search_lyListview);
        assertEquals("搜" + tag, texts(row(results, 1), R.id.tv_search_nickname).get(0));
        assertEquals("一起玩", texts(row(results, 1), R.id.tv_search_sign).get(0));
        row(results, 1).performClick();
        Intent profile = nextStarted(search);
        assertEquals(SearchUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(userId, profile.getStringExtra("id"));

        // the next search screen lists the history, filtered as one types; a tap searches again
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity again = launch(nextStarted(main));
        EditText box2 = (EditText) again.findViewById(R.id.et_search_username);
        ListView history = (ListView) again.findViewById(R.id.search_mylistview);
        assertEquals(1, history.getAdapter().getCount());
        box2.setText(tag.substring(2));
        assertEquals("搜索结果", ((TextView) again.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(1, history.getAdapter().getCount());
        box2.setText("无" + tag);
        assertEquals(0, history.getAdapter().getCount());
        box2.setText("");
        assertEquals("搜索历史", ((TextView) again.findViewById(R.id.tv_tip)).getText().toString());
        layout(again);
        shadowOf(again).setCurrentFocus(box2);
        history.performItemClick(history.getChildAt(0), 0, 0);
        assertEquals("搜" + tag, box2.getText().toString());
        waitFor(() -> inner(R.id.search_lyListview, again).getItemCount() == 1);
        again.findViewById(R.id.tv_clear).performClick();
        assertEquals(0, history.getAdapter().getCount());
    }

    @Test
    public void companionsByCategoryArePagedAndNarrowedByTheFilter() throws Exception {
        String tag = newPhone().substring(5);
        for (int i = 1; i <= 7; i++) {
            companion("甲" + tag + i, "1", "1995-05-05", 1, 30);
        }
        String wanted = companion("乙" + tag, "1", "2002-02-02", 2, 50).getString("id");
        companion("丙" + tag, "0", "2003-03-03", 2, 50);
        companion("丁" + tag, "1", "2002-02-02", 4, 50);
        MainActivity main = home();
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        row(feed, 1).findViewById(R.id.home_online_baby).performClick();
        SearchBabyActivity babies = launch(nextStarted(main));
        assertEquals("线上宝贝", ((TextView) babies.findViewById(R.id.tv_head_mid)).getText().toString());
        waitFor(() -> inner(R.id.lrv_order, babies).getItemCount() == 7);

        // load more at the end of the list: the rest, and then no more pages
        LRecyclerView list = (LRecyclerView) babies.findViewById(R.id.lrv_order);
        layout(babies);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> inner(R.id.lrv_order, babies).getItemCount() == 9);
        assertNull(((LRecyclerViewAdapter) list.getAdapter()).getFooterView());

        // the filter: female, born in the 2000s, 英雄联盟
        babies.findViewById(R.id.iv_head_right).performClick();
        Intent filter = nextStarted(babies);
        assertEquals("0", filter.getStringExtra("type"));
        BabySelectActivity select = launch(filter);
        RecyclerView games = (RecyclerView) select.findViewById(R.id.recyclerview);
        waitFor(() -> games.getAdapter().getItemCount() == 3);
        layout(select);
        row(games, 1).performClick();
        ((RadioButton) select.findViewById(R.id.rb_sex_female)).setChecked(true);
        ((RadioButton) select.findViewById(R.id.rb_age_00)).setChecked(true);
        select.findViewById(R.id.tv_sumbit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(babies).receiveResult(filter, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        waitFor(() -> inner(R.id.lrv_order, babies).getItemCount() == 1);
        layout(babies);
        assertEquals("乙" + tag, texts(row(list, 1), R.id.tv_title).get(0));
        row(list, 1).performClick();
        Intent skill = nextStarted(babies);
        assertEquals(ManitoSkillActivity.class.getName(), skill.getComponent().getClassName());
        assertEquals(wanted, skill.getStringExtra("id"));
    }

    /** A review of the companion's skill, made the given seconds ago. */
    static void review(JSONObject skill, String reviewer, String anonymousFlag, int score, long ago) {
        synchronized (server.store()) {
            JSONObject review = new JSONObject();
            review.put("id", server.store().newId("evaluate"));
            review.put("orderId", "1");
            review.put("userId", reviewer);
            review.put("babyUserId", skill.getString("userId"));
            review.put("gameCgyId", skill.getString("gameCgyId"));
            review.put("anonymousFlag", anonymousFlag);
            review.put("content", "评价" + score);
            review.put("score", score);
            review.put("created", System.currentTimeMillis() / 1000 - ago);
            server.store().table("evaluate").put(review.getString("id"), review);
        }
    }

    static void tip(JSONObject skill, String tipper) {
        synchronized (server.store()) {
            JSONObject reward = new JSONObject();
            reward.put("id", server.store().newId("reward"));
            reward.put("orderId", "1");
            reward.put("graUserId", tipper);
            reward.put("begraUserId", skill.getString("userId"));
            reward.put("gameCgyId", skill.getString("gameCgyId"));
            reward.put("money", 10);
            server.store().table("reward").put(reward.getString("id"), reward);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** From the home feed: the skill page of the first companion of the online row. */
    static ManitoSkillActivity skillPage(MainActivity main) {
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        row(feed, 2).findViewById(R.id.ll_item1).performClick();
        return launch(nextStarted(main));
    }

    static String age(String birthday) {
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears() + "岁";
    }

    @Test
    public void profileShowsTheFieldsAndSkillsWithChatAndOrderForACompanion() throws Exception {
        String tag = newPhone().substring(5);
        JSONObject skill = companion("资" + tag, "1", "1999-09-09", 2, 45);
        String userId = skill.getString("userId");
        MainActivity main = home();
        SearchActivity search = search(main, "资" + tag);
        waitFor(() -> inner(R.id.search_lyListview, search).getItemCount() == 1);
        layout(search);
        row((RecyclerView) search.findViewById(R.id.search_lyListview), 1).performClick();
        SearchUserInfoActivity profile = launch(nextStarted(search));
        waitFor(() -> text(profile, R.id.tv_userinfo_nickname).equals("资" + tag));
        assertEquals(age("1999-09-09"), text(profile, R.id.tv_userinfo_age));
        assertEquals("白羊座", text(profile, R.id.tv_userinfo_star));
        assertEquals("唱歌", text(profile, R.id.tv_userinfo_hobby));
        assertEquals("一起玩", text(profile, R.id.v_userinfo_sign));
        ListView skills = (ListView) profile.findViewById(R.id.search_skill);
        assertEquals(1, skills.getAdapter().getCount());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.lin_commit_order).getVisibility());
        layout(profile);
        assertEquals("英雄联盟", texts(skills.getChildAt(0), R.id.tv_skill_name).get(0));
        assertEquals("45元/小时", texts(skills.getChildAt(0), R.id.tv_price_time).get(0));

        skills.performItemClick(skills.getChildAt(0), 0, 0);
        Intent skillPage = nextStarted(profile);
        assertEquals(ManitoSkillActivity.class.getName(), skillPage.getComponent().getClassName());
        assertEquals(skill.getString("id"), skillPage.getStringExtra("id"));
        profile.findViewById(R.id.tv_comminted).performClick();
        Intent chat = nextStarted(profile);
        assertEquals(MyP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(server.store().user(userId).accid, chat.getStringExtra("account"));
        profile.findViewById(R.id.tv_order).performClick();
        Intent order = nextStarted(profile);
        assertEquals(DownOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Integer.parseInt(userId), ((UserInfoBean) order.getSerializableExtra("intent_detail_info")).getUserId());
    }

    @Test
    public void ownProfileHasNoChatAndOrderAndTheCouponGiftComesOnce() throws Exception {
        String nickName = "自己" + newPhone().substring(5);
        String userId = companion(nickName, "0", "1990-01-01", 1, 30).getString("userId");
        String mobile = server.store().user(userId).mobile;
        launch(nextStarted(typeLogin(mobile, "secret1")));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.reset();
        MainActivity main = launch(nextStarted(typeLogin(mobile, "secret1")));
        RecyclerView feed = (RecyclerView) main.findViewById(R.id.recyclerview);
        waitFor(() -> feed.getAdapter().getItemCount() == 5);
        layout(main);
        row(feed, 2).findViewById(R.id.ll_item1).performClick();
        ManitoSkillActivity skill = launch(nextStarted(main));
        waitFor(() -> text(skill, R.id.tv_total_dis).equals("全部评论(0)条") && text(skill, R.id.tv_mskill_nickname).equals(nickName));
        skill.findViewById(R.id.lin_touserinfo).performClick();
        SearchUserInfoActivity profile = launch(nextStarted(skill));
        waitFor(() -> ((ListView) profile.findViewById(R.id.search_skill)).getAdapter().getCount() == 1);
        assertEquals(View.GONE, profile.findViewById(R.id.lin_commit_order).getVisibility());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void skillPageShowsTheSkillTipsAndPagedReviewsWithProfileChatAndOrder() throws Exception {
        String tag = newPhone().substring(5);
        JSONObject skill = companion("技" + tag, "1", "2000-01-01", 1, 40);
        String reviewer = registerUser(newPhone(), "secret1").getString("userId");
        for (int i = 0; i < 9; i++) {
            review(skill, reviewer, i == 0 ? "0" : "1", i < 6 ? 0 : i < 8 ? 1 : 2, 1000 - i);
        }
        tip(skill, reviewer);
        tip(skill, registerUser(newPhone(), "secret1").getString("userId"));
        tip(skill, reviewer);
        ManitoSkillActivity page = skillPage(home());
        waitFor(() -> text(page, R.id.tv_mskill_nickname).equals("技" + tag) && text(page, R.id.tv_total_dis).equals("全部评论(9)条")
                && text(page, R.id.tv_total_reward_num).equals("全部打赏(2人)"));
        assertEquals(age("2000-01-01"), text(page, R.id.tv_mskill_age));
        assertEquals("王者荣耀", text(page, R.id.tv_mskill_game_class));
        assertEquals("钻石", text(page, R.id.tv_mskill_game_stage));
        assertEquals("40", text(page, R.id.tv_mskill_price));
        assertEquals("接单4次", text(page, R.id.tv_mskill_get_num));
        assertEquals("周一", text(page, R.id.tv_manito_des));
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rlc_reward)).getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(66, ((RoundProgressBar) page.findViewById(R.id.roundprogressbar)).getProgress());

        // reviews: seven a page, newest first, the anonymous one without a name; the rest on load more
        LRecyclerView reviews = (LRecyclerView) page.findViewById(R.id.list_pinlun);
        assertEquals(7, inner(R.id.list_pinlun, page).getItemCount());
        layout(page);
        assertEquals("技" + tag, text(page, R.id.tv_mskill_nickname));
        assertEquals("差评", texts(row(reviews, 1), R.id.tv_dis_comment).get(0));
        reviews.scrollToPosition(reviews.getAdapter().getItemCount() - 1);
        layout(page);
        reviews.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> inner(R.id.list_pinlun, page).getItemCount() == 9);
        reviews.scrollToPosition(9);
        layout(page);
        assertEquals("匿名用户", texts(row(reviews, 9), R.id.tv_dis_nickname).get(0));

        page.findViewById(R.id.lin_touserinfo).performClick();
        Intent profile = nextStarted(page);
        assertEquals(SearchUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(skill.getString("userId"), profile.getStringExtra("id"));
        page.findViewById(R.id.tv_comminted).performClick();
        Intent chat = nextStarted(page);
        assertEquals(MyP2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(server.store().user(skill.getString("userId")).accid, chat.getStringExtra("account"));
        SkillBean card = (SkillBean) chat.getSerializableExtra("card");
        assertEquals(skill.getString("id"), card.getSkillId());
        assertEquals("40", card.getPrice());
        page.findViewById(R.id.tv_order).performClick();
        Intent order = nextStarted(page);
        assertEquals(DownOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(skill.getString("id"), order.getStringExtra("intent_skill_id"));
    }

    @Test
    public void aSkillWithoutDaysShowsItsDetailsAndTheChatTapWaitsForThem() throws Exception {
        JSONObject skill = companion("日" + newPhone().substring(5), "1", "1996-06-06", 1, 35);
        synchronized (server.store()) {
            skill.put("dateTime", "[]");
        }
        MainActivity main = home();
        ManitoSkillActivity page = skillPage(main);
        waitFor(() -> text(page, R.id.tv_mskill_price).equals("35"));
        assertEquals("王者荣耀", text(page, R.id.tv_mskill_game_class));
        assertEquals("接单4次", text(page, R.id.tv_mskill_get_num));

        // the details fail, the reviews come: a chat tap opens nothing
        server.on("user", "baby_skill", r -> {
            throw new Failure("50", "服务器忙");
        });
        try {
            ManitoSkillActivity failed = launch(new Intent(main, ManitoSkillActivity.class).putExtra("id", skill.getString("id")));
            waitFor(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()) && text(failed, R.id.tv_total_dis).equals("全部评论(0)条"));
            failed.findViewById(R.id.tv_comminted).performClick();
            assertNull(started(failed));
        } finally {
            HomeActions.register(server);
        }
    }

    @Test
    public void chatCardOpensTheOrderScreenAndTheProfile() throws Exception {
        String nickName = "卡" + newPhone().substring(5);
        JSONObject skill = companion(nickName, "1", "1996-06-06", 1, 35);
        MainActivity main = home();
        ManitoSkillActivity page = skillPage(main);
        waitFor(() -> text(page, R.id.tv_total_dis).equals("全部评论(0)条") && text(page, R.id.tv_mskill_nickname).equals(nickName));
        page.findViewById(R.id.tv_comminted).performClick();
        MyP2PMessageActivity chat = launch(nextStarted(page));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.lin_skill_card).getVisibility());
        assertEquals("王者荣耀", text(chat, R.id.tv_card_game));
        assertEquals("￥35/小时", text(chat, R.id.tv_card_price));

        chat.findViewById(R.id.tv_card_order).performClick();
        Intent order = nextStarted(main);
        assertEquals(DownOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(skill.getString("id"), order.getStringExtra("intent_skill_id"));
        chat.findViewById(R.id.lin_skill_card).performClick();
        Intent profile = nextStarted(main);
        assertEquals(SearchUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(skill.getString("userId"), profile.getStringExtra("id"));

        // a main screen that closes takes its card receiver with it
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        assertEquals(1, shadowOf(main.getApplication()).getReceiversForIntent(new Intent("action.order")).size());
    }
}
