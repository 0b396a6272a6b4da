/*
 * An EditText with an input filter that removes every character except ASCII digits, ASCII letters
 * and the CJK ideographs U+4E00 to U+9FA5. It shows the toast text, if one was set, when something
 * is removed.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.evnetix.quanyou.utils.UiHelper;

/**
 * 只能输入汉字、数字和字母的输入框；输入其他字符时不接收，并提示 setToastString 给的文字
 */
public class RegistNickNameEditText extends EditText {
    private String toastString;

    public RegistNickNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                String kept = text.replaceAll("[^0-9a-zA-Z\\u4E00-\\u9FA5]", "");
                // Returning null accepts the edit unchanged. Otherwise the stripped text is
                // inserted instead, so pasting ab#1 inserts ab1.
                if (kept.equals(text)) {
                    return null;
                }
                // The toast shows once per filtered edit, and only after setToastString has given
                // non-empty text.
                if (!TextUtils.isEmpty(toastString)) {
                    UiHelper.Toast(getContext(), toastString);
                }
                return kept;
            }
        }});
    }

    public void setToastString(String toastString) {
        this.toastString = toastString;
    }
}
