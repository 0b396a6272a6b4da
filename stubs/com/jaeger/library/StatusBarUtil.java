// Stand-in for StatusBarUtil (com.jaeger.library): status bar helpers.
package com.jaeger.library;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Makes the status bar translucent so the content draws under it; the caller pads its own views
     * by the status bar height.
     */
    public static void setTranslucentDiff(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
