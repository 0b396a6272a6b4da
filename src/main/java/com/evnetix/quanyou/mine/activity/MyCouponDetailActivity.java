/*
 * Shows one coupon's details. A caller opens the screen with jumpAcitivity, which stores the
 * coupon in the intent under "bean". onCreate then builds the views, and loadData reads the same
 * key back to fill the title and the text fields.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.utils.TimeUtil;

public class MyCouponDetailActivity extends BaseActivity {
    private TextView tvName;
    private TextView tvCouponCode;
    private TextView tvDescibe;
    private TextView tvEffTime;

    /**
     * 查找控件
     */
    private void findViews() {
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCouponCode = (TextView) findViewById(R.id.tv_coupon_code);
        tvDescibe = (TextView) findViewById(R.id.tv_descibe);
        tvEffTime = (TextView) findViewById(R.id.tv_eff_time);
    }

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    /**
     * 跳转界面
     * @param activity
     * @param bean
     */
    public static void jumpAcitivity(Activity activity, CouponBean bean){
        Intent intent=new Intent();
        intent.setClass(activity,MyCouponDetailActivity.class);
        intent.putExtra("bean",bean);
        activity.startActivity(intent);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The key must match the one jumpAcitivity writes. If no coupon came with the intent, the
        // fields keep their layout text and no title is set.
        CouponBean bean= (CouponBean) getIntent().getSerializableExtra("bean");
        if(bean!=null){
            int type=bean.getType();
            String typeName="";
            // Types 0, 1 and 2 each get their own title. Any other value, negative or above 2,
            // falls through to the cash coupon title.
            if(type==0){
                typeName="实物券";
            }else if(type==1){
                typeName="网费";
            }else if(type==2){
                typeName="折扣券";
            }else{
                typeName="现金券";
            }
            initHeadTitle(typeName);
            tvCouponCode.setText(bean.getCode());
            tvDescibe.setText(bean.getDescribe());
            // The end time is multiplied by 1000L, so the product is a long and cannot overflow
            // int. A value of 1 reaches StringToFomart as 1000.
            tvEffTime.setText("有效期至 "+ TimeUtil.StringToFomart(bean.getEndTime()*1000L));
            tvName.setText(bean.getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        initLeftReturnArrImg(0);
        // findViews must run after setContentView and before loadData, or the TextView fields
        // would still be null when loadData writes to them.
        findViews();
        loadData();
    }
}
