/*
 * Drops a click that comes within one second of the last accepted click.
 */
package com.evnetix.quanyou.widget;

import android.view.View;

/**
 * 防止连续点击：一秒内的第二次点击不处理
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Only an accepted click updates lastClickTime, so rapid taps do not extend the window.
        // Clicks exactly 1000 ms apart are also dropped.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
