// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the wallet actions
// (balance, balance details, withdrawal, withdrawal account and withdrawal password).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Amounts: the app shows and sends yuan (user_purse_info money, balance_details price, user_cash
 * money); the balance is kept in cents. Per user, in User.more: "balance" (Integer, cents),
 * "cashPwd" (String, the withdrawal password), "cashAccount" (JSONObject {account, name}).
 * Table "balance_details": one row per credit or withdrawal, {id, ownerId (whose balance),
 * userId and nickName (shown on the row: the payer of a credit, the owner of a withdrawal),
 * price (yuan as text), type (0 credit, 1 withdrawal), status ("1" done, "0" withdrawal under
 * way), updated (epoch seconds)}.
 * Failure codes of this part: 70 balance too low, 71 wrong withdrawal password, 72 no withdrawal
 * password yet, 73 no account bound, 74 bad amount, 75 password not 6 digits, 76 empty account or
 * name, 77 no validated SMS code (type "0") for a password that exists.
 */
public class WalletActions {
    static final String BALANCE = "balance";
    static final String PWD = "cashPwd";
    static final String ACCOUNT = "cashAccount";
    static final String DETAILS = "balance_details";

    public static void register(BackendServer s) {
        s.on("user", "user_purse_info", WalletActions::purseInfo);
        s.on("user", "balance_details", WalletActions::balanceDetails);
        s.on("user", "user_cash", WalletActions::cash);
        s.on("user", "binding_cash_account", WalletActions::bindAccount);
        s.on("user", "cash_account_info", WalletActions::accountInfo);
        s.on("user", "del_cash_account", WalletActions::delAccount);
        s.on("user", "cashpwd_edit", WalletActions::editPwd);
        s.on("user", "find_cash_pwd", WalletActions::findPwd);
    }

    /**
     * For the parts that pay a user (tips, orders): adds cents to the user's balance with a
     * history row that shows the payer (fromUserId, may be null).
     */
    public static void credit(Store store, String userId, int cents, String fromUserId) {
        synchronized (store) {
            User u = store.user(userId);
            User from = store.user(fromUserId);
            u.more.put(BALANCE, balance(u) + cents);
            addRow(store, u, from, cents, 0, "1");
        }
    }

    /** The user's balance in cents. */
    public static int balance(User u) {
        Object cents = u.more.get(BALANCE);
        return cents == null ? 0 : (Integer) cents;
    }

    /** -> UserBalanceBean {money (yuan), status (1 password set), isBinding (1 account bound)} */
    static Object purseInfo(Request r) {
        JSONObject data = new JSONObject(true);
        data.put("money", balance(r.user) / 100.0);
        data.put("status", r.user.more.containsKey(PWD) ? 1 : 0);
        data.put("isBinding", r.user.more.containsKey(ACCOUNT) ? 1 : 0);
        return data;
    }

    /**
     * page (from 1), pageSize -> {list: [the page's rows, newest first]}; {} without list when
     * the user has no rows at all.
     */
    static Object balanceDetails(Request r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : r.store.table(DETAILS).values()) {
            if (r.user.userId.equals(row.getString("ownerId"))) {
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject(true);
        if (rows.isEmpty()) {
            return data;
        }
        Collections.reverse(rows);
        int size = Store.number(r.get("pageSize"), 7);
        int from = (Store.number(r.get("page"), 1) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            JSONObject row = new JSONObject(true);
            row.putAll(rows.get(i));
            row.remove("ownerId");
            list.add(row);
        }
        data.put("list", list);
        return data;
    }

    /** money (yuan), password -> "" ; takes the amount off the balance, with a history row. */
    static Object cash(Request r) throws Failure {
        int cents;
        try {
            cents = new BigDecimal(r.get("money")).movePointRight(2).intValueExact();
        } catch (RuntimeException e) {
            cents = 0;
        }
        if (cents <= 0) {
            throw new Failure("74", "提现金额有误");
        }
        if (!r.user.more.containsKey(ACCOUNT)) {
            throw new Failure("73", "请先绑定提现账户");
        }
        checkPwd(r.user, r.get("password"), "提现密码错误");
        if (balance(r.user) < cents) {
            throw new Failure("70", "余额不足");
        }
        r.user.more.put(BALANCE, balance(r.user) - cents);
        addRow(r.store, r.user, r.user, cents, 1, "0");
        return null;
    }

    /** account, name -> "" ; binds (or replaces) the user's Alipay account. */
    static Object bindAccount(Request r) throws Failure {
        JSONObject account = new JSONObject(true);
        account.put("name", r.need("name", "76", "支付宝账号和姓名不能为空"));
        account.put("account", r.need("account", "76", "支付宝账号和姓名不能为空"));
        r.user.more.put(ACCOUNT, account);
        return null;
    }

    /** -> {name, account}, or "" when none is bound. */
    static Object accountInfo(Request r) {
        JSONObject account = (JSONObject) r.user.more.get(ACCOUNT);
        return account == null ? null : account.clone();
    }

    static Object delAccount(Request r) throws Failure {
        if (r.user.more.remove(ACCOUNT) == null) {
            throw new Failure("73", "请先绑定提现账户");
        }
        return null;
    }

    /** oldPwd, newPwd -> "" */
    static Object editPwd(Request r) throws Failure {
        checkPwd(r.user, r.get("oldPwd"), "原提现密码错误");
        r.user.more.put(PWD, newPwd(r.get("newPwd")));
        return null;
    }

    /**
     * password -> "" ; sets the withdrawal password. Once one is set, only after a type-0 SMS code
     * of the user's mobile was validated (captcha_validate).
     */
    static Object findPwd(Request r) throws Failure {
        String password = newPwd(r.get("password"));
        if (r.user.more.containsKey(PWD) && !r.store.takeSmsValid(r.user.mobile, "0")) {
            throw new Failure("77", "请先验证手机号");
        }
        r.user.more.put(PWD, password);
        return null;
    }

    private static void checkPwd(User u, String password, String wrong) throws Failure {
        Object pwd = u.more.get(PWD);
        if (pwd == null) {
            throw new Failure("72", "请先设置提现密码");
        }
        if (!pwd.equals(password)) {
            throw new Failure("71", wrong);
        }
    }

    private static String newPwd(String password) throws Failure {
        if (password == null || !password.matches("\\d{6}")) {
            throw new Failure("75", "提现密码须为6位数字");
        }
        return password;
    }

    private static void addRow(Store store, User owner, User shown, int cents, int type, String status) {
        JSONObject row = new JSONObject(true);
        row.put("id", store.newId(DETAILS));
        row.put("ownerId", owner.userId);
        row.put("userId", shown == null ? null : shown.userId);
        row.put("nickName", shown == null ? null : shown.nickName);
        row.put("price", BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString());
        row.put("type", type);
        row.put("status", status);
        row.put("updated", System.currentTimeMillis() / 1000);
        store.table(DETAILS).put(row.getString("id"), row);
    }
}
