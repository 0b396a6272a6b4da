/*
 * Runs the skill lifecycle of an approved companion. approve() logs in and marks the backend user
 * with role 1 and status "1". openHome launches the companion home and waits for the expected
 * number of skill rows. The add, detail and game-select screens are opened from it, and their
 * results are handed back with returnResult. The first test adds a skill and checks the stored
 * row, the uploaded picture, the Home feed, the search and the skill page, then edits the price
 * and deletes the skill through a dialog. The second checks that a second skill of the same game
 * and an emptied rank are refused.
 */
package com.evnetix.quanyou.companion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.activity.BabySkillDetailActity;
import com.evnetix.quanyou.mine.activity.GameSelectActivity;
import com.evnetix.quanyou.mine.activity.QuanyouBabyActity;

import org.junit.Test;

import java.io.IOException;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: a companion adds a skill, views, edits and deletes it; the home list follows. */
public class SkillTest extends CompanionTestBase {

    /**
     * Set by openHome and read by openRow and shownPrice, so openHome has to run before either.
     */
    private QuanyouBabyActity home;

    /** A logged-in user whose application the review has approved. */
    private void approve() throws Exception {
        login();
        // The user's record is changed while holding the store's monitor, so the change is made
        // under the same lock as any other code that synchronizes on the store.
        synchronized (server.store()) {
            user().more.put("role", 1);
            user().more.put("status", "1");
        }
    }

    private void openHome(int skills) {
        home = launch(new Intent(main, QuanyouBabyActity.class));
        // Three conditions must hold together: the empty-list view exists, the list has the
        // expected count, and that view is visible only when the count is 0. For example,
        // openHome(1) needs one row with the view GONE.
        waitFor(() -> home.findViewById(R.id.tv_have_noskill) != null && rows(home, R.id.rv_skill) == skills
                && home.findViewById(R.id.tv_have_noskill).getVisibility() == (skills == 0 ? View.VISIBLE : View.GONE));
    }

    private BabySkillDetailActity openRow() {
        tapRow((RecyclerView) home.findViewById(R.id.rv_skill), 0);
        return launch(nextStarted(home));
    }

    private String shownPrice() {
        // Laying out the list creates its row views; the price is then read from the first
        // tv_price the lookup finds in the screen.
        layOut((RecyclerView) home.findViewById(R.id.rv_skill));
        return text(home, R.id.tv_price);
    }

