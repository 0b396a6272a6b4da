/*
 * Shows a dialog with one wheel listing the skills passed to the Builder and hands the chosen
 * skill to an OnDialogDismiss listener. Builder.create inflates the layout, picks a default skill,
 * binds the views, loads the adapter and finally attaches the change listener. selectedSkill is
 * the state shared between the wheel listener, which updates it on every scroll, and the confirm
 * handler, which reports it. Cancelling closes the dialog without any callback.
 */
package com.evnetix.quanyou.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SkillBeanDialog extends Dialog {


    public SkillBeanDialog(Context context, int theme) {
        super(context, theme);
    }

    public SkillBeanDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;

        private WheelView pWheel = null;
        private TextView tv_chooseok = null;
        private TextView tv_choosecancal = null;

        /**
         * The skill reported on confirm; it stays null when the list is empty.
         */
        private UserInfoBean.SkillsBean selectedSkill;
        /**
         * The Builder keeps its own list, so later changes to the caller's list do not shift the
         * wheel's indexes.
         */
        private List<UserInfoBean.SkillsBean> pList = new ArrayList<>();

        private OnDialogDismiss<UserInfoBean.SkillsBean> dialogDismissListener;

        public void setDialogDismissListener(OnDialogDismiss dialogDismissListener) {
            this.dialogDismissListener = dialogDismissListener;
        }


        public Builder(Context context, List<UserInfoBean.SkillsBean> list) {
            this.context = context;
            // A null list leaves pList empty instead of failing.
            if (list != null) {
                pList.addAll(list);
            }
        }

        /**
         * Data is read before views are bound, and the listener is attached last, after the
         * adapter and first item are set.
         */
        public SkillBeanDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SkillBeanDialog dialog = new SkillBeanDialog(context, R.style.wheeldialog);
            View layout = inflater.inflate(R.layout.wheel_single, null);
            dialog.setContentView(layout);
            initData();
            initView(dialog);
            initViewData();
            initListen();
            return dialog;
        }

        private void initListen() {
            pWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    int pPosition = pWheel.getCurrentItem();
                    // Keeps selectedSkill in step with the wheel, so confirming reports the visible
                    // item.
                    selectedSkill = pList.get(pPosition);
                }
            });
        }

        private void initPWheel(int position) {

            // With an empty list no adapter is set and selectedSkill stays null, so confirming reports
            // null.
            if (pList.size() > 0) {
                // initViewData passes 0, so this matches the wheel's first item selected just
                // below.
                selectedSkill = pList.get(position);
                SkillBabyAdapter pAdapter = new SkillBabyAdapter(pList);
                pWheel.setAdapter(pAdapter);
                pWheel.setCurrentItem(0);
            }
        }

        private void initViewData() {
            initPWheel(0);
        }

        private void initView(final SkillBeanDialog dialog) {
            pWheel = (WheelView) dialog.findViewById(R.id.loop_hour);
            tv_chooseok = (TextView) dialog.findViewById(R.id.tx_finish);
            tv_choosecancal = (TextView) dialog.findViewById(R.id.tv_cancel);

            tv_chooseok.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_DOWN:
                            // This branch is reached by both ACTION_DOWN and ACTION_UP; nulling
                            // the listener afterwards limits delivery to the first of them.
                            if (dialogDismissListener != null) {
                                dialogDismissListener.dialogDismiss(selectedSkill);
                                // cancel runs before dismiss, so any cancel callback on the dialog
                                // also runs.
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
            // Cancel only closes the dialog; the listener is never called and selectedSkill is not
            // reported.
            tv_choosecancal.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_DOWN:
                            dialog.dismiss();
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // Three visible rows, and the wheel stops at its ends instead of wrapping.
            pWheel.setVisibleItems(3);
            pWheel.setCyclic(false);

        }

        private String dateToString(String date) {
            String month = date;
            // Left-pads a single character with "0", e.g. "7" becomes "07"; longer strings are
            // returned unchanged.
            if (month.length() == 1) {
                month = "0" + month;
            }
            return month;
        }

        private void initData() {
            // Preselects the first skill, so confirming without scrolling reports it.
            if (pList != null && pList.size() > 0) {
                selectedSkill = pList.get(0);
            }
        }
    }
}
