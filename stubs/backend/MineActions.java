// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the Mine tab's actions
// (profile, settings, feedback, password and mobile change, logout).
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * Failure codes of this part:
 * 20 no such user, 21 empty nickname, 22 empty feedback, 23 wrong old password, 24 empty new
 * password, 25 wrong old mobile, 26 wrong password, 27 bad new mobile, 28 new mobile already
 * registered, 29 wrong SMS code.
 * Profile values that the account part does not keep live in User.more: birthday (what the app
 * sends under that name), star, sign, interest, statusMod (the result of the last avatar upload),
 * newmsg (message reminders: "1" on, "0" off); role (int, 1 = companion) and status (the
 * companion application's state) are set by the companion part. Coupons are rows of the table
 * "coupon" with the owner's userId.
 */
public class MineActions {

    public static void register(BackendServer s) {
        s.on("user", "user_base_info", MineActions::userBaseInfo);
        s.on("user", "user_edit", MineActions::userEdit);
        s.on("user", "update_userset", MineActions::updateUserset);
        s.on("user", "user_feedback", MineActions::userFeedback);
        s.on("user", "update_pwd", MineActions::updatePwd);
        s.on("user", "update_mobile", MineActions::updateMobile);
        s.on("user", "loginout", MineActions::loginout);
    }

    /**
     * [userId] -> {userId, nickName, sex, birthday, star, sign, interest, statusMod, role, status,
     * couponCount (the usable coupons, as the coupon list shows them)} of that user, or of the
     * caller without userId.
     */
    static Object userBaseInfo(Request r) throws Failure {
        String userId = r.get("userId");
        User u = userId == null || userId.isEmpty() ? r.user : r.store.user(userId);
        if (u == null) {
            throw new Failure("20", "用户不存在");
        }
        return profile(r.store, u);
    }

    /**
     * nickName, sex, [statusMod], birthday, star, sign, interest -> the saved profile; a field
     * that is not sent keeps its value.
     */
    static Object userEdit(Request r) throws Failure {
        User u = r.user;
        String nickName = r.get("nickName");
        if (nickName != null) {
            if (nickName.trim().isEmpty()) {
                throw new Failure("21", "昵称不能为空");
            }
            u.nickName = nickName;
        }
        if (r.get("sex") != null) {
            u.sex = r.get("sex");
        }
        for (String name : new String[]{"statusMod", "birthday", "star", "sign", "interest"}) {
            if (r.get(name) != null) {
                u.more.put(name, r.get(name));
            }
        }
        return profile(r.store, u);
    }

    /** newmsg -> "" ; keeps the message reminder setting. */
    static Object updateUserset(Request r) {
        r.user.more.put("newmsg", r.get("newmsg"));
        return null;
    }

    /** feedback -> "" ; kept in the table "feedback". */
    static Object userFeedback(Request r) throws Failure {
        String feedback = r.need("feedback", "22", "反馈内容不能为空");
        JSONObject row = new JSONObject(true);
        row.put("id", r.store.newId("feedback"));
        row.put("userId", r.user.userId);
        row.put("feedback", feedback);
        row.put("time", System.currentTimeMillis() / 1000);
        r.store.table("feedback").put(row.getString("id"), row);
        return null;
    }

    /** oldPwd, newPwd -> "" when oldPwd is the current password. */
    static Object updatePwd(Request r) throws Failure {
        if (!r.user.password.equals(r.get("oldPwd"))) {
            throw new Failure("23", "原密码错误");
        }
        r.user.password = r.need("newPwd", "24", "新密码不能为空");
        return null;
    }

    /**
     * oldmobile, password, mobile, captcha -> "" ; the captcha is the type-1 code sent to the new
     * mobile. The user logs in with the new mobile afterwards.
     */
    static Object updateMobile(Request r) throws Failure {
        User u = r.user;
        if (!u.mobile.equals(r.get("oldmobile"))) {
            throw new Failure("25", "旧手机号有误");
        }
        if (!u.password.equals(r.get("password"))) {
            throw new Failure("26", "密码错误");
        }
        String mobile = r.get("mobile");
        if (mobile == null || !mobile.matches("1[3-8]\\d{9}")) {
            throw new Failure("27", "新手机号有误，请检查手机号");
        }
        if (r.store.userByMobile(mobile) != null) {
            throw new Failure("28", "该手机号已注册");
        }
        if (!r.store.takeSms(mobile, "1", r.get("captcha"))) {
            throw new Failure("29", "验证码错误");
        }
        u.mobile = mobile;
        return null;
    }

    /** (logged in) -> "" ; the token is dropped, so later requests with it are refused. */
    static Object loginout(Request r) {
        r.user.token = null;
        return null;
    }

    private static JSONObject profile(Store store, User u) {
        JSONObject p = new JSONObject(true);
        p.put("userId", u.userId);
        p.put("nickName", u.nickName);
        p.put("sex", u.sex == null || u.sex.isEmpty() ? 0 : Integer.parseInt(u.sex));
        p.put("birthday", u.more.get("birthday"));
        p.put("star", u.more.get("star"));
        p.put("sign", u.more.get("sign"));
        p.put("interest", u.more.get("interest"));
        Object statusMod = u.more.get("statusMod");
        p.put("statusMod", statusMod == null ? 0 : Integer.parseInt(String.valueOf(statusMod)));
        Object role = u.more.get("role");
        p.put("role", role == null ? 0 : Integer.parseInt(String.valueOf(role)));
        p.put("status", u.more.get("status"));
        int coupons = 0;
        for (JSONObject coupon : store.table("coupon").values()) {
            if (u.userId.equals(coupon.getString("userId")) && OrderCentreActions.usable(coupon)) {
                coupons++;
            }
        }
        p.put("couponCount", coupons);
        return p;
    }
}
