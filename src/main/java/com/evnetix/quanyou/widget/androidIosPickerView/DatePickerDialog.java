/*
 * A year, month and day picker dialog that is built only through Builder. create inflates the
 * layout, sets the ranges and starting values of the three NumberPickers, and wires the buttons.
 * updateLimits keeps the month and day columns within the latest allowed date and the length of
 * the chosen month, and runs again whenever the year or month changes. Confirm closes the dialog
 * and reports the values. Cancel, like any other cancel of the dialog, calls onCancel.
 */
package com.evnetix.quanyou.widget.androidIosPickerView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.evnetix.quanyou.R;

import java.util.Calendar;

/**
 * 年、月、日三列滚轮的日期选择对话框，"确定"回调 {年, 月, 日}（月、日从1开始）
 */
public class DatePickerDialog extends Dialog {
    /**
     * 年份列的第一年
     */
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {
        void onDateSelected(int[] dates);

        void onCancel();
    }

    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private int maxYear;
    private int maxMonth;
    private int maxDay;

    /**
     * Private so instances come only from Builder.create, which fills the picker fields before
     * they are used.
     */
    private DatePickerDialog(Context context) {
        super(context);
    }

    /**
     * 选到最大年份时月份不超过最大月份，再选到最大月份时日不超过最大日
     */
    private void updateLimits() {
        // The month is capped at maxMonth only in maxYear. When NumberPicker's maximum is lowered
        // below its current value, it pulls the value down to the new maximum.
        npMonth.setMaxValue(npYear.getValue() == maxYear ? maxMonth : 12);
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year, month and day 1 are set.
        calendar.clear();
        // Calendar months count from 0, hence the minus 1.
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // The true length of the month, leap years included: a leap-year February gives 29.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (npYear.getValue() == maxYear && npMonth.getValue() == maxMonth) {
            // With maxMonth 6 and maxDay 15, June of maxYear offers days 1 to 15.
            days = Math.min(days, maxDay);
        }
        npDay.setMaxValue(days);
    }

    public static class Builder {
        private final Context context;
        private OnDateSelectedListener listener;
        /**
         * 初始选中项，从0数起：年从公元1年数起（年份减1），月、日从1数起（减1）
         */
        private int selectYear = DateUtil.getYear() - 1;
        /**
         * Offsets counted from 0: the default 0 starts on January and day 1.
         */
        private int selectMonth;
        private int selectDay;
        /**
         * 可选的最晚日期（年、月、日的值）
         */
        private int maxYear = DateUtil.getYear();
        /**
         * The defaults leave month and day uncapped in maxYear, since 12 and 31 are already the
         * column maxima.
         */
        private int maxMonth = 12;
        private int maxDay = 31;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Pass the year minus one, since create adds 1 back.
         */
        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            // The title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_date_picker);
            dialog.maxYear = maxYear;
            dialog.maxMonth = maxMonth;
            dialog.maxDay = maxDay;
            dialog.npYear = (NumberPicker) dialog.findViewById(R.id.np_year);
            dialog.npMonth = (NumberPicker) dialog.findViewById(R.id.np_month);
            dialog.npDay = (NumberPicker) dialog.findViewById(R.id.np_day);
            dialog.npYear.setMinValue(MIN_YEAR);
            dialog.npYear.setMaxValue(maxYear);
            dialog.npYear.setValue(selectYear + 1);
            dialog.npMonth.setMinValue(1);
            dialog.npMonth.setMaxValue(12);
            // The month maximum is raised to 12 before setValue so the starting month is not
            // clamped early; updateLimits then applies the real caps.
            dialog.npMonth.setValue(selectMonth + 1);
            dialog.npDay.setMinValue(1);
            dialog.npDay.setMaxValue(31);
            dialog.npDay.setValue(selectDay + 1);
            // Applies the caps for the starting year and month, which can lower the starting month
            // or day.
            dialog.updateLimits();
            NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    dialog.updateLimits();
                }
            };
            // No listener is set on the day column, because changing the day never changes a
            // limit.
            dialog.npYear.setOnValueChangedListener(change);
            dialog.npMonth.setOnValueChangedListener(change);
            dialog.findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // Reports the real values {year, month, day}, with month and day counted
                        // from 1, not the offsets from 0 that Builder takes.
                        listener.onDateSelected(new int[]{dialog.npYear.getValue(), dialog.npMonth.getValue(), dialog.npDay.getValue()});
                    }
                }
            });
            dialog.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel(), unlike the dismiss() used by confirm, triggers the
                    // OnCancelListener below, so this button reaches listener.onCancel. A cancel
                    // by the back key does too.
                    dialog.cancel();
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            // Returned without being shown; the caller calls show().
            return dialog;
        }
    }
}
