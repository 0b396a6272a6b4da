// Stand-in for NetEase IM SDK (com.netease.nimlib.sdk) NIMClient, reduced to login state and unread
// messages: no IM server. A login with a non-empty account and token succeeds; the account is kept
// until logout. receive hands the logged-in account a message from a peer, the way one arrives; it
// stays unread until the chat with that peer takes it (readMessages). Observers of the unread count
// hear each new total on the main looper.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    /** The code given to onFailed for a missing account or token. */
    public static final int CODE_BAD_LOGIN = 302;

    private static volatile String account;
    /** Unread messages per peer account, oldest first. */
    private static final Map<String, List<String>> UNREAD = new LinkedHashMap<>();
    private static final List<UnreadObserver> OBSERVERS = new ArrayList<>();

    public interface UnreadObserver {
        void onUnreadCountChange(int total);
    }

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
        synchronized (UNREAD) {
            UNREAD.clear();
        }
        notifyUnreadCount();
    }

    /**
     * The logged-in account, or null.
     */
    public static String getAccount() {
        return account;
    }

    /**
     * A message from the peer account arrives for the logged-in account; none arrives while logged
     * out.
     */
    public static void receive(String from, String text) {
        if (account == null) {
            return;
        }
        synchronized (UNREAD) {
            List<String> list = UNREAD.get(from);
            if (list == null) {
                list = new ArrayList<>();
                UNREAD.put(from, list);
            }
            list.add(text);
        }
        notifyUnreadCount();
    }

    /**
     * Hands over the unread messages from the peer account, which are read from then on.
     */
    public static List<String> readMessages(String from) {
        List<String> list;
        synchronized (UNREAD) {
            list = UNREAD.remove(from);
        }
        if (list == null) {
            return new ArrayList<>();
        }
        notifyUnreadCount();
        return list;
    }

    public static int getTotalUnreadCount() {
        int total = 0;
        synchronized (UNREAD) {
            for (List<String> list : UNREAD.values()) {
                total += list.size();
            }
        }
        return total;
    }

    public static void observeUnreadCount(UnreadObserver observer, boolean register) {
        synchronized (OBSERVERS) {
            if (register) {
                OBSERVERS.add(observer);
            } else {
                OBSERVERS.remove(observer);
            }
        }
    }

    private static void notifyUnreadCount() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int total = getTotalUnreadCount();
                List<UnreadObserver> observers;
                synchronized (OBSERVERS) {
                    observers = new ArrayList<>(OBSERVERS);
                }
                for (UnreadObserver observer : observers) {
                    observer.onUnreadCountChange(total);
                }
            }
        });
    }
}
