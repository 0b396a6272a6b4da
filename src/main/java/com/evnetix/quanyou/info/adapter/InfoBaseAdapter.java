package com.evnetix.quanyou.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.List;

public abstract class InfoBaseAdapter<T extends InfoBaseAdapter.InfoViewHolder> extends BaseAdapter<InfoBaseAdapter.InfoViewHolder> {

    protected Context context;
    protected List<PushInfoBean> beans;
    protected int serverTime = 0;

    public InfoBaseAdapter(List<PushInfoBean> beans, Context context) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Both times are epoch seconds, and a zero sTime falls back to the device clock. Whole hours
     * apart choose the branch, and hour-of-day decides whether midnight was crossed. For example,
     * a message 20 hours old sent at 22:00 and shown at 18:00 gives -4 and "昨天".
     */
    protected String getStringFromTime(int sTime, int infoTime) {
        if (sTime == 0) {
            sTime = (int) (System.currentTimeMillis() / 1000);
        }
        // Integer division truncates, so 7199 seconds counts as 1 hour.
        int timeSamp = (sTime - infoTime) / 3600;
        // The 1000L makes the product a long, which stops it overflowing int for current epoch
        // values.
        int infoHour = TimeUtil.getHour(infoTime * 1000L);
        int sHour = TimeUtil.getHour(sTime * 1000L);
        if (timeSamp < 24) {
            if (sHour - infoHour >= 0) {
                return TimeUtil.getTimeShort(infoTime * 1000L);
            } else {
                return "昨天";
            }
        } else if (timeSamp < 48) {
            if (sHour - infoHour > 0) {
                return "昨天";
            } else {
                return "前天";
            }
        } else {
            if (sHour - infoHour > 0) {
                return "前天";
            } else {
                return TimeUtil.getStringFromTime1(infoTime * 1000L);
            }
        }
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public final InfoViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        return createInfoViewHolder(parent, viewType);
    }

    @Override
    public final void bindViewHolder(InfoViewHolder holder, int position) {
        // This unchecked cast holds only because every holder comes from createInfoViewHolder,
        // which returns T.
        bindInfoViewHolder((T) holder, position);
    }

    public abstract T createInfoViewHolder(ViewGroup parent, int viewType);

    public abstract void bindInfoViewHolder(T holder, int positon);

    public static class InfoViewHolder extends BaseAdapter.BaseViewHolder {

        public InfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
