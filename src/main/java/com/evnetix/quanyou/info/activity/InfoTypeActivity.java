/*
 * Lists stored push messages of one type (1 official, 2 order, 3 withdrawal), chosen by the static
 * jump methods through the "type" and "title" extras. onCreate finds the RecyclerView and then
 * calls initData, which sets the title and starts a thread that requests the server time. The
 * parsed reply, or the device clock if the request fails, goes to initRecyView. initRecyView
 * queries the database for that type and time and installs the matching adapter.
 */
package com.evnetix.quanyou.info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.DBManager;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.info.adapter.InfoBaseAdapter;
import com.evnetix.quanyou.info.adapter.MoneyNotifyAdapter;
import com.evnetix.quanyou.info.adapter.OffcialNotifyAdapter;
import com.evnetix.quanyou.info.adapter.OrderNotifyAdapter;

import java.util.List;

public class InfoTypeActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private InfoBaseAdapter adapter;
    /**
     * Message type from the intent, defaulting to 1; initRecyView uses it to choose both the query
     * and the adapter.
     */
    private int type;

    @Override
    protected BasePresenter loadingPresenter() {
        // Returns null because this screen uses no presenter; it calls DBManager and the HTTP
        // helper directly.
        return null;
    }

    public static void jumpWithdrawActivity(Activity activity){
        jumpActivity(activity,3,"提现消息");
    }

    public static void jumpOrderInfoActivity(Activity activity){
        jumpActivity(activity,2,"订单消息");
    }

    public static void jumpOffcialActivity(Activity activity){
        jumpActivity(activity,1,"官方公告");
    }

    private static void jumpActivity(Activity activity,int type,String title){
        Intent intent=new Intent();
        intent.setClass(activity,InfoTypeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    private void initData(){
        Intent intent=getIntent();
        String title=intent.getStringExtra("title");
        initHeadTitle(title);
        // A missing extra falls back to official notices (1).
        type=intent.getIntExtra("type",1);
        getServerTime(type);
    }

    private void getServerTime(final int type){
         Thread thread=new Thread(){

             @Override
             public void run() {
                 // Request to the "user" endpoint with action systime_get; the reply is parsed as
                 // the server time in whole seconds.
                 HttpPostAsyn httpPostAsyn=new HttpPostAsyn("user");
                 httpPostAsyn.addParamters("action","systime_get");
                 httpPostAsyn.addCallBack(new HttpCallBack() {
                     @Override
                     public void onFailure(CustomizException e) {
                         // If the request fails, the device time in seconds is used instead, in
                         // the same unit as the server reply.
                         initRecyView((int)(System.currentTimeMillis()/1000));
                     }

                     @Override
                     public void onResponse(Object object) {
                        // If the reply is not a parsable integer string, time stays 0 and that 0
                        // is passed on to the query.
                        int time=0;
                         try{
                             String timeStr = (String)object;
                             time=Integer.parseInt(timeStr);
                         }catch (Exception e){
                         }
                        initRecyView(time);
                     }
                 });
                 OkHttpUtil.HttpAsyn(httpPostAsyn);
             }
         };
         thread.start();

    }

    /**
     * sTime is in seconds. The adapter is picked by type, and any type other than 1 or 2 gets the
     * withdrawal adapter.
     */
    private void initRecyView(int sTime){
      DBManager dbManager=new DBManager(this);
      List<PushInfoBean> msgList=dbManager.query(type,sTime);
      if (type==1){
          adapter=new OffcialNotifyAdapter(msgList,this);
      }else if (type==2){
          adapter=new OrderNotifyAdapter(msgList,this);
      }else {
          adapter=new MoneyNotifyAdapter(msgList,this);
      }
      recyclerView.setLayoutManager(new LinearLayoutManager(this));
      recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneynotify);
        initLeftReturnArrImg(0);
        recyclerView=(RecyclerView)findViewById(R.id.lr_notify);
        // Must run after recyclerView is assigned, because initRecyView sets its layout manager
        // and adapter.
        initData();

    }



}
