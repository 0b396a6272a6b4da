/*
 * Static helpers for short on-screen messages. Four Toast overloads, taking an Activity or any
 * Context with a string resource id or plain text, show a short toast near the top. showInfo draws
 * a text strip as a system overlay window, which removes itself after two seconds.
 */
package com.evnetix.quanyou.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

public class UiHelper {
    /***
     * 弹出消息
     *
     * @param context   上下文
     * @param msgString 消息体
     */
    public static void Toast(final Activity context, @StringRes int msgString) {
        Toast toast = Toast.makeText(context, msgString, Toast.LENGTH_SHORT);
        // Places the toast at the top of the screen, shifted by 50 pixels on each axis.
        toast.setGravity(Gravity.TOP, 50, 50);
        toast.show();
    }
    /***
     * 弹出消息
     *
     * @param msgString 消息体
     */
    public static void Toast(final Context context, String msgString) {
        Toast toast = Toast.makeText(context, msgString, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 50, 50);
        toast.show();
    }
    /**
     * Overload resolution picks the Activity versions when the argument's static type is Activity,
     * so only the Activity plus String path checks for null.
     */
    public static void Toast(final Context context, @StringRes int msgString) {
        Toast toast = Toast.makeText(context, msgString, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 50, 50);
        toast.show();
    }

    public static void Toast(final Activity context, String msgString) {
        // A null Activity returns without showing anything.
        if (context == null) return;
        Toast toast = Toast.makeText(context, msgString, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 50, 50);
        toast.show();
    }
    public static void showInfo(Context context, String info) {
        final WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        final TextView textView = new TextView(context);
        textView.setText(info);
        // The fully transparent background leaves only the centered orange text visible over what
        // lies below.
        textView.setBackgroundColor(Color.parseColor("#00000000"));
        textView.setTextColor(Color.parseColor("#ff8b0f"));
        textView.setGravity(Gravity.CENTER);
        // Full width and text height. Not focusable, so key input stays with the window below; not
        // touch modal, so touches outside the strip pass to other windows; laid out in screen
        // coordinates from the top.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        try {
            wm.addView(textView, params);
        } catch (RuntimeException e) {
            // Without the overlay permission the window is refused and the info is not shown.
            return;
        }
        // Removal is queued on the view for 2000 ms later, and this line is reached only after a
        // successful addView, so removeView never targets a view that was not added.
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                wm.removeView(textView);
            }
        },2000);
    }
}
