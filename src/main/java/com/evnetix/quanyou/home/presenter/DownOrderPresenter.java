/*
 * Presenter for the order-placing screen. It fetches order detail and coupons, and turns the
 * view's day, hour and minute picks into second timestamps, minute offsets and a price. sumbitBtn
 * reads every field from the view into a DownOrderBean, sets the end time to the begin time plus
 * the chosen hours, and on success opens PayOrderActivity with the returned order. Results go back
 * through softBaseView, and the annotation names DownOrderModel as the model class.
 */
package com.evnetix.quanyou.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.activity.PayOrderActivity;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.home.bean.CouponBeanList;
import com.evnetix.quanyou.home.bean.DownOrderBean;
import com.evnetix.quanyou.home.bean.GodDownOrderBean;
import com.evnetix.quanyou.home.bean.zhifubaoOrderBean;
import com.evnetix.quanyou.home.model.DownOrderModel;
import com.evnetix.quanyou.home.model.IDownOrderModel;
import com.evnetix.quanyou.home.view.IDownOrderView;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.TimeUtil;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.wheel.OrderTimeBean;

import java.util.List;

@PresenterLinkModel(createClass = DownOrderModel.class)
public class DownOrderPresenter extends BasePresenter<IDownOrderView, IDownOrderModel>   {

