/*
 * Drives the settings screen and the screens it opens, each from a newly logged-in user. It covers
 * cache size and clearing, the version, the notification switch, feedback, password change, the
 * about screen and the rating link. Results are checked in toasts, started intents and the
 * backend's records for the user.
 */
package com.evnetix.quanyou.mine;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.activity.ChangePasswordActivity;
import com.evnetix.quanyou.mine.activity.FeedBackActivity;
import com.evnetix.quanyou.mine.activity.NotificationActivity;
import com.evnetix.quanyou.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the settings screen, opened from the Mine tab. */
public class SettingsTest extends MineTestBase {

    /**
     * The settings screen is reached only through the Mine tab's entry, after openMine has logged
     * a new user in.
     */
    private SettingActivity openSettings() throws Exception {
        openMine();
        return openFromMine(R.id.mine_fragment_settings_lin);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void cacheSizeIsShownAndClearedAndTheVersionShown() throws Exception {
        // A 5 MiB file is put in the cache before the screen opens, so its size is in the first
        // reading.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.cache");
        Files.write(cached.toPath(), new byte[5 * 1024 * 1024]);
        SettingActivity settings = openSettings();
        // The pattern allows one decimal, e.g. 5.0MB, and the assert message shows the actual text
        // on failure.
        assertTrue(text(settings, R.id.tv_clear), text(settings, R.id.tv_clear).matches("5\\.\\dMB"));
        assertEquals("1.0", text(settings, R.id.tv_getVision_code));

        settings.findViewById(R.id.tv_clearcache).performClick();
        // Confirming the dialog starts the clearing, and idling the main looper lets it finish
        // before the size is read again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0MB", text(settings, R.id.tv_clear));
        assertFalse(cached.exists());
    }

    @Test
    public void notificationSwitchSavesTheSetting() throws Exception {
        NotificationActivity notification = open(openSettings(), R.id.tv_tipmsg);
        android.widget.CompoundButton swtch = (android.widget.CompoundButton) notification.findViewById(R.id.id_switch);
        // A new user starts with notifications on, and each click flips both the switch and the
        // backend's newmsg between "1" and "0".
        assertTrue(swtch.isChecked());
        swtch.performClick();
        waitFor(() -> "消息提醒已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", user().more.get("newmsg"));
        swtch.performClick();
        waitFor(() -> "消息提醒已开启".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", user().more.get("newmsg"));
    }

    @Test
    public void feedbackIsStored() throws Exception {
        SettingActivity settings = openSettings();
        FeedBackActivity feedback = open(settings, R.id.tv_pd_feedback);
        // The submit button stays disabled until feedback text is typed.
        assertFalse(feedback.findViewById(R.id.btn_mine_feedback).isEnabled());
        type(feedback, R.id.et_add_feedback, "希望多一些游戏");
        feedback.findViewById(R.id.btn_mine_feedback).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(feedback).getComponent().getClassName());
        assertEquals("反馈信息成功", ShadowToast.getTextOfLatestToast());
        // Finds this user's stored feedback; get() throws, failing the test, if no row was stored.
        JSONObject row = server.store().table("feedback").values().stream()
                .filter(r -> userId.equals(r.getString("userId"))).findFirst().get();
        assertEquals("希望多一些游戏", row.getString("feedback"));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        ChangePasswordActivity change = open(openSettings(), R.id.tv_change_psd);
        type(change, R.id.et_older_psd, PASSWORD);
        type(change, R.id.et_new_psd, "newpass1");
        type(change, R.id.et_second_newpsd, "newpass2");
        change.findViewById(R.id.btn_changepsd_confirm).performClick();
        // The two new passwords are compared before any request, so the toast is there at once,
        // with no wait.
        assertEquals("密码不一致，请确认", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_older_psd, "wrongold");
        type(change, R.id.et_second_newpsd, "newpass1");
        change.findViewById(R.id.btn_changepsd_confirm).performClick();
        // A wrong old password is refused by the backend asynchronously, and the screen stays
        // open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        type(change, R.id.et_older_psd, PASSWORD);
        change.findViewById(R.id.btn_changepsd_confirm).performClick();
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password reaches the main screen, and the old password now
        // fails.
        assertEquals(MainActivity.class.getName(), nextStarted(typeLogin(mobile, "newpass1")).getComponent().getClassName());
        typeLogin(mobile, PASSWORD);
        waitFor(() -> "登陆失败，请检查手机号和密码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutOpensAndRatingNeedsAMarket() throws Exception {
        SettingActivity settings = openSettings();
        assertEquals("关于优优", text(open(settings, R.id.tv_aboutuu), R.id.tv_head_mid));

        // With activity checking on, an intent that no activity resolves cannot start, so the
        // rating tap falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.findViewById(R.id.tv_put_score).performClick();
        assertEquals("尚未上线", ShadowToast.getTextOfLatestToast());
        assertNull(started(settings));

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evnetix.quanyou"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "market.app";
        info.activityInfo.name = "market.app.Details";
        // Registers a market app for the details link, after which the same tap starts that link.
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(market, info);
        settings.findViewById(R.id.tv_put_score).performClick();
        assertEquals(market.getData(), started(settings).getData());
    }
}
