package com.evnetix.quanyou.companion;

import android.content.Intent;
import android.view.View;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.activity.WalletActivity;
import com.evnetix.quanyou.mine.activity.OrderManagerActivity;
import com.evnetix.quanyou.mine.activity.QuanyouBabyActity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** Job 2: the companion home shows "applying" until the review approves, then the skills and the entries. */
public class CompanionHomeTest extends CompanionTestBase {

    @Test
    public void applyingUntilTheReviewThenSkillsWalletAndOrders() throws Exception {
        login();
        // set-up outside the app: the ID photos are in the bucket and the application is sent,
        // with a review time of two seconds
        server.store().putObject("qydj", "common/user/" + userId + "/IDFrontage.jpg", new byte[]{1}, "image/jpeg");
        server.store().putObject("qydj", "common/user/" + userId + "/IDBehind.jpg", new byte[]{2}, "image/jpeg");
        post("common", null, "action", "captcha_get", "mobile", mobile);
        System.setProperty("backend.reviewSeconds", "2");
        try {
            assertEquals("0", post("user", user().token, "action", "baby_apply", "mobile", mobile,
                    "captcha", server.lastSmsCode(mobile), "gameIds", "1").getString("code"));
        } finally {
            System.clearProperty("backend.reviewSeconds");
        }
        // role 0 with status "0": MineFragment opens the companion home
        ActivityController<QuanyouBabyActity> waiting =
                Robolectric.buildActivity(QuanyouBabyActity.class, new Intent(main, QuanyouBabyActity.class)).setup();
        waitFor(() -> shows(waiting.get(), "申请审核中"));

        waitFor(() -> Integer.valueOf(1).equals(user().more.get("role")));
        // a refresh of the waiting screen after the approval shows the skills there
        waiting.get().sendBroadcast(new Intent(QuanyouBabyActity.ACTION_PERSONAL_REFRESH));
        waitFor(() -> waiting.get().findViewById(R.id.tv_have_noskill) != null
                && waiting.get().findViewById(R.id.tv_have_noskill).getVisibility() == View.VISIBLE);
        assertEquals("1", user().more.get("status"));
        QuanyouBabyActity home = launch(new Intent(main, QuanyouBabyActity.class));
        waitFor(() -> home.findViewById(R.id.tv_have_noskill) != null
                && home.findViewById(R.id.tv_have_noskill).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(home, R.id.rv_skill));

        home.findViewById(R.id.tv_mymoney).performClick();
        assertEquals(WalletActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.tv_order_manager).performClick();
        assertEquals(OrderManagerActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
