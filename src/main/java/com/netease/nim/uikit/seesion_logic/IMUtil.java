package com.netease.nim.uikit.seesion_logic;

/**
 * 推送管理类
 */

public class IMUtil {

    //IM广播接受事件
    //订单事件
    public static final String ACTION_ORDER = "action.order";

    //点击个人头像事件
    public static final String ACTION_TO_PERSONAL_INFO = "acion.to.personal.info";

}
