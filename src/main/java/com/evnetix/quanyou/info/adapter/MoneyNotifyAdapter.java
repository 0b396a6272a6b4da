/*
 * Fills list rows for money notices, each showing a time label, a title tinted by message type,
 * the message text and the amount. createInfoViewHolder inflates one layout per row; the holder
 * looks up its four text views once, and bindInfoViewHolder fills them on every bind. The
 * inherited serverTime drives the time label; while it is 0 the label is measured against the
 * device clock.
 */
package com.evnetix.quanyou.info.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.PushInfoBean;

import java.util.List;

public class MoneyNotifyAdapter extends InfoBaseAdapter<MoneyNotifyAdapter.MoneyViewHolder> {

    public MoneyNotifyAdapter(List<PushInfoBean> beans, Context context) {
        super(beans, context);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list instead of a crash, the same rule the base class uses.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public MoneyViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_moneynotify, parent, false);
        return new MoneyViewHolder(itemView);
    }

    @Override
    public void bindInfoViewHolder(MoneyViewHolder moneyViewHolder, int position) {
        // The position comes from the list and stays below getItemCount; a null entry leaves the
        // recycled row showing its old text.
        PushInfoBean pushInfoBean = beans.get(position);
        if (pushInfoBean != null) {
            moneyViewHolder.tvMoneynotifyTime.setText(getStringFromTime(serverTime, pushInfoBean.getTime()));
            int msgType = pushInfoBean.getMsgType();
            // Types 7 and below, including 0 and negatives, get a translucent black title, type 8
            // gets the blue tint, and every type above 8 gets the red one.
            if (msgType <= 7) {
                moneyViewHolder.tvMoneynotifyTitle.setTextColor(Color.parseColor("#CC000000"));
            } else if (msgType == 8) {
                moneyViewHolder.tvMoneynotifyTitle.setTextColor(Color.parseColor("#FF00BEFF"));
            } else {
                moneyViewHolder.tvMoneynotifyTitle.setTextColor(Color.parseColor("#FFFF6567"));
            }
            moneyViewHolder.tvMoneynotifyTitle.setText(pushInfoBean.getTitle());
            moneyViewHolder.tvMoneynotifyMsg.setText(pushInfoBean.getContent());
            // The amount is shown in its plain string form, with no rounding, grouping or currency
            // sign.
            moneyViewHolder.tvMoneynotifyMoney.setText(String.valueOf(pushInfoBean.getMoney()));
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MoneyViewHolder extends InfoBaseAdapter.InfoViewHolder {

        private TextView tvMoneynotifyTime;
        private TextView tvMoneynotifyTitle;
        private TextView tvMoneynotifyMoney;
        private TextView tvMoneynotifyMsg;

        public MoneyViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

        /**
         * Runs once per holder, so later binds reuse these references instead of searching the
         * view tree again.
         */
        private void findViews(View item) {
            tvMoneynotifyTime = (TextView) item.findViewById(R.id.tv_moneynotify_time);
            tvMoneynotifyTitle = (TextView) item.findViewById(R.id.tv_moneynotify_title);
            tvMoneynotifyMoney = (TextView) item.findViewById(R.id.tv_moneynotify_money);
            tvMoneynotifyMsg = (TextView) item.findViewById(R.id.tv_moneynotify_msg);
        }
    }
}
