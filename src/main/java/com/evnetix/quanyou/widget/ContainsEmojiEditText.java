/*
 * An EditText subclass that only forwards the XML inflation constructor and adds no behaviour.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框
 */
public class ContainsEmojiEditText extends EditText {
    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
