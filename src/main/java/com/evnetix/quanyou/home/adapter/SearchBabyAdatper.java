/*
 * Lists skill providers from a search: each row shows a head image and a game-skill image built
 * from keys, last active time, order count, hourly price, nickname, a sex badge carrying the age,
 * and rank. change() replaces the whole list and redraws everything, while add() appends a page
 * and notifies only the inserted range. bindViewHolder() reads the same list, writing into views
 * that the holder found once in its constructor.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.SearchBabyBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchBabyAdatper extends BaseAdapter<SearchBabyAdatper.SearchBabyViewHolder> {

    /**
     * Holds the caller's list by reference when one is given, so change() and add() modify that
     * caller-owned list.
     */
    private List<SearchBabyBean> list;
    private Context context;
    private LayoutInflater inflater;


    public SearchBabyAdatper(List<SearchBabyBean> list, Context context) {
        super();
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /*
    更改数据源
     */
    public void change(List<SearchBabyBean> list) {
        // Passing this adapter's own list would empty it, because clear() runs before addAll().
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public SearchBabyBean getItem(int position){
        // Returns null for a position at or beyond the size instead of throwing.
        return position < list.size() ? list.get(position) : null;
    }

    /*
  加载更多
   */
    public void add(List<SearchBabyBean> list) {
        // Null or empty pages are ignored; with 10 rows and a page of 5, rows 10 to 14 are
        // reported as inserted.
        if (list != null && list.size() != 0) {
            // The start index must be taken before addAll, because it is the old size.
            int start = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    @Override
    public SearchBabyViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baby_skill, parent, false);
        return new SearchBabyViewHolder(view);
    }

    @Override
    public void bindViewHolder(SearchBabyViewHolder holder, int position) {
        SearchBabyBean bean = list.get(position);
        if(bean!=null){
            //用户头像
            holder.sdHead.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(bean.getUserId())));
            //活跃时间
            holder.tvAwayTime.setText(AppUtil.getTimeStamp(bean.getActivetime()));
            //接单次数
            holder.tvOrderNum.setText("接单"+bean.getOrderCount()+"次");
            //一小时价格
            holder.tvPrice.setText("￥"+bean.getPrice()+"/小时");
            //昵称
            holder.tvTitle.setText(bean.getNickName());
            //性别，年纪
            if("0".equals(bean.getSex())){//男
                // Only the string "0" counts as male; calling equals on the literal means a null
                // sex falls through to the female branch without an exception.
                holder.tv_sex.setBackgroundResource(R.drawable.shape_sex_bg_b);
                Drawable drawable=context.getResources().getDrawable(R.drawable.common_male);
                // setCompoundDrawables draws using the drawable's bounds, so they are set to its
                // minimum size first, or the icon would not appear.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.tv_sex.setCompoundDrawables(drawable,null,null,null);
            }else {//女
                holder.tv_sex.setBackgroundResource(R.drawable.shape_sex_bg_g);
                Drawable drawable=context.getResources().getDrawable(R.drawable.common_female);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.tv_sex.setCompoundDrawables(drawable,null,null,null);
            }
            // Shows the birthday text as the age, e.g. "25" becomes "25岁"; null or empty shows "0
            // 岁", which includes a space.
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                holder.tv_sex.setText(bean.getBirthday() + "岁");
            } else {
                holder.tv_sex.setText("0 岁");
            }
            //图片
            holder.img_rank.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(bean.getGameId())));
            //段位
            holder.tv_rank.setText(bean.getRank());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, found once through findViews() so that binding does not look them up
     * again.
     */
    public static class SearchBabyViewHolder extends BaseViewHolder{
        private SimpleDraweeView sdHead;
        private TextView tvTitle;
        private TextView tvPrice;
        private TextView tvOrderNum;
        private TextView tvAwayTime;
        private TextView tv_rank;
        private SimpleDraweeView img_rank;
        private TextView tv_sex;


        private void findViews(View view) {
            sdHead = (SimpleDraweeView) view.findViewById(R.id.sd_head);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvOrderNum = (TextView) view.findViewById(R.id.tv_order_num);
            tvAwayTime = (TextView) view.findViewById(R.id.tv_away_time);
            img_rank = (SimpleDraweeView) view.findViewById(R.id.img_rank);
            tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        }

        public SearchBabyViewHolder(View itemView) {
            super(itemView);
            findViews(itemView);
        }

    }
}
