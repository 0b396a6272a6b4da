/*
 * Reads this app's own versionName from PackageManager. It returns an empty string rather than
 * null when the name is unset or the lookup throws.
 */
package com.evnetix.quanyou.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * 当前版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
