package com.evnetix.quanyou.info.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.List;
import java.util.TimeZone;

public abstract class InfoBaseAdapter<T extends InfoBaseAdapter.InfoViewHolder> extends BaseAdapter<InfoBaseAdapter.InfoViewHolder> {

    protected Context context;
    protected List<PushInfoBean> beans;
    protected int serverTime = 0;

    public InfoBaseAdapter(List<PushInfoBean> beans, Context context) {
        this.context = context;
        this.beans = beans;
    }

    /**
     * Both times are epoch seconds, and a zero sTime falls back to the device clock. The local
     * calendar days between them choose the label: the time today, "昨天", "前天", else the date.
     * For example, a message sent at 22:00 and shown at 18:00 the next day gives "昨天".
     */
    protected String getStringFromTime(int sTime, int infoTime) {
        if (sTime == 0) {
            sTime = (int) (System.currentTimeMillis() / 1000);
        }
        // The 1000L makes the product a long, which stops it overflowing int for current epoch
        // values.
        TimeZone zone = TimeZone.getDefault();
        long days = (sTime * 1000L + zone.getOffset(sTime * 1000L)) / 86400000L
                - (infoTime * 1000L + zone.getOffset(infoTime * 1000L)) / 86400000L;
        if (days < 1) {
            return TimeUtil.getTimeShort(infoTime * 1000L);
        } else if (days < 2) {
            return "昨天";
        } else if (days < 3) {
            return "前天";
        } else {
            return TimeUtil.getStringFromTime1(infoTime * 1000L);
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
