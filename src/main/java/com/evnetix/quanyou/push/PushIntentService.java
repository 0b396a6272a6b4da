/*
 * Handles GeTui push callbacks. When the SDK reports a client id, it is posted to the backend's
 * user endpoint. Each pass-through payload is parsed as JSON into a PushInfoBean, stored in the
 * local database, announced through broadcasts and shown as a notification whose tap opens
 * MainActivity. The remaining SDK callbacks are left empty.
 */
package com.evnetix.quanyou.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.netease.nim.uikit.seesion_logic.MessageChangeRecevier;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.DBManager;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

public class PushIntentService extends GTIntentService {
    @Override

    public void onReceiveServicePid(Context context, int pid) {

    }
    /**
     * Notification.Builder.build() needs API 16, which this annotation records for the method.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 透传消息的处理，详看SDK demo
        String appid = msg.getAppid();
        String taskId = msg.getTaskId();
        String messageId = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        // A null payload skips everything, so no record is stored and no notification is posted.
        if (payload != null) {
            // Bytes are decoded with the platform default charset (UTF-8 on Android), so the
            // sender must encode its JSON the same way.
            String data = new String(payload);
            PushInfoBean bean = JSONObject.parseObject(data, PushInfoBean.class);
            NotificationManager iNotiFyMana = (NotificationManager) getSystemService(getApplicationContext().NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(R.drawable.ic_arrow_back);
            // When parsing gives null, nothing is stored or broadcast, but a notification without
            // title or text is still posted below.
            if (bean != null) {
                // Set before the insert so the saved row carries the unread value 1.
                bean.setUnRead(1);
                builder.setTicker(bean.getTitle());
                builder.setContentText(bean.getContent());
                builder.setContentTitle(bean.getTitle());
                DBManager dbManager = new DBManager(context);
                dbManager.add(bean);
                // The first broadcast carries the stored bean to receivers of action.info.refresh;
                // the next two steps notify MessageChangeRecevier with 1 and send
                // action.personal.refresh with no extras.
                Intent intent = new Intent();
                intent.setAction("action.info.refresh");
                intent.putExtra("bean",bean);
                this.sendBroadcast(intent);
                MessageChangeRecevier.sendPushMessage(context,1);
                Intent personalIntent = new Intent();
                personalIntent.setAction("action.personal.refresh");
                this.sendBroadcast(personalIntent);
            }
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.uu_icon));
            // Auto-cancel removes the notification from the shade once the user taps it.
            builder.setAutoCancel(true);
            Intent intent = new Intent(this, MainActivity.class);
            // With request code 0 and FLAG_ONE_SHOT, the PendingIntent can be sent only once, so
            // only the first tap reliably starts MainActivity.
            PendingIntent pendingIntents = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pendingIntents);
            // The fixed id 1 means each new push replaces the notification already shown instead
            // of adding a second one.
            iNotiFyMana.notify(1, builder.build());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Sends the SDK client id to the user endpoint with action getui_bind and deviceType 1;
        // the request runs asynchronously and its result is not examined here.
        HttpPostAsyn httpPostAsyn = new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action", "getui_bind");
        httpPostAsyn.addParamters("deviceType", "1");
        httpPostAsyn.addParamters("clientId", clientid);
        OkHttpUtil.HttpAsyn(httpPostAsyn);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }
}
