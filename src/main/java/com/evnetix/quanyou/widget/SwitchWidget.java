/*
 * A Switch whose setOnCheckedChangeListener takes its own listener type. It wraps that listener in
 * the platform CompoundButton listener, so callbacks receive this SwitchWidget.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 开关，状态变化时回调 OnCheckedChangeListener
 */
public class SwitchWidget extends Switch {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchWidget switchView, boolean isChecked);
    }

    public SwitchWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        if (listener == null) {
            // null clears the platform listener, as the base method does.
            super.setOnCheckedChangeListener(null);
            return;
        }
        // Each call replaces any earlier listener, because the base class holds only one.
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SwitchWidget.this, isChecked);
            }
        });
    }
}
