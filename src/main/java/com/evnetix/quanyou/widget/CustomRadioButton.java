/*
 * A RadioButton subclass that only forwards the XML inflation constructor and adds no behaviour.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 单选按钮
 */
public class CustomRadioButton extends RadioButton {
    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
