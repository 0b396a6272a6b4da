package com.evnetix.quanyou;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.activity.BindMobileActivity;
import com.evnetix.quanyou.mine.activity.ForgetPasswordActivity;
import com.evnetix.quanyou.mine.activity.ForgetPasswordActivity2;
import com.evnetix.quanyou.mine.activity.LoginActivity;
import com.evnetix.quanyou.mine.activity.RegisterActivity;
import com.evnetix.quanyou.mine.activity.RegisterActivity2;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, forgotten password, and a session taken over elsewhere. */
public class AccountTest extends AppTestBase {

    /**
     * Sets the text directly, so any text watchers the screen attached run as if the user had
     * typed.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh login screen, taps the given link and launches whatever screen it starts. The
     * return type is inferred from the caller, so a mismatch surfaces as a ClassCastException at
     * the assignment.
     */
    private static <A extends android.app.Activity> A openFromLogin(int id) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(id).performClick();
        return launch(nextStarted(login));
    }

    /** Types the phone, asks for the SMS code and returns the code the stand-in sent. */
    private static String askCode(android.app.Activity activity, int phoneId, String mobile) {
        type(activity, phoneId, mobile);
        TextView send = activity.findViewById(R.id.tv_send_verify);
        String label = send.getText().toString();
        send.performClick();
        waitFor(() -> !label.equals(send.getText().toString()));
        return server.lastSmsCode(mobile);
    }

    @Test
    public void registerRefusesAWrongCodeThenGoesThroughToMain() throws Exception {
        String mobile = newPhone();
        BindMobileActivity bind = openFromLogin(R.id.tv_regist);
        String code = askCode(bind, R.id.et_bind_phone, mobile);
        type(bind, R.id.et_bind_verify, code.equals("0000") ? "1111" : "0000");
        bind.findViewById(R.id.btn_bind_commit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code must leave the user on this screen, so no intent may have been started.
        assertNull(started(bind));

        type(bind, R.id.et_bind_verify, code);
        bind.findViewById(R.id.btn_bind_commit).performClick();
        RegisterActivity register = launch(nextStarted(bind));
        type(register, R.id.et_psd, "secret1");
        type(register, R.id.et_confirm_psd, "secret1");
        register.findViewById(R.id.btn_register).performClick();
        RegisterActivity2 register2 = launch(nextStarted(register));
        // The profile screen opens with male already selected.
        assertTrue(((RadioButton) register2.findViewById(R.id.rb_regist_male)).isChecked());
        type(register2, R.id.et_regist_nickname, "新来的玩家");
        register2.findViewById(R.id.btn_register_end).performClick();
        Intent main = nextStarted(register2);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(mobile, ConstantUtil.getLoginInfo().getMobile());
        // After registration the saved password under "userPsd" is empty.
        assertEquals("", PreferencesUtil.getInstance().getString("userPsd"));
    }

    @Test
    public void twoHanCharactersMakeANickname() throws Exception {
        String mobile = newPhone();
        post("common", null, "action", "captcha_get", "mobile", mobile, "type", "1");
        post("common", null, "action", "captcha_validate", "mobile", mobile, "captcha", server.lastSmsCode(mobile));
        RegisterActivity2 register2 = Robolectric.buildActivity(RegisterActivity2.class,
                new Intent().putExtra("mobile", mobile).putExtra("psd", "secret1")).setup().get();
        // A nickname of just two Han characters is enough to enable the finish button.
        type(register2, R.id.et_regist_nickname, "玩家");
        assertTrue(register2.findViewById(R.id.btn_register_end).isEnabled());
        register2.findViewById(R.id.btn_register_end).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(register2).getComponent().getClassName());
    }

    @Test
    public void unknownInviteCodeStopsRegistration() {
        // Opened directly with only the phone extra; no SMS step is needed to reach the
        // invite-code check.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("registerMobile", newPhone())).setup().get();
        type(register, R.id.et_psd, "secret1");
        type(register, R.id.et_confirm_psd, "secret1");
        type(register, R.id.et_invateed_code, "NOSUCH");
        register.findViewById(R.id.btn_register).performClick();
        waitFor(() -> "邀请码有误，请检查邀请码".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected invite code must keep the user on the password screen.
        assertNull(started(register));
    }

    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        String mobile = newPhone();
        registerUser(mobile, "oldpass1");
        ForgetPasswordActivity forget = openFromLogin(R.id.tv_forgetpsd);
        type(forget, R.id.et_forget_verify, askCode(forget, R.id.et_forget_phone, mobile));
        forget.findViewById(R.id.btn_forget_commit).performClick();
        ForgetPasswordActivity2 forget2 = launch(nextStarted(forget));
        type(forget2, R.id.et_forget2_newPsd, "newpass1");
        type(forget2, R.id.et_forget2_secondNewPsd, "newpass1");
        forget2.findViewById(R.id.btn_forget_commit).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(forget2).getComponent().getClassName());

        assertEquals("10", post("common", null, "action", "login", "mobile", mobile, "password", "oldpass1").getString("code"));
        assertEquals(MainActivity.class.getName(), nextStarted(typeLogin(mobile, "newpass1")).getComponent().getClassName());
    }

    @Test
    public void loginElsewhereClearsTheTokenAndOpensLogin() throws Exception {
        String mobile = newPhone();
        loginToMain(mobile, "secret1");
        // A second login with the same account, made outside the app, which is expected to end the
        // session the app holds.
        post("common", null, "action", "login", "mobile", mobile, "password", "secret1");
        AtomicBoolean told = new AtomicBoolean();
        // Any request made through the app's HTTP path now runs into the taken-over session.
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "systime_get");
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                told.set(true);
            }

            @Override
            public void onResponse(Object object) {
                told.set(true);
            }
        });
        OkHttpUtil.HttpAsyn(asyn);
        // The app reacts by clearing its token, so the test waits for the token to become empty.
        waitFor(() -> ConstantUtil.getToken().isEmpty());
        assertEquals("账号异端登录，请注意账号安全！", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Neither callback fires: the app handles the taken-over session itself, with a toast and
        // the login screen, and never reports success or failure to the caller.
        assertFalse(told.get());
    }
}
