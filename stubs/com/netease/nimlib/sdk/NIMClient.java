// Stand-in for NetEase IM SDK (com.netease.nimlib.sdk) NIMClient, reduced to login state: no IM
// server. A login with a non-empty account and token succeeds; the account is kept until logout.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    /** The code given to onFailed for a missing account or token. */
    public static final int CODE_BAD_LOGIN = 302;

    private static volatile String account;

    /**
     * Answers on the main looper: onSuccess(info) when account and token are non-empty,
     * otherwise onFailed(302).
     */
    public static void login(final LoginInfo info, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken())) {
                    account = info.getAccount();
                    if (callback != null) {
                        callback.onSuccess(info);
                    }
                } else if (callback != null) {
                    callback.onFailed(CODE_BAD_LOGIN);
                }
            }
        });
    }

    public static void logout() {
        account = null;
    }

    /**
     * The logged-in account, or null.
     */
    public static String getAccount() {
        return account;
    }
}
