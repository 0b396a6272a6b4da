/*
 * Builds one list row for each skill of a user, reusing the row view handed in when there is one.
 * Each row shows a skill image whose key combines the skill id with the userId set through
 * setUserId(), plus the category name, rank, hourly price, order count and the skill's free
 * weekdays joined into one string.
 */
package com.evnetix.quanyou.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.SDBaseAdapter;
import com.evnetix.quanyou.utils.ViewHolder;

import java.util.List;

/*
搜索用户的技能
 */
public class SearchUserInfoSkillAdapter extends SDBaseAdapter<UserInfoBean.SkillsBean> {
    //用户的id值
    private String userId="";

    public SearchUserInfoSkillAdapter(List<UserInfoBean.SkillsBean> listModel, Activity activity) {
        super(listModel, activity);
    }
    /**
     * userId is read when each row is bound, so it must be set before rows are drawn or the skill
     * image keys use the empty default.
     */
    public void setUserId(String userId){
        this.userId=userId;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, UserInfoBean.SkillsBean model) {
        // Inflates a new row only when no recycled view was passed in; otherwise the existing
        // views are filled again.
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_user_skill,parent,false);
        }
        SimpleDraweeView sdSkill= ViewHolder.get(convertView,R.id.sd_skill);

        TextView tvSkillName = ViewHolder.get(convertView,R.id.tv_skill_name);
         //段位
        TextView tvStagSkill =ViewHolder.get(convertView,R.id.tv_stag_skill);
         //价格
        TextView tvPriceTime = ViewHolder.get(convertView,R.id.tv_price_time);
         //空闲时间
        TextView tvStageTime = ViewHolder.get(convertView,R.id.tv_stage_time);

        TextView tvSkillNum=ViewHolder.get(convertView,R.id.tv_skill_num);
        if(model!=null){
            //设置数据
            //技能图片
            sdSkill.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createSkillKey(String.valueOf(model.getId()),userId)));
            //技能名称
            tvSkillName.setText(model.getCategoryName());
            //段位
            tvStagSkill.setText(model.getRank());

            // Appends the unit to the raw price, e.g. 30 becomes "30元/小时".
            tvPriceTime.setText(model.getPrice()+"元/小时");
            //接单次数
            tvSkillNum.setText("接单"+model.getOrderSum()+"次");
            //空闲时间
            List<UserInfoBean.SkillsBean.DateTimeBean> memTimes = model.getDateTime();
            // Each week value is followed by two spaces, trailing ones included, e.g. two entries
            // give "A  B  "; an empty list shows empty text.
            StringBuilder weekBuider=new StringBuilder();
            for(int i=0;i<memTimes.size();i++){
                weekBuider.append(memTimes.get(i).getWeek()).append("  ");
            }
            tvStageTime.setText(weekBuider.toString());
        }
        return convertView;
    }
}
