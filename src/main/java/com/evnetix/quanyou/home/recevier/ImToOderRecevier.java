package com.evnetix.quanyou.home.recevier;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.evnetix.quanyou.home.activity.DownOrderActivity;
import com.evnetix.quanyou.home.activity.SearchUserInfoActivity;

public class ImToOderRecevier extends BroadcastReceiver {

    public static void regedieRecevier(Activity activity){
        if( activity != null ){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action.order");
            intentFilter.addAction("acion.to.personal.info");
            ImToOderRecevier imToOderRecevier = new ImToOderRecevier();
            if (Build.VERSION.SDK_INT >= 33) {
                activity.registerReceiver(imToOderRecevier, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(imToOderRecevier, intentFilter);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action.order".equals(action)) {
            SkillBean bean = (SkillBean) intent.getSerializableExtra("order_bean");
            if (bean != null) {
                DownOrderActivity.startTypeRecevierActivity(context, bean.getSkillId());
            }
        }else if("acion.to.personal.info".equals(action)){
            SkillBean bean = (SkillBean) intent.getSerializableExtra("order_bean");
            if( bean!=null ){
                SearchUserInfoActivity.startActivityFromRecevier(context,bean.getUserid()+"");
            }

        }
    }
}
