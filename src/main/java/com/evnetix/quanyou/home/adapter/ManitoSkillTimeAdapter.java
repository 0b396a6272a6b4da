/*
 * Renders one row per available time slot in a list managed by SDBaseAdapter. Each row shows the
 * weekday text and the slot's begin and end joined by a hyphen. For example, a begin of "9" and an
 * end of "18" display as "9-18". Recycled convertViews are reused, and a null model leaves the
 * reused row's old text in place.
 */
package com.evnetix.quanyou.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.ManitorBabySkillBean;
import com.evnetix.quanyou.utils.SDBaseAdapter;
import com.evnetix.quanyou.utils.ViewHolder;

import java.util.List;

public class ManitoSkillTimeAdapter extends SDBaseAdapter<ManitorBabySkillBean.DateTimeBean> {
    public ManitoSkillTimeAdapter(List<ManitorBabySkillBean.DateTimeBean> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, ManitorBabySkillBean.DateTimeBean model) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_manitoskill_time, parent, false);
        }
        TextView  tv_weekdays=  ViewHolder.get(convertView,R.id.tv_weekdays);
        TextView  tv_week_times=  ViewHolder.get(convertView,R.id.tv_week_times);
        if(model!=null){
            tv_weekdays.setText( model.getWeek());
            tv_week_times.setText(model.getBeginTime()+"-"+model.getEndTime());
        }
        return convertView;
    }
}
