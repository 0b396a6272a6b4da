/*
 * Shows a full-screen loading overlay by adding an inflated layout straight to the WindowManager,
 * outside any activity window. Two static fields hold the state that showDialog and dismiss share,
 * so only one overlay exists at a time across the app. Tapping the overlay, or calling dismiss,
 * removes it and resets that state so the next showDialog can add a fresh one.
 */
package com.evnetix.quanyou.widget.loadingprogress;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evnetix.quanyou.R;

public class LoadDIalogUtil {


    /**
     * The view currently handed to the WindowManager; dismiss does nothing while it is null.
     */
    private static View managerView = null;
    /**
     * Makes showDialog a no-op while an overlay is up, so repeated calls never stack views.
     */
    private static boolean isShowing = false;


    public static void showDialog(final Context ctx) {
        if (!isShowing) {
            try {
                WindowManager manager = (WindowManager) ctx.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                managerView = LayoutInflater.from(ctx).inflate(R.layout.dialog_layout, null);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
                params.format = PixelFormat.TRANSLUCENT;
                // MATCH_PARENT in both directions makes the overlay cover the screen, so the click
                // listener catches a tap anywhere.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.CENTER;
                manager.addView(managerView, params);
                // Tapping the overlay removes it
                managerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         LoadDIalogUtil.dismiss(ctx);
                    }
                });

                // Set only after addView succeeds, so a failed add leaves showDialog able to try
                // again.
                isShowing=true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    public static void dismiss(Context context) {
        if (managerView != null) {
            try {
                WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                manager.removeView(managerView);
                // Clearing both fields after removeView lets the next showDialog inflate and add a
                // new view.
                managerView = null;
                isShowing = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
