/*
 * Listens for two broadcast actions and turns each into a screen launch. One action opens the
 * ordering screen for a skill, and the other opens a user's info screen. Both read the same
 * serializable extra, "order_bean". The static helper registers a new receiver and returns it, and
 * the caller keeps that receiver to unregister it later.
 */
package com.evnetix.quanyou.home.recevier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.evnetix.quanyou.home.activity.DownOrderActivity;
import com.evnetix.quanyou.home.activity.SearchUserInfoActivity;
import com.evnetix.quanyou.utils.AppUtil;

public class ImToOderRecevier extends BroadcastReceiver {

    /**
     * Returns the registered receiver, for the activity to unregister when it is destroyed.
     */
    public static ImToOderRecevier regedieRecevier(Activity activity){
        // A null activity registers nothing and returns null, so callers must null-check the
        // result before unregistering it.
        if( activity != null ){
            IntentFilter intentFilter = new IntentFilter();
            // These action strings must match the sending side character for character, or the
            // broadcast is never delivered here.
            intentFilter.addAction("action.order");
            intentFilter.addAction("acion.to.personal.info");
            ImToOderRecevier imToOderRecevier = new ImToOderRecevier();
            AppUtil.registerPrivateReceiver(activity, imToOderRecevier, intentFilter);
            return imToOderRecevier;
        }
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action.order".equals(action)) {
            SkillBean bean = (SkillBean) intent.getSerializableExtra("order_bean");
            // Only the skill id is forwarded; when the extra is missing, nothing happens.
            if (bean != null) {
                DownOrderActivity.startTypeRecevierActivity(context, bean.getSkillId());
            }
        }else if("acion.to.personal.info".equals(action)){
            SkillBean bean = (SkillBean) intent.getSerializableExtra("order_bean");
            if( bean!=null ){
                // The user id is turned into text by string concatenation, so a numeric id 42
                // becomes "42".
                SearchUserInfoActivity.startActivityFromRecevier(context,bean.getUserid()+"");
            }

        }
    }
}
