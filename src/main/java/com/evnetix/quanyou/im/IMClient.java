package com.evnetix.quanyou.im;

import android.app.Activity;

import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 云信IM：登录、退出、打开单聊
 */
public class IMClient {
    private static IMClient client;

    public static synchronized IMClient getInstance() {
        if (client == null) {
            client = new IMClient();
        }
        return client;
    }

    public void login(String account, String token, RequestCallback<LoginInfo> callback) {
        NIMClient.login(new LoginInfo(account, token), callback);
    }

    public void logout() {
        NIMClient.logout();
        MyCache.setAccount(null);
    }

    public void startP2PSession(String account, Activity activity) {
        startP2PSession(account, activity, null);
    }

    /**
     * 打开与account的单聊，bean不为空时附带技能卡片
     */
    public void startP2PSession(String account, Activity activity, SkillBean bean) {
        P2PMessageActivity.start(activity, account, MyP2PMessageActivity.class, bean);
    }
}
