/*
 * A button-style TextView that watches the text fields added to it. It is enabled, with the
 * clickable background colour, only while every field has non-blank text. Each edit re-checks
 * through afterTextChanged. cliearWatch or onDestroy detaches it from all fields.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evnetix.quanyou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交按钮：所监听的输入框都有内容时才可点击
 */
public class TextWatchButton extends TextView implements TextWatcher {
    private final List<TextView> textViews = new ArrayList<>();

    public TextWatchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextVIew(TextView textView) {
        textViews.add(textView);
        textView.addTextChangedListener(this);
        // Refreshes immediately so the state matches text that is already in the field.
        refresh();
    }

    /**
     * 不再监听输入框
     */
    public void cliearWatch() {
        for (TextView textView : textViews) {
            textView.removeTextChangedListener(this);
        }
        // The state is not refreshed after clearing, so the button keeps its last enabled state
        // and colour.
        textViews.clear();
    }

    public void onDestroy() {
        cliearWatch();
    }

    private void refresh() {
        boolean filled = true;
        for (TextView textView : textViews) {
            // Whitespace-only text counts as empty. With no fields added, filled stays true and
            // the button is enabled.
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                filled = false;
            }
        }
        setEnabled(filled);
        setBackgroundColor(getResources().getColor(filled ? R.color.base_clicking_btn_color : R.color.base_not_click_btn_color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
