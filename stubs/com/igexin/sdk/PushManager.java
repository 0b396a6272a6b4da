// Stand-in for Getui push (com.igexin.sdk) PushManager: no push server. initialize makes a client id
// for this process; once a GTIntentService is registered it is started to receive that id, and
// deliver hands it a payload the way a push arrives.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Context appContext;
    private Class<? extends GTIntentService> intentService;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        sendClientId();
    }

    /**
     * The second argument names the app's own push service; the stand-in needs none.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
        initialize(context);
    }

    public synchronized void registerPushIntentService(Context context,
                                                       Class<? extends GTIntentService> serviceClass) {
        appContext = context.getApplicationContext();
        intentService = serviceClass;
        sendClientId();
    }

    /**
     * Null until initialize.
     */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Hands payload to the registered GTIntentService as a pushed message (onReceiveMessageData).
     * Does nothing before initialize and registerPushIntentService.
     */
    public static void deliver(Context context, byte[] payload) {
        PushManager manager = getInstance();
        Intent intent;
        synchronized (manager) {
            if (manager.clientId == null || manager.intentService == null) {
                Log.w("PushManager", "deliver: not initialized or no intent service registered");
                return;
            }
            manager.messageCount++;
            intent = new Intent(context, manager.intentService);
            intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_PAYLOAD);
            intent.putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
            intent.putExtra(GTIntentService.EXTRA_TASK_ID, "task" + manager.messageCount);
            intent.putExtra(GTIntentService.EXTRA_MESSAGE_ID, "msg" + manager.messageCount);
            intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, manager.clientId);
        }
        start(context, intent);
    }

    private void sendClientId() {
        if (clientId == null || intentService == null) {
            return;
        }
        Intent intent = new Intent(appContext, intentService);
        intent.putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_CLIENT_ID);
        intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId);
        start(appContext, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a service for an app in the background.
            Log.w("PushManager", "cannot start " + intent.getComponent(), e);
        }
    }
}
