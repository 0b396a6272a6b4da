/*
 * Takes one new user through the companion application: intro screen, game list, ID-photo and
 * SMS-code screen, then the companion home. Each step taps a view, reads the intent the screen
 * started with nextStarted and launches it, so the screens are chained as the app chains them. The
 * validation toasts are checked in the order the screens raise them. Then the backend state is
 * checked: both photos in the "qydj" bucket, the "apply" row with the game ids, and the user left
 * with status "0" and no role.
 */
package com.evnetix.quanyou.companion;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity1;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity2;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity3;
import com.evnetix.quanyou.mine.activity.QuanyouBabyActity;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;
import com.evnetix.quanyou.utils.ConstantUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 1: applying to become a companion, from the Mine tab's entry to the companion home. */
public class ApplyTest extends CompanionTestBase {

    @Test
    public void gamesPhotosAndCodeMakeTheApplication() throws Exception {
        // login() fills mobile, userId and main, which the rest of the test reads.
        login();
        // the Mine tab's entry for a user without an application
        ApplyGameActivity2 intro = launch(new Intent(main, ApplyGameActivity2.class));
        ApplyGameActivity1 games = open(intro, R.id.tv_next);
        // The game list loads asynchronously, so the test waits for both rows before tapping any.
        waitFor(() -> rows(games, R.id.rv_qualy) == 2);
        // Tapping next with no game picked shows a toast and starts no screen.
        games.findViewById(R.id.tv_next).performClick();
        assertEquals("至少选择一个游戏", ShadowToast.getTextOfLatestToast());
        tapRow((RecyclerView) games.findViewById(R.id.rv_qualy), 0);
        tapRow((RecyclerView) games.findViewById(R.id.rv_qualy), 1);
        games.findViewById(R.id.tv_next).performClick();
        Intent toAuth = nextStarted(games);
        // Picking rows 0 and 1 gives the game ids "4,5", which travel to the auth screen in the
        // ApplyConditionBean extra.
        assertEquals("4,5", ((ApplyConditionBean) toAuth.getSerializableExtra(ConstantUtil.INTENT_APPLY_CONDITON)).getGameIds());
        ApplyGameActivity3 auth = launch(toAuth);
        // The auth screen prefills the phone field with the account's mobile.
        assertEquals(mobile, text(auth, R.id.et_phone));

        // the code goes only to the account's own mobile
        type(auth, R.id.et_phone, "13800000000");
        // A number other than the account's is refused with a toast before any code is sent.
        auth.findViewById(R.id.tv_sendvercode).performClick();
        assertEquals("手机号应与账号一致！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the send button takes one tap a second
        type(auth, R.id.et_phone, mobile);
        auth.findViewById(R.id.tv_sendvercode).performClick();
        // The backend records the code it sends, and server.lastSmsCode returns it once stored, so
        // the real code can be typed later.
        waitFor(() -> server.lastSmsCode(mobile) != null);

        // the photos are checked before the code
        type(auth, R.id.et_vercode, "0000");
        // With a code typed but no photos, the front-photo toast comes first.
        auth.findViewById(R.id.tv_next).performClick();
        assertEquals("请上次身份证正面", ShadowToast.getTextOfLatestToast());
        // takePhoto returns the bytes it wrote, so they can be compared byte for byte with the
        // upload.
        byte[] face = takePhoto(auth, R.id.sd_idcardface, "IDFrontage");
        auth.findViewById(R.id.tv_next).performClick();
        assertEquals("请上次身份证反面", ShadowToast.getTextOfLatestToast());
        byte[] back = takePhoto(auth, R.id.sd_idcardinverse, "IDBehind");
        type(auth, R.id.et_vercode, "");
        auth.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // After the empty-code toast, the next button is expected to be disabled.
        assertFalse(auth.findViewById(R.id.tv_next).isEnabled());

        // a wrong code is refused by the backend; the right one sends the application
        String code = server.lastSmsCode(mobile);
        // The wrong code is chosen to differ from the real one: if the real code is "0000" it
        // types "1111", otherwise "0000".
        type(auth, R.id.et_vercode, code.equals("0000") ? "1111" : "0000");
        auth.findViewById(R.id.tv_next).performClick();
        // The refusal comes from the backend asynchronously, so the toast is awaited rather than
        // asserted at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(auth, R.id.et_vercode, code);
        auth.findViewById(R.id.tv_next).performClick();
        Intent home = nextStarted(auth);
        assertEquals(QuanyouBabyActity.class.getName(), home.getComponent().getClassName());
        // The photos are expected under common/user/<userId>/IDFrontage.jpg and IDBehind.jpg.
        assertArrayEquals(face, server.object("qydj", "common/user/" + userId + "/IDFrontage.jpg"));
        assertArrayEquals(back, server.object("qydj", "common/user/" + userId + "/IDBehind.jpg"));
        JSONObject application = server.store().table("apply").get(userId);
        assertEquals("4,5", application.getString("gameIds"));
        // Status "0" with no role marks an application still waiting for review.
        assertEquals("0", user().more.get("status"));
        assertNull(user().more.get("role"));

        // the companion home: the application waits for its review
        QuanyouBabyActity baby = launch(home);
        waitFor(() -> shows(baby, "申请审核中"));
        // While the application waits, the home has no add-skill view at all, so findViewById
        // returns null.
        assertNull(baby.findViewById(R.id.tv_add_skill));
    }
}
