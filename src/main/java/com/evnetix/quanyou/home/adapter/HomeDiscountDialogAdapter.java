/*
 * Fills the rows of a discount-coupon dialog list through SDBaseAdapter's getItemView hook, using
 * the ListView-style convertView reuse pattern. Each row shows a type label chosen from the
 * numeric type, an end date, the coupon name and a bulleted description. The inflater used here is
 * mInflater, inherited from SDBaseAdapter.
 */
package com.evnetix.quanyou.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.HomeDiscountBean;
import com.evnetix.quanyou.utils.SDBaseAdapter;
import com.evnetix.quanyou.utils.TimeUtil;
import com.evnetix.quanyou.utils.ViewHolder;

import java.util.List;

public class HomeDiscountDialogAdapter extends SDBaseAdapter<HomeDiscountBean> {

    private List<HomeDiscountBean> list;
    private LayoutInflater inflater;

    public HomeDiscountDialogAdapter
            (List<HomeDiscountBean> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public View getItemView
            (int position, View convertView, ViewGroup parent, HomeDiscountBean model) {
        // A new row is inflated only when there is no recycled view to reuse. Otherwise the
        // existing view's fields are overwritten below.
        if(convertView==null){
            convertView=mInflater.inflate(R.layout.item_home_discount_dialog,parent,false);
        }
        TextView tvCashCoupons = ViewHolder.get(convertView, R.id.tv_cash_coupons);
        TextView tvEffTime = ViewHolder.get(convertView, R.id.tv_eff_time);
        TextView tvDetailTicket = ViewHolder.get(convertView, R.id.tv_detail_ticket);
        TextView tvDescibe=ViewHolder.get(convertView,R.id.tv_descibe);
        ImageView imageView = ViewHolder.get(convertView, R.id.img_icon);
        if(model!=null){
            String type;
            // Types 0 to 2 map to fixed labels, and any other value shows the cash-coupon label.
            int typeNo = model.getType();
            if (typeNo == 0) {
                type = "实物券";
            } else if (typeNo == 1) {
                type = "网费";
            } else if (typeNo == 2) {
                type = "折扣券";
            } else {
                type = "现金券";
            }
            tvCashCoupons.setText(type);
            tvEffTime.setText(TimeUtil.StringToFomart(model.getEndTime()*1000L));
            // Puts a bullet before the first line and after every newline. For example, "a\nb"
            // becomes "• a\n• b".
            String describe="\u2022 "+model.getDescribe();
            describe = describe.replaceAll("\n", "\n\u2022 ");
            tvDescibe.setText(describe);
            tvDetailTicket.setText(model.getName());
        }
        return convertView;
    }
}
