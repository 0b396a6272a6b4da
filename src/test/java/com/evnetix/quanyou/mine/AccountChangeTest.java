/*
 * Drives the settings screen's change-mobile and logout flows against the test backend, after the
 * base class has logged a new user in and opened the Mine tab. The change-mobile tests fill the
 * four fields and ask for an SMS code for the new number, which they read back from the server.
 * They then check the backend's user record after a wrong password, a wrong code or a correct
 * change. The logout test confirms the dialog and checks the token, the messaging account and the
 * login screen that gets started.
 */
package com.evnetix.quanyou.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.activity.ChangeMobileActivity;
import com.evnetix.quanyou.mine.activity.LoginActivity;
import com.evnetix.quanyou.mine.activity.SettingActivity;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: change of mobile and logout, from the settings of the Mine tab. */
public class AccountChangeTest extends MineTestBase {

    /**
     * Each test starts from a newly registered user, so openMine must run before the tab's
     * settings entry can be tapped.
     */
    private SettingActivity openSettings() throws Exception {
        openMine();
        return openFromMine(R.id.mine_fragment_settings_lin);
    }

    /**
     * Replaces the whole text of a field, so it serves both for the first entry and for
     * overwriting one field before a retry.
     */
    private static void type(ChangeMobileActivity change, int id, String text) {
        ((EditText) change.findViewById(id)).setText(text);
    }

    @Test
    public void newMobileLogsInAfterTheChange() throws Exception {
        ChangeMobileActivity change = open(openSettings(), R.id.tv_change_mobile);
        String newMobile = newPhone();
        // The rest of the form is valid and only the old password is wrong, so the first confirm
        // can fail only on the password.
        type(change, R.id.et_older_mobiler, mobile);
        type(change, R.id.et_older_psd, "wrongpass");
        type(change, R.id.et_new_mobiler, newMobile);
        change.findViewById(R.id.tv_send_verify).performClick();
        // The code is sent asynchronously, so the test polls the server until it has recorded one
        // for the new number.
        waitFor(() -> server.lastSmsCode(newMobile) != null);
        type(change, R.id.et_verify, server.lastSmsCode(newMobile));
        change.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        // Only the password is retyped; the numbers and the code left in the fields from the first
        // try are reused.
        type(change, R.id.et_older_psd, PASSWORD);
        change.findViewById(R.id.btn_confirm).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        assertTrue(change.isFinishing());
        assertEquals(newMobile, user().mobile);
        // The new number logs in to the main screen, while the old number now gets the
        // login-failure toast.
        assertEquals(MainActivity.class.getName(), nextStarted(typeLogin(newMobile, PASSWORD)).getComponent().getClassName());
        typeLogin(mobile, PASSWORD);
        waitFor(() -> "登陆失败，请检查手机号和密码".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongCodeLeavesTheMobile() throws Exception {
        ChangeMobileActivity change = open(openSettings(), R.id.tv_change_mobile);
        String newMobile = newPhone();
        type(change, R.id.et_older_mobiler, mobile);
        type(change, R.id.et_older_psd, PASSWORD);
        type(change, R.id.et_new_mobiler, newMobile);
        change.findViewById(R.id.tv_send_verify).performClick();
        waitFor(() -> server.lastSmsCode(newMobile) != null);
        // Picks a code sure to differ from the real one: if the server sent "0000" it types
        // "1111", otherwise "0000".
        type(change, R.id.et_verify, server.lastSmsCode(newMobile).equals("0000") ? "1111" : "0000");
        change.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused change leaves the old number in the backend's record.
        assertEquals(mobile, user().mobile);
    }

    @Test
    public void logoutDropsTheTokenAndOpensLogin() throws Exception {
        SettingActivity settings = openSettings();
        String token = ConstantUtil.getToken();
        settings.findViewById(R.id.tv_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the dialog's button posted, so logout has finished
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = nextStarted(settings);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", ConstantUtil.getToken());
        assertNull(NIMClient.getAccount());
        // The token read before logout is sent again, and the backend must now answer it with code
        // 6.
        assertEquals("6", post("user", token, "action", "user_base_info").getString("code"));
    }
}
