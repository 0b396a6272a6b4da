// Stand-in of the app's backend (the server behind ApiConfig.HTTP_URL): the account actions of the
// start part (login, register, password reset, SMS codes, OSS credentials, push binding, time).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * Failure codes of this part:
 * 7 bad mobile, 8 mobile already registered, 9 mobile not registered, 10 wrong mobile or password,
 * 11 wrong SMS code, 12 no validated SMS code, 13 unknown invite code, 14 empty password.
 * SMS types: "1" register and change of mobile (the mobile must be free), "0" password reset and
 * wallet; a request without type keeps its code under type "".
 */
public class AccountActions {
    /** How long issued OSS credentials stay valid. */
    static final long STS_MILLIS = 60 * 60 * 1000L;

    public static void register(BackendServer s) {
        s.on("common", "login", AccountActions::login);
        s.on("common", "captcha_get", AccountActions::captchaGet);
        s.on("common", "captcha_validate", AccountActions::captchaValidate);
        s.on("common", "invite_code_validate", AccountActions::inviteCodeValidate);
        s.on("common", "register", AccountActions::register);
        s.on("common", "find_pwd", AccountActions::findPwd);
        s.on("user", "aliyun_assume_role", AccountActions::assumeRole);
        s.on("user", "getui_bind", AccountActions::getuiBind);
        s.on("user", "systime_get", r -> String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** mobile, password -> LoginBean {userId, token, mobile, accid, yunxinToken}; a new token each time. */
    static Object login(Request r) throws Failure {
        User u = r.store.userByMobile(r.get("mobile"));
        if (u == null || !u.password.equals(r.get("password"))) {
            throw new Failure("10", "手机号或密码错误");
        }
        u.token = Store.randomHex(32);
        u.more.put("lastLoginTime", System.currentTimeMillis() / 1000);
        JSONObject data = new JSONObject(true);
        data.put("userId", u.userId);
        data.put("token", u.token);
        data.put("mobile", u.mobile);
        data.put("accid", u.accid);
        data.put("yunxinToken", u.yunxinToken);
        return data;
    }

    /** mobile, type -> "" ; the code goes to the log (the SMS gateway is outside). */
    static Object captchaGet(Request r) throws Failure {
        String mobile = mobile(r);
        String type = r.get("type") == null ? "" : r.get("type");
        if ("1".equals(type) && r.store.userByMobile(mobile) != null) {
            throw new Failure("8", "该手机号已注册");
        }
        r.store.sendSms(mobile, type);
        return null;
    }

    /** mobile, captcha -> "" ; marks the code's type as validated for the mobile. */
    static Object captchaValidate(Request r) throws Failure {
        String mobile = r.get("mobile");
        List<String> types = r.store.smsTypes(mobile, r.get("captcha"));
        if (types.isEmpty()) {
            throw new Failure("11", "验证码错误");
        }
        for (String type : types) {
            r.store.markSmsValid(mobile, type);
        }
        return null;
    }

    /** code -> "" when it is some user's invite code. */
    static Object inviteCodeValidate(Request r) throws Failure {
        if (r.store.userByInviteCode(r.get("code")) == null) {
            throw new Failure("13", "邀请码有误，请检查邀请码");
        }
        return null;
    }

    /**
     * mobile, password, nickName, sex, code (invite code, or "null"/empty without one) -> the new
     * userId. Needs a type-1 code validated for the mobile.
     */
    static Object register(Request r) throws Failure {
        String mobile = mobile(r);
        String password = r.need("password", "14", "密码不能为空");
        if (r.store.userByMobile(mobile) != null) {
            throw new Failure("8", "该手机号已注册");
        }
        String code = r.get("code");
        User inviter = null;
        if (code != null && !code.isEmpty() && !"null".equals(code)) {
            inviter = r.store.userByInviteCode(code);
            if (inviter == null) {
                throw new Failure("13", "邀请码有误，请检查邀请码");
            }
        }
        if (!r.store.takeSmsValid(mobile, "1")) {
            throw new Failure("12", "请先验证手机号");
        }
        User u = new User();
        u.userId = r.store.newId("user");
        u.mobile = mobile;
        u.password = password;
        u.nickName = r.get("nickName");
        u.sex = r.get("sex");
        // the app opens a chat with a user as userId + "_" (SearchUserInfoActivity)
        u.accid = u.userId + "_";
        u.yunxinToken = Store.randomHex(32);
        do {
            u.inviteCode = Store.random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (r.store.userByInviteCode(u.inviteCode) != null);
        u.inviterId = inviter == null ? null : inviter.userId;
        u.regTime = System.currentTimeMillis() / 1000;
        r.store.addUser(u);
        return u.userId;
    }

    /** mobile, password -> "" ; needs a type-0 code validated for the mobile. */
    static Object findPwd(Request r) throws Failure {
        String mobile = mobile(r);
        String password = r.need("password", "14", "密码不能为空");
        User u = r.store.userByMobile(mobile);
        if (u == null) {
            throw new Failure("9", "该手机号未注册");
        }
        if (!r.store.takeSmsValid(mobile, "0")) {
            throw new Failure("12", "请先验证手机号");
        }
        u.password = password;
        return null;
    }

    /** (logged in) -> {accessKeyId, accessKeySecret, securityToken, expiration} for the OSS store. */
    static Object assumeRole(Request r) {
        long expires = System.currentTimeMillis() + STS_MILLIS;
        JSONObject c = new JSONObject(true);
        c.put("accessKeyId", "STS." + Store.randomHex(16));
        c.put("accessKeySecret", Store.randomHex(32));
        c.put("securityToken", Store.randomHex(48));
        c.put("expiration", Instant.ofEpochMilli(expires).truncatedTo(ChronoUnit.SECONDS).toString());
        JSONObject kept = new JSONObject(true);
        kept.putAll(c);
        kept.put("userId", r.user.userId);
        kept.put("expiresMillis", expires);
        r.store.addStsToken(kept);
        return c;
    }

    /** (logged in) deviceType, clientId -> "" ; kept on the user for pushes. */
    static Object getuiBind(Request r) {
        r.user.clientId = r.get("clientId");
        r.user.deviceType = r.get("deviceType");
        return null;
    }

    /** The mobile field, refused (7) unless it is 11 digits 1[3-8]xxxxxxxxx as the app checks. */
    private static String mobile(Request r) throws Failure {
        String mobile = r.get("mobile");
        if (mobile == null || !mobile.matches("1[3-8]\\d{9}")) {
            throw new Failure("7", "手机号码有误，请检查手机号");
        }
        return mobile;
    }
}
