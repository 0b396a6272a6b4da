/*
 * Shows the message tab as three fixed rows: official notices (type 1), order messages (type 2)
 * and withdrawal messages (type 3). Each row shows its latest text, its time and an unread badge.
 * onResume reads the newest stored message and unread count for each type from the local database,
 * and a private ACTION_INFO_REFRESH broadcast carrying a PushInfoBean updates one row in place.
 * Tapping a row opens InfoTypeActivity for that type, marks that type read in the database and
 * sends a message-change broadcast. The refresh receiver is registered in initView and
 * unregistered in onDestroy.
 */
package com.evnetix.quanyou.info.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.seesion_logic.MessageChangeRecevier;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseFragment;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.DBManager;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.info.activity.InfoTypeActivity;
import com.evnetix.quanyou.info.presenter.InfoPresenter;
import com.evnetix.quanyou.info.view.IInfoView;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.TimeUtil;

public class InfoFragment extends BaseFragment<InfoPresenter> implements IInfoView,View.OnClickListener {
     /**
      * Action handled by InfoRefreshRecevier; the intent must carry a PushInfoBean under the
      * "bean" extra, or it is ignored.
      */
     public static final String ACTION_INFO_REFRESH="action.info.refresh";
     /**
      * Row views by prefix: off is type 1, order is type 2, no is type 3. They stay null until
      * onCreateView runs, and updateView returns early while any of them is null.
      */
     private TextView tv_off_mesg;
     private TextView tv_off_time;
     private TextView tv_order_mesg;
     private TextView tv_order_time;
     private TextView tv_no_mesg;
     private TextView tv_no_time;
     private DropFake drop_unread_order;
     private DropFake drop_unread_no;
     private DropFake drop_unread_off;
     /**
      * Created and registered at most once per fragment instance, because of the null check in
      * initView.
      */
     private InfoRefreshRecevier refreshRecevier;

    @Override
    protected InfoPresenter loadingPresenter() {
        return new InfoPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Turns off Umeng's automatic activity duration tracking, so this page is timed by the
        // onPageStart and onPageEnd calls in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        View v=view.findViewById(R.id.iv_head_left);
        v.setVisibility(View.GONE);
        TextView tv_head=(TextView)view.findViewById(R.id.tv_head_mid);
        tv_head.setText("消息");
        View head=view.findViewById(R.id.info_ll);
        // Top padding equal to the status bar height keeps the header from sitting under the
        // status bar.
        head.setPadding(0,AppUtil.getStatusBarHeight(getActivity()),0,0);
        initInfoView(view);
        // Skips registration when the view is recreated, so only one receiver exists until
        // onDestroy unregisters it.
        if (refreshRecevier==null){
            IntentFilter filter=new IntentFilter();
            filter.addAction(ACTION_INFO_REFRESH);
            refreshRecevier=new InfoRefreshRecevier();
            AppUtil.registerPrivateReceiver(getActivity(),refreshRecevier,filter);
        }
    }

    private void initInfoView(View view){
        initOfficalView(view);
        initOrderView(view);
        initNotifyView(view);
    }

    /**
     * Refreshes one row from the database. The unread count sets the badge text first. Then, if a
     * newest message exists, its own unread flag overrides the badge visibility, and its content
     * and time fill the row. Example: 3 unread plus a newest message with getUnRead() of 0 leaves
     * the badge text at "3" but hides the badge.
     */
    private void updateView(TextView tv_msg,TextView tv_time,int type,DropFake drop_fake){
        if (tv_msg==null||tv_time==null||drop_fake==null){
            return;
        }
        DBManager dbManager=new DBManager(getActivity());
        PushInfoBean bean=dbManager.getLast(type);
        dbManager=new DBManager(getActivity());
        int num=dbManager.getUnreadNum(type);
        if (num==0){
            drop_fake.setVisibility(View.GONE);
        }else {
            drop_fake.setVisibility(View.VISIBLE);
            drop_fake.setText(String.valueOf(num));
        }
        if (bean!=null){
            if (bean.getUnRead()==1){
                drop_fake.setVisibility(View.VISIBLE);
            }else {
                drop_fake.setVisibility(View.GONE);
            }
            tv_msg.setText(bean.getContent());
            tv_time.setText(AppUtil.getDateTimeString(String.valueOf(bean.getTime())));
        }
    }

    /**
     * Works like the four-argument version, but shows the message passed in from the broadcast
     * instead of loading the newest one; the unread count is still read from the database.
     */
    private void updateView(TextView tv_msg,TextView tv_time,int type,DropFake drop_fake,PushInfoBean bean){
        if (tv_msg==null||tv_time==null||drop_fake==null){
            return;
        }
        DBManager dbManager=new DBManager(getActivity());
        int num=dbManager.getUnreadNum(type);
        if (num==0){
            drop_fake.setVisibility(View.GONE);
        }else {
            drop_fake.setVisibility(View.VISIBLE);
            drop_fake.setText(String.valueOf(num));
        }
        if (bean!=null){
            if (bean.getUnRead()==1){
                drop_fake.setVisibility(View.VISIBLE);
            }else {
                drop_fake.setVisibility(View.GONE);
            }
            tv_msg.setText(bean.getContent());
            tv_time.setText(AppUtil.getDateTimeString(String.valueOf(bean.getTime())));
        }
    }

