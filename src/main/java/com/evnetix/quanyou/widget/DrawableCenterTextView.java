/*
 * A TextView subclass that only forwards the XML inflation constructor and changes no drawing or
 * layout.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 图标与文字一起居中的TextView
 */
public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