    /** True when a page of the online category's list (Home feed or search) holds the text. */
    private static boolean listed(String token, String action, String text) throws IOException {
        // Scans pages 1 to 30 of category 0 and matches the raw JSON text, so the quoted field and
        // id must appear exactly; it returns false after 30 pages without a match.
        for (int page = 1; page <= 30; page++) {
            if (post("user", token, "action", action, "category", "0", "page", String.valueOf(page)).toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void addViewEditAndDeleteASkill() throws Exception {
        approve();
        openHome(0);
        BabySkillDetailActity add = open(home, R.id.tv_add_skill);
        assertEquals("添加技能", text(add, R.id.tv_head_mid));
        // Submit starts disabled before any field is filled in.
        assertFalse(add.findViewById(R.id.tv_sumbit).isEnabled());

        // the game: tabs from category_get, one pick
        GameSelectActivity select = open(add, R.id.tv_add_type);
        // The online tab lists three games and the offline tab two; confirming with nothing picked
        // shows a toast.
        waitFor(() -> rows(select, R.id.rv_games) == 3);
        select.findViewById(R.id.tv_head_right).performClick();
        assertEquals("请添加技能", ShadowToast.getTextOfLatestToast());
        ((RadioButton) select.findViewById(R.id.rb_offline)).setChecked(true);
        assertEquals(2, rows(select, R.id.rv_games));
        ((RadioButton) select.findViewById(R.id.rb_online)).setChecked(true);
        // Row 1 of the online tab is stored as gameCgyId "2", and its name shows on the add screen
        // once the result comes back.
        tapRow((RecyclerView) select.findViewById(R.id.rv_games), 1);
        select.findViewById(R.id.tv_head_right).performClick();
        // The select screen finishes itself; returnResult then delivers its result to the add
        // screen, as the framework would.
        assertTrue(select.isFinishing());
        returnResult(add, select);
        assertEquals("英雄联盟", text(add, R.id.tv_add_type));

        type(add, R.id.et_segment, "钻石");
        type(add, R.id.tv_price, "30");
        type(add, R.id.et_descibe, "周末晚上在线");
        add.findViewById(R.id.tv_sumbit).performClick();
        // With every field filled but no picture, submit shows a toast and sends nothing.
        assertEquals("请上传技能图片", ShadowToast.getTextOfLatestToast());
        byte[] picture = takePhoto(add, R.id.imgView, "skillPicture");
        add.findViewById(R.id.tv_sumbit).performClick();
        waitFor(add::isFinishing);
        // The new skill is found by filtering the skill table on userId; this fresh user has only
        // the one skill.
        JSONObject skill = server.store().table("skill").values().stream()
                .filter(s -> userId.equals(s.getString("userId"))).findFirst().get();
        String id = skill.getString("id");
        assertEquals("2", skill.getString("gameCgyId"));
        assertEquals("钻石", skill.getString("rank"));
        // The description is stored as a JSON array with one "week" entry holding the typed text.
        assertEquals("[{\"week\":\"周末晚上在线\"}]", skill.getString("dateTime"));
        // The picture upload can finish after the screen closes, so the test waits for the object
        // under the skill's id.
        waitFor(() -> server.object("qydj", "common/user/" + userId + "/skill/" + id + "/skill.jpg") != null);
        assertArrayEquals(picture, server.object("qydj", "common/user/" + userId + "/skill/" + id + "/skill.jpg"));
        returnResult(home, add);
        assertEquals(1, rows(home, R.id.rv_skill));
        // The stored price of 30 is shown in the list as "￥30/小时".
        assertEquals("￥30/小时", shownPrice());

        // the stored skill is on the Home feed (online row), in the search and on the skill page
        String token = user().token;
        assertTrue(listed(token, "index_loadcatebaby", "\"userSkillId\":\"" + id + "\""));
        assertTrue(listed(token, "baby_search_comp", "\"skillId\":\"" + id + "\""));
        assertEquals("钻石", post("user", token, "action", "baby_skill", "skillId", id).getJSONObject("data").getString("rank"));

        // view, then edit: an emptied price is refused, a new one saved in place
        BabySkillDetailActity view = openRow();
        assertEquals("技能详情", text(view, R.id.tv_head_mid));
        // The detail screen opens read-only; the first submit tap switches it to edit mode instead
        // of saving.
        assertFalse(view.findViewById(R.id.tv_price).isEnabled());
        assertEquals("周末晚上在线", text(view, R.id.et_descibe));
        view.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("修改技能", text(view, R.id.tv_head_mid));
        type(view, R.id.tv_price, "");
        view.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        type(view, R.id.tv_price, "50");
        view.findViewById(R.id.tv_sumbit).performClick();
        waitFor(view::isFinishing);
        // The edit updates the same skill id in place rather than adding a row.
        assertEquals("50", server.store().table("skill").get(id).getString("price"));
        returnResult(home, view);
        assertEquals(1, rows(home, R.id.rv_skill));
        assertEquals("￥50/小时", shownPrice());

        // delete through the dialog
        BabySkillDetailActity delete = openRow();
        delete.findViewById(R.id.tv_head_right).performClick();
        // The btn_pos button of the latest dialog confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(delete::isFinishing);
        assertNull(server.store().table("skill").get(id));
        returnResult(home, delete);
        // After the result returns, the list reloads asynchronously, so the test waits for zero
        // rows and the empty view.
        waitFor(() -> rows(home, R.id.rv_skill) == 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_have_noskill).getVisibility());
    }

    @Test
    public void aSecondSkillOfTheSameGameAndAnEmptiedRankAreRefused() throws Exception {
        approve();
        // set-up outside the app: one skill in 王者荣耀 (category 1)
        post("user", user().token, "action", "skill_add", "gameCgyId", "1", "rank", "王者", "price", "20", "dateTime", "[]");
        openHome(1);
        BabySkillDetailActity add = open(home, R.id.tv_add_skill);
        GameSelectActivity select = open(add, R.id.tv_add_type);
        waitFor(() -> rows(select, R.id.rv_games) == 3);
        // Row 0 of the online tab is that same category, so the backend refuses the add with a
        // toast and the screen stays open.
        tapRow((RecyclerView) select.findViewById(R.id.rv_games), 0);
        select.findViewById(R.id.tv_head_right).performClick();
        returnResult(add, select);
        type(add, R.id.et_segment, "星耀");
        type(add, R.id.tv_price, "25");
        type(add, R.id.et_descibe, "晚上");
        takePhoto(add, R.id.imgView, "skillPicture");
        add.findViewById(R.id.tv_sumbit).performClick();
        waitFor(() -> "该技能已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());

        BabySkillDetailActity edit = openRow();
        // The first tap switches to edit mode; submitting again with the rank emptied gives a
        // toast and the screen stays open.
        edit.findViewById(R.id.tv_sumbit).performClick();
        type(edit, R.id.et_segment, "");
        edit.findViewById(R.id.tv_sumbit).performClick();
        assertEquals("请输入段位", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
