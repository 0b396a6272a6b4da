/*
 * Builds a title-less dialog with two NumberPicker wheels, hours 0–23 and minutes 0–59, side by
 * side above a confirm label. The Builder holds the context and an optional listener, and create()
 * wires the whole view tree. On a confirm click the code reads both wheels, formats each as two
 * digits and hands them to the listener if one is set, then dismisses the dialog. create() does
 * not show anything, so the caller must call show() on the returned dialog.
 */
package com.evnetix.quanyou.widget.androidIosPickerView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * 时、分两列滚轮的时间选择对话框，"确定"回调 {时, 分}（两位数字的文本）
 */
public class TimePickerDialog extends Dialog {

    /**
     * Receives {hour, minute} as zero-padded strings: hour 9 and minute 5 arrive as {"09", "05"}.
     */
    public interface OnTimeSelectedListener {
        void onTimeSelected(String[] dates);
    }

    /**
     * Private, so instances come only from Builder.create().
     */
    private TimePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private OnTimeSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePickerDialog create() {
            final TimePickerDialog dialog = new TimePickerDialog(context);
            // Must run before setContentView below, because a window rejects requestFeature once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final NumberPicker npHour = new NumberPicker(context);
            npHour.setMinValue(0);
            npHour.setMaxValue(23);
            final NumberPicker npMinute = new NumberPicker(context);
            npMinute.setMinValue(0);
            npMinute.setMaxValue(59);
            LinearLayout pickers = new LinearLayout(context);
            pickers.setGravity(Gravity.CENTER);
            pickers.addView(npHour);
            pickers.addView(npMinute);
            TextView confirm = new TextView(context);
            confirm.setText("确定");
            confirm.setGravity(Gravity.CENTER);
            // The 30 is raw pixels, not dp, so the label's height varies with screen density.
            confirm.setPadding(0, 30, 0, 30);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set on the builder
                    // after create() still receives the result.
                    if (listener != null) {
                        listener.onTimeSelected(new String[]{
                                String.format(Locale.CHINA, "%02d", npHour.getValue()),
                                String.format(Locale.CHINA, "%02d", npMinute.getValue())});
                    }
                    // Runs whether or not a listener is set, so confirming always closes the
                    // dialog.
                    dialog.dismiss();
                }
            });
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(pickers);
            root.addView(confirm);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
