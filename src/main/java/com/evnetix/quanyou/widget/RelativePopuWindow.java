package com.evnetix.quanyou.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup placed relative to an anchor view: vertically above, over or below it, horizontally
 * left of it, aligned with its left or right edge, or right of it, then moved by x, y pixels.
 */
public class RelativePopuWindow extends PopupWindow {
    public static final int VERTICAL_CENTER = 0;
    public static final int VERTICAL_ABOVE = 1;
    public static final int VERTICAL_BELOW = 2;
    public static final int HORIZONTAL_CENTER = 0;
    public static final int HORIZONTAL_LEFT = 1;
    public static final int HORIZONTAL_RIGHT = 2;
    public static final int HORIZONTAL_ALIGN_LEFT = 3;
    public static final int HORIZONTAL_ALIGN_RIGHT = 4;

    public RelativePopuWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y) {
        int width = getWidth();
        int height = getHeight();
        int xoff;
        switch (horizPos) {
            case HORIZONTAL_LEFT:
                xoff = -width;
                break;
            case HORIZONTAL_RIGHT:
                xoff = anchor.getWidth();
                break;
            case HORIZONTAL_ALIGN_LEFT:
                xoff = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                xoff = anchor.getWidth() - width;
                break;
            default:
                xoff = (anchor.getWidth() - width) / 2;
                break;
        }
        // showAsDropDown places the popup below the anchor; the offsets move it from there.
        int yoff;
        switch (vertPos) {
            case VERTICAL_ABOVE:
                yoff = -anchor.getHeight() - height;
                break;
            case VERTICAL_BELOW:
                yoff = 0;
                break;
            default:
                yoff = -(anchor.getHeight() + height) / 2;
                break;
        }
        showAsDropDown(anchor, xoff + x, yoff + y, Gravity.NO_GRAVITY);
    }
}
