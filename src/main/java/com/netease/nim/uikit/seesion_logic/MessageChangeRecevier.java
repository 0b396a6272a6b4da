/*
 * Broadcast receiver base for two count broadcasts. The static senders put a count under the "num"
 * extra with one of two actions, and onReceive routes each action to getMessageNum or getPushNum.
 * Subclasses implement both handlers and must be registered for the actions they want.
 */
package com.netease.nim.uikit.seesion_logic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 消息接收广播
 */

public abstract class MessageChangeRecevier extends BroadcastReceiver {

    //消息数目
    public static final String ACTION_RECEVIER = "action.message.recevier";
    //推送消息
    public static final String ACTION_PUSH_RECEVIER = "acion.message.push.recevier";

    //发送消息数目广播
    public static void sendMessageRecevier(Context context,int num){
        Intent intent = new Intent();
        intent.setAction(ACTION_RECEVIER);
        intent.putExtra("num",num);
        context.sendBroadcast(intent);
    }

    //发送推送消息广播
    public static void sendPushMessage(Context context,int num){
        Intent intent = new Intent();
        intent.setAction(ACTION_PUSH_RECEVIER);
        intent.putExtra("num",num);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(ACTION_RECEVIER.equals(intent.getAction())){
            // A missing extra is read as 0, and any other action is ignored.
            int num = intent.getIntExtra("num",0);
            getMessageNum(num);
        }else if(ACTION_PUSH_RECEVIER.equals(intent.getAction())){
           int num = intent.getIntExtra("num",0);
           getPushNum(num);
        }

    }

    public abstract void getMessageNum(int num);
    public abstract void getPushNum(int num);
}
