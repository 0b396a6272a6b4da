// Stand-in for Getui push (com.igexin.sdk) GTIntentService: the app's service that receives the
// client id and pushed messages.
//
// PushManager starts the registered subclass with these extras (tests may start it the same way):
//   EXTRA_KIND ("gt_kind") = KIND_CLIENT_ID ("clientid") with EXTRA_CLIENT_ID ("gt_clientid"):
//       onReceiveClientId(context, clientId), then onReceiveOnlineState(context, true);
//   EXTRA_KIND = KIND_PAYLOAD ("payload") with EXTRA_PAYLOAD ("gt_payload", byte[]), and optionally
//       EXTRA_TASK_ID ("gt_taskid"), EXTRA_MESSAGE_ID ("gt_messageid"), EXTRA_CLIENT_ID:
//       onReceiveMessageData(context, a GTTransmitMessage with appid = package name).
// onReceiveServicePid(context, pid) runs in onCreate. All callbacks run on the main thread, in
// onStartCommand; the service stops itself afterwards.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    public static final String EXTRA_KIND = "gt_kind";
    public static final String KIND_CLIENT_ID = "clientid";
    public static final String KIND_PAYLOAD = "payload";
    public static final String EXTRA_CLIENT_ID = "gt_clientid";
    public static final String EXTRA_PAYLOAD = "gt_payload";
    public static final String EXTRA_TASK_ID = "gt_taskid";
    public static final String EXTRA_MESSAGE_ID = "gt_messageid";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public void onCreate() {
        super.onCreate();
        onReceiveServicePid(this, Process.myPid());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String kind = intent.getStringExtra(EXTRA_KIND);
            if (KIND_CLIENT_ID.equals(kind)) {
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                onReceiveOnlineState(this, true);
            } else if (KIND_PAYLOAD.equals(kind)) {
                onReceiveMessageData(this, new GTTransmitMessage(getPackageName(),
                        intent.getStringExtra(EXTRA_TASK_ID), intent.getStringExtra(EXTRA_MESSAGE_ID),
                        intent.getByteArrayExtra(EXTRA_PAYLOAD), getPackageName(),
                        intent.getStringExtra(EXTRA_CLIENT_ID)));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
