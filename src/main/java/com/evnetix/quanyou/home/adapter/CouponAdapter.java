/*
 * Lists coupons under one leading row that uses a separate layout, which shifts every coupon row
 * down by one. getItemViewType gives position 0 the TYPE_NO layout and every later position
 * TYPE_HAVE, and the coupon for adapter position p is list index p - 1. A spending limit,
 * limiMoney, is checked two ways against each coupon's own limit. bindViewHolder greys out rows
 * above it, and getCouponBean refuses to hand those coupons out.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter<BaseAdapter.BaseViewHolder> {
    private List<CouponBean> list;
    private LayoutInflater inflater;
    private static final int TYPE_NO = 0;
    private static final int TYPE_HAVE = 1;
    /**
     * Limit compared against each coupon's getLimitMoney. It keeps this initial value until
     * setLimitMoney is called.
     */
    private int limiMoney=1073741823;

    public CouponAdapter(Context context){
        inflater = LayoutInflater.from(context);
        list=new ArrayList<>();
    }

    /**
     * Negative values are ignored and the previous limit is kept.
     */
    public void setLimitMoney(int limiMoney) {
        if (limiMoney >= 0) {
            this.limiMoney = limiMoney;
        }
    }

    /**
     * Appends and redraws everything, because the row count may jump from 0 to n + 1 when the
     * header row first appears.
     */
    public void addList(List<CouponBean> list){
        if(list!=null){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Takes an adapter position, so it must be 1 or more. It returns null when the coupon's limit
     * exceeds limiMoney. For example, with limiMoney 50, a coupon limited to 100 yields null,
     * while one limited to 30 is returned.
     */
    public CouponBean getCouponBean(int position) {
        CouponBean bean = null;
        bean = list.get(position - 1);
        if (bean != null) {
            if (bean.getLimitMoney() > limiMoney) {
               bean=null;
            }
        }
        return bean;
    }
    @Override
    public BaseViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        if(viewType==TYPE_NO){
            View view = inflater.inflate(R.layout.item_coupon_no, parent, false);
            viewHolder = new BaseViewHolder(view);
        }else{
            View view=inflater.inflate(R.layout.item_coupon_have,parent,false);
            viewHolder=new CouponViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position) {
        // The header row's holder is not a CouponViewHolder, so it receives no data here.
        if(holder instanceof CouponAdapter.CouponViewHolder) {
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            CouponBean bean = list.get(position - 1);
            if (bean != null) {
                String type;
                // Types 0 to 2 have their own label. Every other value, 3 included, is labelled as
                // a cash coupon.
                int typeNo = bean.getType();
                if (typeNo == 0) {
                    type = "实物券";
                } else if (typeNo == 1) {
                    type = "网费券";
                } else if (typeNo == 2) {
                    type = "折扣券";
                } else {
                    type = "现金券";
                }
                viewHolder.tv_cash_coupons.setText(type);//优惠券类型

                viewHolder.tv_real_money.setText(bean.getMoney() + "");//优惠额度
                // tv_content is set only for type 3. Other types show no condition.
                if (typeNo == 3) {
                    viewHolder.tv_content.setText("满" + bean.getLimitMoney() + "送" +
                            bean.getMoney());//使用条件
                } else {
                    viewHolder.tv_content.setText("");
                }
                // The end time is multiplied by 1000 in long arithmetic before formatting, so a
                // large int value cannot overflow.
                viewHolder.tv_eff_time.setText("有效期至 " + TimeUtil.StringToFomart(bean.getEndTime() * 1000L));//到期时间
                // Same rule as getCouponBean: rows whose limit is above limiMoney are greyed with
                // a translucent black; the others get the layout's text colour back.
                if(bean.getLimitMoney()>limiMoney){
                    viewHolder.tv_cash_coupons.setTextColor(Color.parseColor("#3B000000"));
                    viewHolder.tv_real_money.setTextColor(Color.parseColor("#3B000000"));
                    viewHolder.tv_content.setTextColor(Color.parseColor("#3B000000"));
                    viewHolder.tv_eff_time.setTextColor(Color.parseColor("#3B000000"));
                    viewHolder.tv_money_flag.setTextColor(Color.parseColor("#3B000000"));
                } else {
                    // Resetting is required because a recycled holder may still carry the grey
                    // from a row bound earlier.
                    int color = viewHolder.itemView.getResources().getColor(R.color.base_main_text_color);
                    viewHolder.tv_cash_coupons.setTextColor(color);
                    viewHolder.tv_real_money.setTextColor(color);
                    viewHolder.tv_content.setTextColor(color);
                    viewHolder.tv_eff_time.setTextColor(color);
                    viewHolder.tv_money_flag.setTextColor(color);
                }
            }
        }
    }
    
    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return TYPE_NO;
        }else{
            return TYPE_HAVE;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the header. Three coupons give 4 rows: the
        // header at 0, then the coupons at positions 1 to 3, which map to list indices 0 to 2.
        return list.size()==0?0:list.size()+1;
    }

    class CouponViewHolder extends BaseViewHolder {
         TextView tv_eff_time, tv_cash_coupons, tv_real_money,tv_content,tv_money_flag;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tv_eff_time = itemView.findViewById(R.id.tv_eff_time);
            tv_cash_coupons = itemView.findViewById(R.id.tv_cash_coupons);
            tv_real_money = itemView.findViewById(R.id.tv_real_money);
            tv_content=itemView.findViewById(R.id.tv_content);
            tv_money_flag=itemView.findViewById(R.id.tv_money_flag);
        }
    }
}
