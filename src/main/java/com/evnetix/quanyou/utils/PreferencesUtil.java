/*
 * Process-wide wrapper around one private SharedPreferences file. getInstanceInit creates the
 * single instance from the application context; afterwards getInstance hands it out, and its typed
 * put and get methods use the file. The SharedPreferences and its Editor sit in static fields
 * shared by every instance, and each put commits at once. Calling getInstance before
 * getInstanceInit throws CustomizException with code 1003.
 */
package com.evnetix.quanyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnetix.quanyou.exception.CustomizException;

public class PreferencesUtil {

    public static final String fileName = "djapp_file";
    /**
     * Set only by the private constructor; it stays null if that constructor never ran or got a
     * null context.
     */
    public static SharedPreferences sharedPreferences = null;
    /**
     * One Editor shared by all puts; each put commits right after its single change.
     */
    public static SharedPreferences.Editor editor = null;
    public static String PREFERENCES_DEFAULT = "";
    private static PreferencesUtil preferenceUtils = null;

    /**
     * Creates an instance without touching the static fields, so its methods use whatever
     * getInstanceInit set up.
     */
    public PreferencesUtil() {
    }


    private PreferencesUtil(Context context) {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }
    }

    //双重锁的单例模式
    public static PreferencesUtil getInstanceInit(Context context) {
        // Double-checked creation: the unlocked check skips the lock once the instance exists, and
        // the locked check keeps two threads from both creating it; the context matters only on
        // the first call.
        if (preferenceUtils == null) {
            synchronized (PreferencesUtil.class) {
                if (preferenceUtils == null) {
                    // The application context is kept, so the instance holds no reference to an
                    // Activity.
                    preferenceUtils = new PreferencesUtil(context.getApplicationContext());
                }
            }
        }
        return preferenceUtils;
    }

    public static PreferencesUtil getInstance() throws CustomizException {
        if (preferenceUtils == null) {
            throw new CustomizException("请先初始化", 1003);
        }
        return preferenceUtils;
    }
    public void putIng(String name, int value) {
        editor.putInt(name, value);
        // commit() writes synchronously on the calling thread, and its boolean result is
        // discarded.
        editor.commit();
    }
    public void putString(String name, String value) {
        editor.putString(name, value);
        editor.commit();
    }

    public void putBoolean(String name, Boolean value) {
        editor.putBoolean(name, value);
        editor.commit();
    }

    public void putLong(String name, Long value) {
        editor.putLong(name, value);
        editor.commit();
    }

    public void putFloat(String name, Float value) {
        editor.putFloat(name, value);
        editor.commit();
    }

    /**
     * Missing keys return these defaults: -1 for int and long, the empty string, false, and 0 for
     * float.
     */
    public int getInt(String name) {
        return sharedPreferences.getInt(name, -1);
    }
    public int getInt(String name,int defInt) {
        return sharedPreferences.getInt(name, defInt);
    }
    public String getString(String name) {
        return sharedPreferences.getString(name, "");
    }

    public boolean getBoolean(String name) {
        return sharedPreferences.getBoolean(name, false);
    }

    public Long getLong(String name) {
        return sharedPreferences.getLong(name, -1);
    }

    public Float getFloat(String name) {
        return sharedPreferences.getFloat(name, 0);
    }



}