    private void initOfficalView(View view){
        View v_layout=view.findViewById(R.id.layout_offical);
        SimpleDraweeView img_head=(SimpleDraweeView)v_layout.findViewById(R.id.img_head);
        // Builds a res: URI with the drawable's resource id as its path, so the image view loads
        // the bundled resource.
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.chat_notice)).build();
        img_head.setImageURI(uri);
        TextView tv_nickname=(TextView)v_layout.findViewById(R.id.tv_nickname);
        tv_nickname.setText("官方公告");
        tv_off_mesg=(TextView)v_layout.findViewById(R.id.tv_message);
        tv_off_time=(TextView)v_layout.findViewById(R.id.tv_date_time);
        drop_unread_off=(DropFake)v_layout.findViewById(R.id.unread_number_tip);
        v_layout.setOnClickListener(this);
    }

    private void initOrderView(View view){
        View v_layout=view.findViewById(R.id.layout_system);
        SimpleDraweeView img_head=(SimpleDraweeView)v_layout.findViewById(R.id.img_head);
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.chat_order)).build();
        img_head.setImageURI(uri);
        TextView tv_nickname=(TextView)v_layout.findViewById(R.id.tv_nickname);
        tv_nickname.setText("订单消息");
        tv_order_mesg=(TextView)v_layout.findViewById(R.id.tv_message);
        tv_order_time=(TextView)v_layout.findViewById(R.id.tv_date_time);
        drop_unread_order=(DropFake)v_layout.findViewById(R.id.unread_number_tip);
        v_layout.setOnClickListener(this);
    }

    private void initNotifyView(View view){
        View v_layout=view.findViewById(R.id.layout_nofity);
        SimpleDraweeView img_head=(SimpleDraweeView)v_layout.findViewById(R.id.img_head);
        Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.mipmap.chat_coin)).build();
        img_head.setImageURI(uri);
        TextView tv_nickname=(TextView)v_layout.findViewById(R.id.tv_nickname);
        tv_nickname.setText("提现消息");
        tv_no_mesg=(TextView)v_layout.findViewById(R.id.tv_message);
        tv_no_time=(TextView)v_layout.findViewById(R.id.tv_date_time);
        drop_unread_no=(DropFake)v_layout.findViewById(R.id.unread_number_tip);
        v_layout.setOnClickListener(this);
    }



    /**
     * Formats infoTime (seconds) relative to sTime (seconds; 0 means now) as a clock time, 昨天, 前天
     * or a date. The elapsed whole hours choose a band. Comparing the two hours of day then
     * decides whether the message falls on an earlier calendar day within that band. Example:
     * sTime 09:00 and infoTime 22:00 the evening before give 11 hours, which is under 24. The hour
     * difference 9 - 22 is negative, so the result is 昨天.
     */
    protected String getStringFromTime(int sTime,int infoTime){
        if (sTime==0){
            sTime=(int)(System.currentTimeMillis()/1000);
        }
        // Integer division truncates to whole hours, e.g. 5399 seconds gives 1.
        int time=(sTime-infoTime)/3600;
        int infoHours=TimeUtil.getHour(infoTime*1000L);
        int sHours=TimeUtil.getHour(sTime*1000L);
        if (time<24){
            if (sHours-infoHours>=0){
                return TimeUtil.getTimeShort(infoTime*1000L);
            }else {
                return "昨天";
            }
        }else if (time<48){
            if (sHours-infoHours>0){
                return "昨天";
            }else {
                return "前天";
            }
        }else {
            if (sHours-infoHours>0){
                return "前天";
            }else {
               return TimeUtil.getStringFromTime1(infoTime*1000L);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("InfoPage");
        // Every row is reread on each resume, so read flags cleared by onClick before opening
        // InfoTypeActivity are shown on return.
        updateView(tv_off_mesg,tv_off_time,1,drop_unread_off);
        updateView(tv_order_mesg,tv_order_time,2,drop_unread_order);
        updateView(tv_no_mesg,tv_no_time,3,drop_unread_no);
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("InfoPage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshRecevier!=null){
            // Unregisters from the same activity that was passed to registerPrivateReceiver in
            // initView.
            getActivity().unregisterReceiver(refreshRecevier);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one type: official 1, order 2, withdrawal 3. That type is both opened
        // and marked read.
        DBManager dbManager=new DBManager(getActivity());
        switch (v.getId()){
            case R.id.layout_offical:
                InfoTypeActivity.jumpOffcialActivity(getActivity());
                dbManager.updateRead(1);
                break;
            case R.id.layout_system:
                InfoTypeActivity.jumpOrderInfoActivity(getActivity());
                dbManager.updateRead(2);
                break;
            case R.id.layout_nofity:
                InfoTypeActivity.jumpWithdrawActivity(getActivity());
                dbManager.updateRead(3);
                break;
        }
        // Runs for any click on this listener, after the read flags have been updated in the
        // database.
        MessageChangeRecevier.sendPushMessage(getActivity(),0);
    }

    /**
     * Routes the received bean to the row that matches its type, without rereading the newest
     * message from the database.
     */
    public class InfoRefreshRecevier extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_INFO_REFRESH.equals(intent.getAction())){
                PushInfoBean bean=(PushInfoBean)intent.getSerializableExtra("bean");
                if (bean!=null){
                    int type=bean.getType();
                if (type==1){
                    updateView(tv_off_mesg,tv_off_time,1,drop_unread_off,bean);
                }else if (type==2){
                    updateView(tv_order_mesg,tv_order_time,2,drop_unread_order,bean);
                }else {
                    updateView(tv_no_mesg,tv_no_time,3,drop_unread_no,bean);
                }
                }
            }
        }

    }

}
