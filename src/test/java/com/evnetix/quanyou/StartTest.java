/*
 * Checks the app's start path under Robolectric. The package's launcher intent resolves to
 * LoginActivity, which prefills the saved mobile, leaves the password empty, clears any stored
 * "userPsd" value and keeps the login button disabled. A correct password starts MainActivity,
 * saves the login info and logs the IM client in; a wrong password shows a toast and starts
 * nothing. Users are registered fresh per test through helpers inherited from AppTestBase.
 */
package com.evnetix.quanyou;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.evnetix.quanyou.mine.activity.LoginActivity;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.netease.nimlib.sdk.NIMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: launcher, log in. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherIsLoginWithTheSavedPhoneAndNoStoredPassword() throws Exception {
        // The intent is limited to the app's own package, so resolveActivity returns this app's
        // launcher entry and not one from another package.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        // The preferences are written before the activity is built, because the asserts after
        // setup show LoginActivity reads them while it is set up.
        PreferencesUtil.getInstance().putString("userMobile", "13912345678");
        // a password an earlier version kept in plain preferences is neither shown nor kept
        PreferencesUtil.getInstance().putString("userPsd", "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13912345678", ((EditText) login.findViewById(R.id.et_login_account)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.et_login_psd)).getText().toString());
        assertEquals("", PreferencesUtil.getInstance().getString("userPsd"));
        // With the account filled in but no password, the login button is expected to start
        // disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void rightPasswordOpensMainAndLogsImIn() throws Exception {
        String mobile = newPhone();
        String accid = registerUser(mobile, "secret1").getString("accid");
        // typeLogin returns the LoginActivity and nextStarted reads the intent it started; that
        // intent is launched at the end so MainActivity's own setup also runs.
        Intent next = nextStarted(typeLogin(mobile, "secret1"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(mobile, ConstantUtil.getLoginInfo().getMobile());
        assertEquals(mobile, PreferencesUtil.getInstance().getString("userMobile"));
        assertEquals("", PreferencesUtil.getInstance().getString("userPsd"));
        // The IM login finishes asynchronously, so the test polls until NIMClient reports the
        // accid the registration returned.
        waitFor(() -> accid.equals(NIMClient.getAccount()));
        launch(next);
    }

    @Test
    public void wrongPasswordShowsTheFailureToastAndStays() throws Exception {
        String mobile = newPhone();
        registerUser(mobile, "secret1");
        LoginActivity login = typeLogin(mobile, "secret2");
        // The toast only appears after the backend answers, so it is awaited; started(login)
        // returning null shows no screen was opened.
        waitFor(() -> "登陆失败，请检查手机号和密码".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started(login));
    }
}