    /**
     * On failure the error message is toasted and the activity is finished, so the screen closes
     * instead of staying empty. On success the result is cast to GodDownOrderBean, logged and
     * handed to the view.
     */
    public void getDatailDetail(final Activity activity, String id){
        getModel().loadData(id, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                UiHelper.Toast(activity,e.getErrorMsg());
                activity.finish();
            }

            @Override
            public void onResponse(Object object) {
                GodDownOrderBean bean= (GodDownOrderBean) object;
                Log.i("GodDownOrderBean",bean.toString());
                softBaseView.get().loadData(bean);
            }
        });
    }


    /**
     * Builds a start time in seconds from the picker indexes. dIndex is days ahead, hIndex is an
     * hour of the day and sMints is extra minutes. Example: at 14:xx with d=1, h=9 and sMints=30,
     * hourOffset is 24+(9-14)=19, so the result is now+70200 seconds and the current minutes are
     * kept.
     */
    private long createBeginTime(OrderTimeBean timeBean){
        //获取当前时间;
        long currentTime=System.currentTimeMillis()/1000;
        //获取当前小时
        int currentHour=0;
        try {
            // If getHour throws, currentHour stays 0 and the offset is taken as if it were
            // midnight.
            currentHour=TimeUtil.getHour(System.currentTimeMillis());
        }catch (Exception e){

        }
        int d=timeBean.getdIndex(); //选择几天
        int h=timeBean.gethIndex();  //选择的小时
        if (!(d==0&&h==0)){
           //选择的不是当前时间
            int hourOffset=d*24+(h-currentHour);
            currentTime=currentTime+(hourOffset)*60*60+timeBean.getsMints()*60;
        }
        return currentTime;
    }


    /**
     * 获取优惠卷
     */
    public void loadCoupon(){
        // The request is built directly rather than through the model. The callback is attached
        // before OkHttpUtil.HttpAsyn sends it with CouponBeanList as the parse type, and a null
        // list leaves the view's coupons unchanged.
        HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
        httpPostAsyn.addParamters("action","coupon_cash_list");
        httpPostAsyn.addCallBack(new HttpCallBack() {

            @Override
            public void onFailure(CustomizException e) throws Exception {

            }

            @Override
            public void onResponse(Object object) throws Exception {
                CouponBeanList couponBeanList= (CouponBeanList) object;
               if (couponBeanList!=null){
                   List<CouponBean> couponBeen=couponBeanList.getData();
                   softBaseView.get().loadCouponList(couponBeen);
               }
            }
        });
        OkHttpUtil.HttpAsyn(httpPostAsyn,CouponBeanList.class);
    }

    /**
     * Adds the chosen hours to a start time in seconds. Both parses share one try, so a bad tim
     * leaves sTime 0 and day 1, and a bad timeStamp alone leaves day 1. Example: "1000" and "3"
     * give 1000+3*3600 = "11800".
     */
    private String createEndTime(String tim,String timeStamp){
         long sTime=0;
        int day=1;
        try {
            sTime=Long.parseLong(tim);
            day=Integer.parseInt(timeStamp);
        }catch (Exception e){

        }
        return (sTime+day*60*60)+"";
    }
    /**
     * 提交订单
     */
    public void sumbitBtn(final Activity activity){
        // The order time string is used both as beginTime and as the base for endTime. grantId is
        // set only when a coupon is picked.
        final DownOrderBean downOrderBean=new DownOrderBean();
        downOrderBean.setDescribe(softBaseView.get().getDescrible());
        downOrderBean.setPrice(String.valueOf(softBaseView.get().getPrice()));
        downOrderBean.setGameCgyId(softBaseView.get().getTypeId());
        downOrderBean.setCategoryName(softBaseView.get().getGameName());
        String timeBean= softBaseView.get().getOrderTime();
        //开始时间
        downOrderBean.setBeginTime(timeBean+"");
        downOrderBean.setBabyUserId(softBaseView.get().getBabyUserId());
        downOrderBean.setEndTime(createEndTime(timeBean,softBaseView.get().getSlectHour()+""));
        downOrderBean.setHours(softBaseView.get().getSlectHour()+"");
        downOrderBean.setUnitPrice(String.valueOf(softBaseView.get().getSinglePrice()));
        CouponBean couponBean=softBaseView.get().getCoupon();
        if (couponBean!=null){
            downOrderBean.setGrantId(String.valueOf(couponBean.getGrantId()));
        }

            getModel().sumbitBtn(downOrderBean, new HttpCallBack() {

                @Override
                public void onFailure(CustomizException e) {

                }

                @Override
                public void onResponse(Object object) {

                    zhifubaoOrderBean orderBean= (zhifubaoOrderBean) object;
                    // A null result does nothing. Otherwise the view's unit price is copied onto
                    // the order, which is then passed as "newBean" with the description as "body".
                    if (orderBean!=null){
                        orderBean.getOrderNum();
                        orderBean.setSiglePrice(softBaseView.get().getSinglePrice());
                        Intent intent=new Intent(activity,PayOrderActivity.class);
                        intent.putExtra("newBean",orderBean);
                        intent.putExtra("body",softBaseView.get().getDescrible());
                        activity.startActivity(intent);
                    }
                }
            });

    }

    /**
     * Caps the description at 50 characters. Up to 50, the text and length go to the view. Beyond
     * that only the last character is dropped, so 51 become 50 but 60 become 59.
     */
    public void TextLengthChange(String charSequence ,EditText editText){
        int length=charSequence.length();
        if (length<=50){
            softBaseView.get().TextChanged(charSequence,length);
        }else {
            editText.setText(charSequence.substring(0,charSequence.length()-1));
        }
    }



    /**
     * The response object is not read; it only triggers the time calculation. For the 0,0 "now"
     * pick the stamp moves 900 seconds ahead, and mintsSamp and StringToFomart1 get the shifted
     * stamp.
     */
    public void getCurrentTime(final OrderTimeBean bean){
        getModel().getCurrentTime(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                String stamp=String.valueOf(System.currentTimeMillis()/1000);
                boolean isNow=false;
                if (bean.getdIndex()==0&&bean.gethIndex()==0){
                    isNow=true;
                    long no=Long.parseLong(stamp)+15*60;
                    stamp=String.valueOf(no);
                }

                softBaseView.get().loadSelectTime(TimeUtil.StringToFomart1(stamp,mintsSamp(bean, stamp),isNow));
            }
        });
    }



    /**
     * Returns the pick as minutes from now. On the same day hIndex counts hours ahead and sMints
     * counts quarter hours, so h=3 and sMints=2 give 210, and 0,0 gives 15.
     */
    private int mintsSamp(OrderTimeBean bean,String stamp){
        int mints=0;
        if (bean.getdIndex()==0){
            //当天
           if (bean.gethIndex()==0){
               //现在
               mints=15;
           }else {
               mints= bean.gethIndex()*60 + bean.getsMints()*15;
           }
        }else {
            long current=0;
            try {
              current=Long.parseLong(stamp);
            }catch (Exception e){
            }
           int currentHour=TimeUtil.getHour(current*1000);
            // On later days hIndex is an hour of that day. Example: d=1, current hour 20, h=2 and
            // sMints=1 give 0+(24-20+2)*60+15 = 375. A bad stamp parses as 0.
            mints=(bean.getdIndex()-1)*24*60+(24-currentHour+bean.gethIndex())*60+bean.getsMints()*15;
        }
        return mints;
    }


    /**
     * The result is truncated to int, so 3 hours at 12.5 shows 37. A blank, non-numeric or null
     * str is caught and gives 0.
     */
    public void selectPrice(double price,String str){
        int hours=0;
        try {
            hours=Integer.parseInt(str.trim());
        }catch (Exception e){

        }

        int money= (int) (hours*price);
        softBaseView.get().priceChange(String.valueOf(money));
    }

}
