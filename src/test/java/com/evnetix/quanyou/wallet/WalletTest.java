/*
 * Drives the wallet screens under Robolectric against the in-process backend, checking balance
 * display, paged balance details, withdrawal, cash-account binding and deletion, and setting,
 * changing and recovering the withdrawal password. Each test first calls logIn, which fills the
 * shared fields main, me and payer, and seeds the backend. It then calls openWallet, which builds
 * the wallet from an intent on main and keeps its controller in walletScreen. Navigation goes
 * through tapTo, which fails unless the click starts the expected activity. Amounts are cents on
 * the backend and yuan with one decimal on screen, so 15000 cents shows as ￥150.0.
 */
package com.evnetix.quanyou.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evnetix.quanyou.AppTestBase;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.activity.AccountAddManager;
import com.evnetix.quanyou.Wallet.activity.AccountManagementActivity;
import com.evnetix.quanyou.Wallet.activity.AccountTiXian;
import com.evnetix.quanyou.Wallet.activity.FindBackPassWord;
import com.evnetix.quanyou.Wallet.activity.SetTiXianPwd;
import com.evnetix.quanyou.Wallet.activity.WalletActivity;
import com.evnetix.quanyou.Wallet.activity.WalletAddAccount;
import com.evnetix.quanyou.Wallet.activity.WalletTouchBalanceActivity;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.widget.WalletPayPsdEditText;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.User;
import backend.WalletActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, opened the way the companion home opens it: balance, details, withdrawal, account, password. */
public class WalletTest extends AppTestBase {
    private MainActivity main;
    private User me;
    /**
     * Id of a second registered user, passed as the sender of every credit; the details list shows
     * this user's name.
     */
    private String payer;
    /**
     * Kept so a test can pause and resume the wallet to make it load its balance again.
     */
    private ActivityController<WalletActivity> walletScreen;

    /** Logs in from the start; the backend then gives the user a balance (cents), account and password. */
    private void logIn(int cents, String account, String cashPwd) throws Exception {
        // Cents, account and password are optional: zero skips the credit and null skips the
        // binding or password post.
        String mobile = newPhone();
        main = loginToMain(mobile, "secret1");
        // me is the store's own User object, so its token, balance and more map reflect the
        // backend's later changes.
        me = server.store().userByMobile(mobile);
        payer = registerUser(newPhone(), "secret1").getString("userId");
        if (cents > 0) {
            WalletActions.credit(server.store(), me.userId, cents, payer);
        }
        if (account != null) {
            // These posts use path "user", which the backend refuses with code 6 unless the token
            // is the user's current one. They therefore come after the login, which issues that
            // token.
            post("user", me.token, "action", "binding_cash_account", "account", account, "name", "张三");
        }
        if (cashPwd != null) {
            post("user", me.token, "action", "find_cash_pwd", "password", cashPwd);
        }
    }

