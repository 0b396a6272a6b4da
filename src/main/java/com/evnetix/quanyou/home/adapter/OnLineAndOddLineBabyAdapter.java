/*
 * Shows one row per entry in the string list, inflating item_online_babay for each. The strings
 * are only counted: every row gets the same fixed avatar, nickname, gender, game, rank, price,
 * count and time texts.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.quanyou.R;

import java.util.List;

public class OnLineAndOddLineBabyAdapter extends RecyclerView.Adapter<OnLineAndOddLineBabyAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Only its size is read, as the row count; a null list makes getItemCount throw a
     * NullPointerException.
     */
    private List<String> mDatas;

    public OnLineAndOddLineBabyAdapter(List<String> datas, Context context) {
        this.mDatas = datas;
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_online_babay, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //设置数据
        holder.iv_baby_headimg.setImageResource(R.mipmap.ic_account);
        // Each bind overwrites all eight views, so a recycled holder never keeps content from
        // another position.
        holder.tv_onlinebaby_nickname.setText("昵称是什么呢？");
        holder.tv_onlinebaby_sex.setText("女");
        holder.tv_onlinebaby_gamename.setText("英雄联盟");
        holder.tv_stage.setText("王者1");
        holder.tv_onlinebaby_price.setText("119元/小时");
        // The price colour comes from the base_price_delete_text_color resource and is read
        // through the constructor's Context on every bind.
        holder.tv_onlinebaby_price.setTextColor(mContext.getResources().getColor(R.color.base_price_delete_text_color));
        holder.tv_onlinebaby_num.setText("20");
        holder.tv_onlinebaby_time.setText("50");
    }

    /**
     * 得到总行数 数据的条数
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the avatar and the seven text views once per holder, so binding reuses the stored
     * references instead of searching the view tree.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_baby_headimg;
        TextView tv_onlinebaby_nickname,tv_onlinebaby_sex,tv_stage,tv_onlinebaby_gamename,tv_onlinebaby_price,tv_onlinebaby_num,tv_onlinebaby_time;
        public MyViewHolder(View view) {
            super(view);
            iv_baby_headimg = (ImageView) view.findViewById(R.id.iv_baby_headimg);
            tv_onlinebaby_nickname= (TextView) view.findViewById(R.id.tv_onlinebaby_nickname);
            tv_onlinebaby_sex= (TextView) view.findViewById(R.id.tv_onlinebaby_sex);
            tv_stage= (TextView) view.findViewById(R.id.tv_stage);
            tv_onlinebaby_gamename= (TextView) view.findViewById(R.id.tv_onlinebaby_gamename);
            tv_onlinebaby_price= (TextView) view.findViewById(R.id.tv_onlinebaby_price);
            tv_onlinebaby_num= (TextView) view.findViewById(R.id.tv_onlinebaby_num);
            tv_onlinebaby_time= (TextView) view.findViewById(R.id.tv_onlinebaby_time);
        }
    }
}
