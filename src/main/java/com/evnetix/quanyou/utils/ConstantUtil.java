/*
 * Static holder for session data kept in the PreferencesUtil store: a chat account string, the
 * login token, and serialized LoginBean and AuthenticationBean objects. The token and both beans
 * are cached in static fields after their first successful read or write, so later reads skip the
 * store. Objects are stored through serialize and read back through deSerialization.
 * PreferencesUtil.getInstanceInit must run first; otherwise each call only prints the resulting
 * CustomizException.
 */
package com.evnetix.quanyou.utils;

import android.text.TextUtils;

import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.mine.bean.AuthenticationBean;
import com.evnetix.quanyou.mine.bean.LoginBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class ConstantUtil {


    public static final String INTENT_APPLY_CONDITON = "intent_apply_condition";
    public static final String INTENT_BABY_SKILL = "intent_baby_skill";
    public static final String INTENT_PERSONAL_INFO = "intent_personal_info";

    private final static String NAME_TOKEN = "name_token";
    /**
     * In-memory copy of the stored token; while it is empty or null, getToken reads the store
     * again.
     */
    private static String TOKEN = "";

    private final static String VALUE_YUNXIN_ACCOUNT = "value_yunxin_account";//当前账号
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";
    //登录账号信息
    private static final String FILE_LOGIN_INFO = "file_login_info";
    /**
     * Filled by putLoginInfo or by the first successful getLoginInfo; while it is null,
     * getLoginInfo reads the store again.
     */
    private static LoginBean loginBean;
    //实名认证信息
    private static final String FILE_AUTH_ALI = "file_auth_ali";
    /**
     * Cache for the authentication bean, filled the same way by putAuthBean and
     * getAuthenticationBean.
     */
    private static AuthenticationBean bean;
    /**
     * 保存云信登录账号
     *
     * @param str
     */
    public static void putYunXinAccount(String str) {
        try {
            PreferencesUtil.getInstance().putString(VALUE_YUNXIN_ACCOUNT, str);
        } catch (CustomizException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取云信账号
     *
     * @return
     */
    public static String getYunxinAccount() {
        String account;
        try {
            // Null comes back only when the store is not initialized; a missing key yields the
            // store's default.
            account = PreferencesUtil.getInstance().getString(VALUE_YUNXIN_ACCOUNT);
        } catch (CustomizException e) {
            e.printStackTrace();
            account = null;
        }
        return account;
    }

    /**
     * 获取用户token
     *
     * @return
     */
    public static String getYXToken() {
        return null;
    }


    /**
     * Updates the cache, the token (only for non-null info) and the stored copy. Passing null
     * clears the cache and stores a serialized null, so a later getLoginInfo returns null while
     * the old token stays.
     */
    public static void putLoginInfo(LoginBean info) {
        loginBean = info;
        if (loginBean != null) {
            putToken(info.getToken());
        }
        try {
            PreferencesUtil.getInstance().putString(FILE_LOGIN_INFO, serialize(info));
        } catch (CustomizException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the object into bytes with Java serialization, maps each byte to one char through
     * ISO-8859-1 (a one-to-one byte mapping) and URL-encodes the result, so any byte sequence can
     * be kept as a preference string; deSerialization undoes these steps in reverse order.
     */
    private static String serialize(Serializable object) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // 将字节流编码成URL编码的字符串
        String serStr = URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8");
        oos.close();
        baos.close();
        return serStr;
    }

    /**
     * //读取
     *
     * @param serStr
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */

    private static Serializable deSerialization(String serStr) throws IOException, ClassNotFoundException {
        // 将URL编码的字符串解码成字节流
        String redStr = URLDecoder.decode(serStr, "UTF-8");
        // ISO-8859-1 turns each char back into exactly the byte it came from in serialize; any
        // other charset could alter the stream.
        ByteArrayInputStream bais = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        // 从字节流中读取对象
        Serializable object = (Serializable) ois.readObject();
        ois.close();
        bais.close();
        return object;
    }

    /**
     * Returns the cache when it is set, otherwise decodes the stored string; any caught failure is
     * printed and null is returned with the cache still empty, so the next call retries the store.
     */
    public static LoginBean getLoginInfo() {
        if (loginBean != null) return loginBean;
        try {
            String loginInfoStr = PreferencesUtil.getInstance().getString(FILE_LOGIN_INFO);
            loginBean = (LoginBean) deSerialization(loginInfoStr);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (CustomizException e) {
            e.printStackTrace();
        }
        return loginBean;
    }

    public static String getToken() {
        // Reads the store only while the in-memory token is empty or null, so after deleteToken
        // every call rereads it.
        if (TextUtils.isEmpty(TOKEN)) {
            try {
                TOKEN = PreferencesUtil.getInstance().getString(NAME_TOKEN);
            } catch (CustomizException e) {
                e.printStackTrace();
            }
        }
        return TOKEN;
    }

    /**
     * 存本地实名认证信息
     *
     * @param authenticationBean
     */
    public static void putAuthBean(AuthenticationBean authenticationBean) {
                // Null is ignored, so stored authentication data cannot be cleared through this
                // method.
                if (authenticationBean != null) {
                    bean = authenticationBean;
                    try {
                        PreferencesUtil.getInstance().putString(FILE_AUTH_ALI, serialize(bean));
                    } catch (CustomizException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
    }

    /**
     * 获取认证信息
     *
     * @return
     */
    public static AuthenticationBean getAuthenticationBean() {
        // Same lazy read as getLoginInfo: a failed read prints the exception and returns null,
        // leaving the cache empty for a retry.
        if (bean != null) return bean;
        try {
            String str = PreferencesUtil.getInstance().getString(FILE_AUTH_ALI);
            bean = (AuthenticationBean) deSerialization(str);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (CustomizException e) {
            e.printStackTrace();
        }
        return bean;
    }

    private static void putToken(String token) {
        // The in-memory copy changes even when the following store write fails.
        TOKEN = token;
        try {
            PreferencesUtil.getInstance().putString(NAME_TOKEN, token);
        } catch (CustomizException e) {
            e.printStackTrace();
        }
    }

    public static void deleteToken() {
        // Clears both copies only when a token is currently found; the login and authentication
        // data are left in place.
        if (!getToken().isEmpty()) {
            TOKEN = "";
            try {
                PreferencesUtil.getInstance().putString(NAME_TOKEN, "");
            } catch (CustomizException e) {
                e.printStackTrace();
            }
        }
    }

}
