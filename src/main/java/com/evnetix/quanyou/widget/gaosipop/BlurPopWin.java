/*
 * Shows a full-screen PopupWindow with the given layout on top. Its background is a shrunk
 * snapshot of the activity's decor view, stretched back to full size with bitmap filtering so that
 * it looks blurred. The Builder collects the layout and radius. show() takes the snapshot at the
 * moment it is called and keeps the PopupWindow so that dismiss() can close it. If show() runs
 * before layout, the decor measures 0×0 and the snapshot falls back to a 1×1 bitmap.
 */
package com.evnetix.quanyou.widget.gaosipop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 高斯模糊弹窗：铺满窗口的弹窗，背景是当前界面的模糊截图，中间是给定的布局。
 */
public class BlurPopWin {

    public static class Builder {
        private final Activity activity;
        private ViewGroup layout;
        /**
         * The default of 1 means no shrinking, so no visible blur.
         */
        private int radius = 1;
        private PopupWindow popupWindow;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** 弹窗显示的布局 */
        public Builder setLayout(ViewGroup layout) {
            this.layout = layout;
            return this;
        }

        /** 模糊程度：截图按此倍数缩小后再拉伸铺满 */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * 显示弹窗。view 已在某个窗口中时盖在该窗口上，否则盖在 activity 的窗口上。
         */
        public Builder show(View view) {
            // A view not attached to a window has no token and cannot anchor showAtLocation, so
            // the activity's decor view is used instead.
            View parent = view.getWindowToken() != null ? view : activity.getWindow().getDecorView();
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(blurredScreen());
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
            return this;
        }

        public void dismiss() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

        private BitmapDrawable blurredScreen() {
            View decor = activity.getWindow().getDecorView();
            // A radius of zero or less is treated as 1, which avoids dividing by zero below.
            int scale = Math.max(1, radius);
            // Example: a 1080×1920 decor with radius 4 gives a 270×480 bitmap. The max(1, …) keeps
            // each side at least 1, because createBitmap rejects a zero width or height.
            int w = Math.max(1, decor.getWidth() / scale);
            int h = Math.max(1, decor.getHeight() / scale);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Scaling the canvas by 1/scale makes decor.draw fit the whole screen into the small
            // bitmap.
            canvas.scale(1f / scale, 1f / scale);
            decor.draw(canvas);
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            // Filtering smooths the pixels when the small bitmap is stretched back to full screen,
            // and that smoothing is what produces the blur.
            drawable.setFilterBitmap(true);
            return drawable;
        }
    }
}
