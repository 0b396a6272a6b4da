/*
 * Wraps the NIMClient SDK as a lazily created singleton. It logs in with an account and token, and
 * on logout clears the cached account. It opens one-to-one chats through MyP2PMessageActivity and
 * relays unread-count changes as broadcasts. The current unread observer is the only state it
 * keeps between calls.
 */
package com.evnetix.quanyou.im;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.seesion_logic.MessageChangeRecevier;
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
    private NIMClient.UnreadObserver unreadObserver;

    /**
     * This is synchronized so that two threads calling it for the first time at once cannot create
     * two instances.
     */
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
        // Clears the cached account after the SDK logout, so MyCache no longer holds the old
        // account.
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

    /**
     * 云信未读消息数变化时发广播 MessageChangeRecevier.ACTION_RECEVIER，只保留最后一次登记
     */
    public void observeUnreadCount(Context context) {
        // Keeps the application context rather than the caller's, so the observer stored in the
        // field does not hold on to an Activity.
        final Context appContext = context.getApplicationContext();
        // Unregisters the previous observer first. Without this, a second call would leave two
        // observers registered, and each change would be broadcast twice.
        if (unreadObserver != null) {
            NIMClient.observeUnreadCount(unreadObserver, false);
        }
        unreadObserver = new NIMClient.UnreadObserver() {
            @Override
            public void onUnreadCountChange(int total) {
                MessageChangeRecevier.sendMessageRecevier(appContext, total);
            }
        };
        // Registers the new observer. true registers it, as opposed to the false used above to
        // remove the old one.
        NIMClient.observeUnreadCount(unreadObserver, true);
    }

    public int getUnreadCount() {
        return NIMClient.getTotalUnreadCount();
    }
}
