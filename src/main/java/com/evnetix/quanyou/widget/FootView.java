package com.evnetix.quanyou.widget;

/**
 * A list's footer with a text link; screens that show one take its taps.
 */
public class FootView {
    public interface TextViewClickListner {
        void onTextViewClick();
    }
}
