/*
 * Shows a dialog of four wheels (day, hour, minute, and a length in hours) and hands the choice to
 * an OnDialogDismiss listener as an OrderTimeBean. Builder.create inflates the layout, fills the
 * lists, binds the wheels, loads adapters and only then attaches change listeners, because each
 * step reads what the one before it set. The Builder's lists and selected strings are state shared
 * by all of its methods. The day wheel's listener rebuilds the hour list, and both listeners
 * replace the minute list, so each list matches what its wheel displays. Confirming reads those
 * lists at the wheels' current positions.
 */
package com.evnetix.quanyou.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class OderTimeDialog extends Dialog {


    public OderTimeDialog(Context context, int theme) {
        super(context, theme);
    }

    public OderTimeDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private WheelView pWheel = null;
        private WheelView hWheel = null;
        private WheelView mWheel = null;
        private WheelView tWheel = null;
        private TextView tv_chooseok = null;
        private TextView tv_choosecancal = null;


        /**
         * Text of the chosen day and hour; the wheel listeners update them, and the confirm
         * handler copies them into the result.
         */
        private String sDay;
        private String sHour;
        private String sMinit;
        private int sTotalHours;

        /**
         * Backing lists for the four wheels; adapters read them by index, so each must be replaced
         * together with its wheel's adapter.
         */
        private List<Integer> totalHours;
        private List<String> days;
        private List<String> hour;
        private List<String> minits;

        private OnDialogDismiss<OrderTimeBean> dialogDismissListener;

        public void setDialogDismissListener(OnDialogDismiss dialogDismissListener) {
            this.dialogDismissListener = dialogDismissListener;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public OderTimeDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final OderTimeDialog dialog = new OderTimeDialog(context, R.style.wheeldialog);
            View layout = inflater.inflate(R.layout.wheel_time_select, null);
            dialog.setContentView(layout);
            initData();
            initView(dialog);
            initViewData();
            initListen();
            return dialog;
        }

        /**
         * Builds the hour entries for the given day; today starts with "现在"
         * followed by the remaining hours.
         */
        private List<String> createHourList(int index) {
            List<String> result = new ArrayList<>();
            if (index == 0) {
                int hour = 0;
                try {
                    hour= TimeUtil.getHour(System.currentTimeMillis());
                } catch (Exception e) {
                }
                result.add("现在");
                // Starts after the current hour: at 14 o'clock this gives "现在", then "15点" to
                // "23点", 10 entries in all; at 23 only "现在" remains.
                for (int i = hour + 1; i < 24; i++) {
                    result.add(i <= 9 ? "0" + i + "点" : String.valueOf(i) + "点");
                }
            } else {
                {
                    for (int i = 0; i < 24; i++) {
                        // Later days offer all 24 hours, "00点" to "23点", with single digits
                        // zero-padded.
                        result.add(i <= 9 ? "0" + i + "点" : String.valueOf(i) + "点");
                    }
                }
            }
            return result;
        }

        private List<String> createNowTimes() {
            List<String> min = new ArrayList<>();
            // A single empty entry, so the minute wheel shows blank when the hour is "现在".
            min.add("");
            return min;
        }

        private List<String> createTimes() {
            List<String> min = new ArrayList<>();
            // Quarter-hour steps; the adapters built over this list add the "分" unit.
            min.add("00");
            min.add("15");
            min.add("30");
            min.add("45");
            return min;
        }

        private void initListen() {
            pWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    int pIndex = pWheel.getCurrentItem();
                    // A new day rebuilds the hour list from scratch, since only day index 0 starts
                    // with "现在" and skips past hours.
                    sDay = days.get(pIndex);
                    hour = createHourList(pIndex);
                    StringAdapter hourAdapter = new StringAdapter(hour, "");
                    hWheel.setAdapter(hourAdapter);
                    // The hour selection resets to the first entry, so the minute list is chosen
                    // from that entry: "现在" for today, "00点" for other days.
                    hWheel.setCurrentItem(0);
                    sHour = hour.get(0);
                    if ("现在".equals(sHour)) {
                        minits = createNowTimes();
                        StringAdapter stringAdapter = new StringAdapter(minits, "");
                        mWheel.setAdapter(stringAdapter);
                        mWheel.setCurrentItem(0);
                    } else {
                        minits = createTimes();
                        StringAdapter stringAdapter = new StringAdapter(minits, "分");
                        mWheel.setAdapter(stringAdapter);
                        mWheel.setCurrentItem(0);
                    }
                }
            });
            hWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    int pIndex = hWheel.getCurrentItem();
                    sHour = hour.get(pIndex);
                    // "现在" has no minute choices; any real hour gets the four quarter-hour
                    // entries, and the minute selection resets to the first.
                    if ("现在".equals(sHour)) {
                        minits = createNowTimes();
                        StringAdapter stringAdapter = new StringAdapter(minits, "");
                        mWheel.setAdapter(stringAdapter);
                        mWheel.setCurrentItem(0);
                    } else {
                        minits = createTimes();
                        StringAdapter stringAdapter = new StringAdapter(minits, "分");
                        mWheel.setAdapter(stringAdapter);
                        mWheel.setCurrentItem(0);
                    }
                }
            });
        }

        private void initPWheel(int index) {

            initAdapter(pWheel, days, sDay, "");
            initAdapter(hWheel, hour, sHour, "");
            initAdapter(mWheel, minits, sMinit, "分");
            // The duration wheel shows the values 1 to 11 with the unit "小时", for example "3小时".
            IntegerAdapter pAdapter = new IntegerAdapter(totalHours, "小时");
            tWheel.setAdapter(pAdapter);
            tWheel.setCurrentItem(0);
            sTotalHours = totalHours.get(0);
        }

        private void initAdapter(WheelView wheel, List<String> data, String string, String unit) {
            // Attaches a StringAdapter over data with the given unit and selects the first entry.
            StringAdapter pAdapter = new StringAdapter(data, unit);
            wheel.setAdapter(pAdapter);
            wheel.setCurrentItem(0);
            string = data.get(0);
        }

        private void initViewData() {
            initPWheel(0);
        }

        private void initView(final OderTimeDialog dialog) {
            pWheel = (WheelView) dialog.findViewById(R.id.wheel_day);
            hWheel = (WheelView) dialog.findViewById(R.id.wheel_hour);
            mWheel = (WheelView) dialog.findViewById(R.id.wheel_minte);
            tWheel = (WheelView) dialog.findViewById(R.id.wheel_total_hour);
            tv_chooseok = (TextView) dialog.findViewById(R.id.tx_finish);
            tv_choosecancal = (TextView) dialog.findViewById(R.id.tv_cancel);

            tv_chooseok.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Both ACTION_DOWN and ACTION_UP reach this branch; nulling the listener after
                    // the first one ensures the result is delivered once.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_DOWN:
                            if (dialogDismissListener != null) {
                                OrderTimeBean orderTimeBean = new OrderTimeBean();
                                orderTimeBean.setDay(sDay);
                                orderTimeBean.setdIndex(pWheel.getCurrentItem());
                                orderTimeBean.setHour(sHour);
                                orderTimeBean.sethIndex(hWheel.getCurrentItem());
                                orderTimeBean.setsMints(mWheel.getCurrentItem());
                                // minits is the list the minute wheel's current adapter reads, so
                                // this yields the displayed minute text ("" when the hour is
                                // "现在").
                                orderTimeBean.setMinit(minits.get(mWheel.getCurrentItem()));
                                // Maps the duration wheel's position back to its integer, e.g.
                                // position 2 gives 3 hours.
                                orderTimeBean.setTimes(totalHours.get(tWheel.getCurrentItem()));
                                dialogDismissListener.dialogDismiss(orderTimeBean);
                                dialog.cancel();
                                dialog.dismiss();
                            }
                            dialogDismissListener = null;
                            return true;
                        default:
                            return false;
                    }
                }
            });
            tv_choosecancal.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_DOWN:
                            // Cancel closes the dialog without calling the listener, so the caller
                            // receives no result.
                            dialog.dismiss();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // Every wheel shows three rows and stops at its ends instead of wrapping.
            pWheel.setVisibleItems(3);
            pWheel.setCyclic(false);
            hWheel.setVisibleItems(3);
            hWheel.setCyclic(false);
            mWheel.setVisibleItems(3);
            mWheel.setCyclic(false);
            tWheel.setVisibleItems(3);
            tWheel.setCyclic(false);

        }

        private String dateToString(String date) {
            String month = date;
            if (month.length() == 1) {
                month = "0" + month;
            }
            return month;
        }

        /**
         * Hour entries carry "点", as createHourList's do, so sHour has the same form before and
         * after a wheel change.
         */
        private void initData() {
            days = new ArrayList<>();
            days.add("今天");
            days.add("明天");
            days.add("后天");
            sDay = days.get(0);

            hour = new ArrayList<>();
            // If TimeUtil.getHour throws, 0 stays, so the hours run "01点" to "23點"-style from 1
            // upward after "现在".
            int currentHour = 0;
            try {
                currentHour= TimeUtil.getHour(System.currentTimeMillis());
            } catch (Exception e) {
            }
            hour.add("现在");
            for (int i = currentHour + 1; i < 24; i++) {
                hour.add(i <= 9 ? "0" + i + "点" : String.valueOf(i) + "点");
            }
            sHour = hour.get(0);

            // Starts with the single empty minute entry because the initial hour is "现在".
            minits = new ArrayList<>();
            minits.add("");
            sMinit = minits.get(0);

            totalHours = new ArrayList<>();
            // Durations 1 through 11 hours, 11 entries; 12 is excluded by the loop bound.
            for (int i = 1; i < 12; i++) {
                totalHours.add(i);
            }
            sTotalHours = totalHours.get(0);


        }
    }

}
