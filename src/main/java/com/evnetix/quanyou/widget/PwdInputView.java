/*
 * An EditText whose setDisplayPasswords switches between showing the typed characters and masking
 * them.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 提现密码输入框：普通 EditText，可切换显示密码原文或以圆点代替。
 */
public class PwdInputView extends EditText {

    public PwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true 显示输入的字符，false 以占位圆点代替。
     */
    public void setDisplayPasswords(boolean display) {
        // Both transformation methods are shared instances from getInstance, so a toggle creates
        // no new object.
        setTransformationMethod(display ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }
}
