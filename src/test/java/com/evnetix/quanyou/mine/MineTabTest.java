/*
 * Checks the Mine tab's header, coupon count and entry taps for a newly logged-in user. It then
 * edits the backend's user record and coupon table and sends the tab's refresh broadcast, to see
 * the header, the age badge and the companion entry follow. Each entry is checked by the short
 * class name of the intent its tap starts, through tapMine in the base class.
 */
package com.evnetix.quanyou.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.Fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 1: the Mine tab. */
public class MineTabTest extends MineTestBase {

    /**
     * Reads a TextView from the fragment's own view, so it works only after openMine has waited
     * for that view to exist.
     */
    private String textOnTab(int id) {
        return ((android.widget.TextView) mine.getView().findViewById(id)).getText().toString();
    }

    /**
     * Returns the started class name relative to the app package, e.g.
     * ".mine.activity.SettingActivity", which is what the asserts compare.
     */
    private String target(int id) {
        return tapMine(id).getComponent().getShortClassName();
    }

    /**
     * The user's coupons in the stand-in that 我的优惠券 lists, unused and not expired (the Home
     * tab's gift gives some at the first log-in).
     */
    private long coupons() {
        // Counts this user's coupon rows with useFlag 0 whose endTime, in seconds, is not yet
        // past: a coupon ending a day ahead counts, one that ended a day ago does not.
        return server.store().table("coupon").values().stream().filter(c -> userId.equals(c.getString("userId"))
                && c.getIntValue("useFlag") == 0 && c.getLongValue("endTime") >= System.currentTimeMillis() / 1000L).count();
    }

    @Test
    public void tabShowsTheProfileAndOpensItsEntries() throws Exception {
        openMine();
        // A new user has no birthday, and the tab shows the age as 0.
        assertEquals("0 岁", textOnTab(R.id.mine_fragment_age_tv));
        assertEquals(coupons() + "张", textOnTab(R.id.tv_discount_num));
        assertEquals("申请宝贝", textOnTab(R.id.tv_becomebaby));
        assertEquals(".mine.activity.PersonalInfoVerfyActivty", target(R.id.mine_fragment_headImageview_iv));
        assertEquals(".mine.activity.OrderCenterActivity", target(R.id.mine_fragment_ordercenter_lin));
        assertEquals(".mine.activity.MyCouponActivity", target(R.id.mine_fragment_discount_lin));
        assertEquals(".mine.activity.SettingActivity", target(R.id.mine_fragment_settings_lin));
        assertEquals(".mine.activity.QuanYouServiceActivity", target(R.id.mine_fragment_qyservice_lin));
        // role 0 without an application: the application
        assertEquals(".mine.activity.ApplyGameActivity2", target(R.id.mine_fragment_becomeqybaby));
    }

    @Test
    public void refreshBroadcastReloadsTheProfileRoleAndCoupons() throws Exception {
        openMine();
        // Holds the store's monitor while several records change, so the edits are one step
        // against any code that also locks the store.
        synchronized (server.store()) {
            user().sex = "1";
            user().more.put("birthday", "26");
            user().more.put("status", "0");
            // Adds two coupons valid for one more day (86400 s), one with useFlag 0 and one with
            // 1; only the first raises the count.
            for (int useFlag = 0; useFlag < 2; useFlag++) {
                JSONObject coupon = new JSONObject();
                coupon.put("userId", userId);
                coupon.put("useFlag", useFlag);
                coupon.put("endTime", System.currentTimeMillis() / 1000L + 86400);
                server.store().table("coupon").put(server.store().newId("coupon"), coupon);
            }
        }
        mine.getActivity().sendBroadcast(new Intent(MineFragment.ACTION_PERSONAL_REFRESH));
        // The reload is asynchronous; the birthday value "26" appears as the age once it lands.
        waitFor(() -> "26岁".equals(textOnTab(R.id.mine_fragment_age_tv)));
        assertEquals(coupons() + "张", textOnTab(R.id.tv_discount_num));
        View badge = mine.getView().findViewById(R.id.lin_age_sex);
        // Sex "1" paints the age badge in the female color, compared as the ColorDrawable's
        // resolved color.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.base_female_color),
                ((ColorDrawable) badge.getBackground()).getColor());
        // role 0 with status "0", and role 1: the companion home
        assertEquals(".mine.activity.QuanyouBabyActity", target(R.id.mine_fragment_becomeqybaby));
        // Only the role changes here, outside the lock, and a second refresh must show the new
        // label.
        user().more.put("role", 1);
        mine.getActivity().sendBroadcast(new Intent(MineFragment.ACTION_PERSONAL_REFRESH));
        waitFor(() -> "全游宝贝".equals(textOnTab(R.id.tv_becomebaby)));
        assertEquals(".mine.activity.QuanyouBabyActity", target(R.id.mine_fragment_becomeqybaby));
    }
}
