// Stand-in for NetEase IM UIKit (com.netease.nim.uikit) NimUIKit, reduced to the account the UI
// works for.
package com.netease.nim.uikit;

public class NimUIKit {
    private static volatile String account;

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
