package com.evnetix.quanyou;

import android.app.Activity;
import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化各组件，并管理打开的Activity
 */
public class MainApplication extends Application {
    private static MainApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    private Activity mainActivity;

    public static MainApplication getIntance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 服务器地址可由系统属性 quanyou.server 指定（如 http://127.0.0.1:8080/），否则用默认地址
        String server = System.getProperty("quanyou.server");
        if (server != null && !server.isEmpty()) {
            ApiConfig.HTTP_URL = server + "qydj/";
            ApiConfig.HTTP_PIC_URL = server + "qydj/";
        }
        PreferencesUtil.getInstanceInit(this);
        OkHttpUtil.init(this);
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    public void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * 关闭所有打开的页面（主页除外）
     */
    public void removeActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * 支付完成后回到主页：关闭主页上打开的页面（来路的技能页或资料页、下单、支付、支付成功）
     */
    public void removeActivity3() {
        removeActivity();
    }

    public void removeMainActivity() {
        if (mainActivity != null) {
            mainActivity.finish();
            mainActivity = null;
        }
    }

    public void exit() {
        removeActivity();
        removeMainActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