    /** Opens the wallet as the companion home does and waits for its balance. */
    private WalletActivity openWallet(String balance) {
        // setup() takes the activity through create, start and resume, so the wallet requests its
        // balance at once.
        walletScreen = Robolectric.buildActivity(WalletActivity.class, new Intent(main, WalletActivity.class)).setup();
        WalletActivity wallet = walletScreen.get();
        // The balance text is compared exactly, including the ￥ sign and one decimal, e.g.
        // "￥120.0".
        waitFor(() -> balance.equals(text(wallet, R.id.tv_wallet_yer)));
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <A extends Activity> A tapTo(Activity activity, int id, Class<A> next) {
        // The click must start an activity; the assert fails if the started class differs from
        // next, and the new screen is then launched for the caller.
        activity.findViewById(id).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return launch(intent);
    }

    private static void typePwd(View field, String pwd) {
        ((WalletPayPsdEditText) field).editText.setText(pwd);
        // Idling the main looper runs the work queued by setting the text, such as a reaction to
        // the completed password, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForToast(String text) {
        // Passes at once if the latest toast already has this text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses the 20 chip and opens the password dialog. */
    private static Dialog openPasswordDialog(AccountTiXian tixian) {
        // The 20 chip keeps the amount within the 100-yuan balances the callers give.
        tixian.findViewById(R.id.tv_tixian_20).performClick();
        tixian.findViewById(R.id.btn_wallet_tixian).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void setPwdTwice(SetTiXianPwd set, String pwd) {
        // The first entry is the password and the second its confirmation, each followed by OK;
        // success shows a toast and finishes the screen.
        typePwd(set.findViewById(R.id.ppe_pwd), pwd);
        set.findViewById(R.id.btn_ok2).performClick();
        typePwd(set.findViewById(R.id.ppe_pwd), pwd);
        set.findViewById(R.id.btn_ok2).performClick();
        waitForToast("密码设置成功");
        assertTrue(set.isFinishing());
    }

    @Test
    public void balanceAndItsDetailsPageByPage() throws Exception {
        logIn(0, null, null);
        // Fifteen credits of 1 to 15 yuan sum to 120 yuan, i.e. 12000 cents, hence "￥120.0".
        for (int yuan = 1; yuan <= 15; yuan++) {
            WalletActions.credit(server.store(), me.userId, yuan * 100, payer);
        }
        WalletActivity wallet = openWallet("￥120.0");
        WalletTouchBalanceActivity details = tapTo(wallet, R.id.tv_wallet_yemx, WalletTouchBalanceActivity.class);
        LRecyclerView list = details.findViewById(R.id.recycleView);
        RecyclerView.Adapter rows = ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter();
        // The first page holds 7 of the 15 rows; the short idle lets the rows be laid out before a
        // view holder is read.
        waitFor(() -> rows.getItemCount() == 7);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The newest credit, 15 yuan, is read at position 1 of the list's adapter.
        View newest = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("15元", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("已到账至余额", ((TextView) newest.findViewById(R.id.tv_path)).getText().toString());
        // Mobiles are 11 digits, so substring(7) keeps the payer's last four.
        assertEquals("测试" + server.store().user(payer).mobile.substring(7),
                ((TextView) newest.findViewById(R.id.tv_name)).getText().toString());
        // Each far scroll loads one more page: 7 then 14 rows, and the third page holds the last
        // single row, giving 15.
        for (int expected : new int[]{14, 15}) {
            list.scrollBy(0, 10000);
            waitFor(() -> rows.getItemCount() == expected);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void withdrawAnAmountTheBalanceAllowsWithThePassword() throws Exception {
        // With 150 yuan, a bound account and a password set, the withdraw tap leads straight to
        // AccountTiXian.
        logIn(15000, "13812345678", "123456");
        WalletActivity wallet = openWallet("￥150.0");
        AccountTiXian tixian = tapTo(wallet, R.id.tv_wallet_tx, AccountTiXian.class);
        // 200 yuan exceeds the 150-yuan balance, so the screen warns and disables the button.
        tixian.findViewById(R.id.tv_tixian_200).performClick();
        assertEquals("提示：余额不足！", ShadowToast.getTextOfLatestToast());
        assertFalse(tixian.findViewById(R.id.btn_wallet_tixian).isEnabled());
        tixian.findViewById(R.id.tv_tixian_100).performClick();
        assertTrue(tixian.findViewById(R.id.btn_wallet_tixian).isEnabled());
        tixian.findViewById(R.id.btn_wallet_tixian).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        typePwd(dialog.findViewById(R.id.psd_input), "654321");
        waitForToast("提现密码错误");
        // A wrong password leaves the balance untouched at 15000 cents.
        assertEquals(15000, WalletActions.balance(me));

        // The same dialog accepts a second entry after the refusal.
        typePwd(dialog.findViewById(R.id.psd_input), "123456");
        waitForToast("提现申请成功，请耐心等候");
        // 150 − 100 = 50 yuan remain, which is 5000 cents on the backend.
        assertEquals("50.0", text(tixian, R.id.tv_wallet_yu_e));
        assertEquals(5000, WalletActions.balance(me));
        walletScreen.pause().resume();
        waitFor(() -> "￥50.0".equals(text(wallet, R.id.tv_wallet_yer)));
    }

    @Test
    public void withdrawWithoutAnAccountBindsOneThatManagementShowsAndDeletes() throws Exception {
        // Without a bound account the withdraw tap opens the add-account screen instead.
        logIn(1000, null, null);
        WalletActivity wallet = openWallet("￥10.0");
        WalletAddAccount add = tapTo(wallet, R.id.tv_wallet_tx, WalletAddAccount.class);
        ((EditText) add.findViewById(R.id.et_wallet_add_account)).setText("13812345678");
        ((EditText) add.findViewById(R.id.et_wallet_add_realName)).setText("张三");
        AccountManagementActivity manage = tapTo(add, R.id.btn_add_account_ok, AccountManagementActivity.class);
        assertEquals("添加提现账户成功!", ShadowToast.getTextOfLatestToast());
        waitFor(() -> manage.findViewById(R.id.rl_account).getVisibility() == View.VISIBLE);
        assertEquals("张三", text(manage, R.id.tv_account_name));
        // Only the first three digits of the account stay visible.
        assertEquals("138**********", text(manage, R.id.tv_account_numb));

        manage.findViewById(R.id.tv_account_del).performClick();
        waitForToast("删除账号成功");
        assertEquals(View.GONE, manage.findViewById(R.id.rl_account).getVisibility());
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_wallet_tjzh).getVisibility());
        // Deleting removes the cashAccount entry from the backend user record.
        assertNull(me.more.get("cashAccount"));
    }

    @Test
    public void setThenChangeThePasswordAndTheOldOneNoLongerWithdraws() throws Exception {
        // An account but no password sends the withdraw tap to SetTiXianPwd.
        logIn(10000, "13812345678", null);
        WalletActivity wallet = openWallet("￥100.0");
        setPwdTwice(tapTo(wallet, R.id.tv_wallet_tx, SetTiXianPwd.class), "111111");
        walletScreen.pause().resume();
        // After the reload the wallet stores "status" 1 in preferences, and the test waits for
        // that value.
        waitFor(() -> PreferencesUtil.sharedPreferences.getInt("status", -1) == 1);

        AccountManagementActivity manage = tapTo(wallet, R.id.tv_head_right, AccountManagementActivity.class);
        AccountAddManager change = tapTo(manage, R.id.tv_head_right, AccountAddManager.class);
        // The entries are the old password, the new one and its confirmation, each followed by
        // next.
        for (String pwd : new String[]{"111111", "222222", "222222"}) {
            typePwd(change.findViewById(R.id.pwd_input_view), pwd);
            change.findViewById(R.id.btn_changepsd_next).performClick();
        }
        // the success notice closes the screen 3 s after the answer
        waitFor(() -> {
            // Advancing one second per poll lets the delayed close happen without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return change.isFinishing();
        });

        AccountTiXian tixian = tapTo(wallet, R.id.tv_wallet_tx, AccountTiXian.class);
        Dialog dialog = openPasswordDialog(tixian);
        typePwd(dialog.findViewById(R.id.psd_input), "111111");
        waitForToast("提现密码错误");
        typePwd(dialog.findViewById(R.id.psd_input), "222222");
        waitForToast("提现申请成功，请耐心等候");
        // A 20-yuan withdrawal from 100 yuan leaves 8000 cents.
        assertEquals(8000, WalletActions.balance(me));
    }

    @Test
    public void aConfirmationThatDiffersKeepsOkOffUntilItMatches() throws Exception {
        logIn(10000, "13812345678", null);
        SetTiXianPwd set = tapTo(openWallet("￥100.0"), R.id.tv_wallet_tx, SetTiXianPwd.class);
        View ok = set.findViewById(R.id.btn_ok2);
        typePwd(set.findViewById(R.id.ppe_pwd), "111111");
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A confirmation that differs shows the mismatch toast and keeps OK disabled.
        typePwd(set.findViewById(R.id.ppe_pwd), "222222");
        assertEquals("您输入的密码不一致,请从新设置", ShadowToast.getTextOfLatestToast());
        assertFalse(ok.isEnabled());
        // Re-entering the first password enables OK again.
        typePwd(set.findViewById(R.id.ppe_pwd), "111111");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitForToast("密码设置成功");
        // The backend user record now holds the chosen password under cashPwd.
        assertEquals("111111", me.more.get("cashPwd"));
    }

    @Test
    public void aForgottenPasswordIsSetAgainAfterAnSmsCode() throws Exception {
        logIn(10000, "13812345678", "123456");
        WalletActivity wallet = openWallet("￥100.0");
        AccountTiXian tixian = tapTo(wallet, R.id.tv_wallet_tx, AccountTiXian.class);
        Dialog dialog = openPasswordDialog(tixian);
        dialog.findViewById(R.id.tv_forget_pwd).performClick();
        // The forgot link starts FindBackPassWord from the withdrawal screen, not from the dialog.
        FindBackPassWord find = launch(nextStarted(tixian));
        ((EditText) find.findViewById(R.id.et_wallet_findback_account2)).setText(me.mobile);
        String label = text(find, R.id.tv_send_verify);
        find.findViewById(R.id.tv_send_verify).performClick();
        // A changed label shows the code request was answered.
        waitFor(() -> !label.equals(text(find, R.id.tv_send_verify)));
        // The last code of any type sent to this mobile.
        String code = server.lastSmsCode(me.mobile);
        ((EditText) find.findViewById(R.id.et_wallet_findbackpwd)).setText(code.equals("0000") ? "1111" : "0000");
        find.findViewById(R.id.btn_add_account_ok2).performClick();
        waitForToast("验证码错误");
        // A wrong code opens no further screen.
        assertNull(started(find));

        ((EditText) find.findViewById(R.id.et_wallet_findbackpwd)).setText(code);
        setPwdTwice(tapTo(find, R.id.btn_add_account_ok2, SetTiXianPwd.class), "333333");
        // Setting the password also finishes the recovery screen, returning to the still-open
        // dialog.
        assertTrue(find.isFinishing());
        // The dialog opened before recovery is reused, and the old password 123456 is now refused.
        typePwd(dialog.findViewById(R.id.psd_input), "123456");
        waitForToast("提现密码错误");
        typePwd(dialog.findViewById(R.id.psd_input), "333333");
        waitForToast("提现申请成功，请耐心等候");
    }
}
