/*
 * Shows a paid order's summary. onCreate reads the int orderId extra and asks the presenter for
 * that order's details. getDetail then fills the category, start time with hours, and price views
 * from the result. The presenter can also read a separate order-number string extra through
 * getOrderNum. The confirm button hands off to the application's removeActivity3, and the cancel
 * dialog asks the presenter to cancel the same orderId.
 */
package com.evnetix.quanyou.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.MainActivity;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.PayOkBean;
import com.evnetix.quanyou.home.presenter.PayOkPresenter;
import com.evnetix.quanyou.home.view.IPayOkView;
import com.evnetix.quanyou.utils.TimeUtil;

/**
 * 支付成功页面
 */
public class PayOkActivity extends BaseActivity<PayOkPresenter> implements View.OnClickListener,IPayOkView {

    private TextView jiedan;

    private TextView pinlei_name;

    private TextView realTime;

    private TextView payMoney;

    private Button pay_ok;

    /**
     * Order id from the Intent, or 0 when the extra is absent. It is sent as text for both the
     * detail request and the cancel request.
     */
    private int orderId ;

    private int statu ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        orderId = getIntent().getIntExtra("orderId",0);
        // Issued before intView binds the text views that getDetail writes to.
        getPresenter().getOrderNum(orderId+"",this);
        intView();
        initData();
        this.initLeftReturnArrImg(0);
    }

    private void intView() {
        jiedan = (TextView) findViewById(R.id.tv_jiedan);
        pinlei_name = (TextView) findViewById(R.id.tv_pinlei_name);
        realTime = (TextView) findViewById(R.id.tv_realtime);
        payMoney = (TextView) findViewById(R.id.tv_paymoney);
        pay_ok = (Button) findViewById(R.id.btn_pay_ok);
    }

    private void initData() {
        this.initHeadTitle("已支付");
        pay_ok.setOnClickListener(this);
    }

    @Override
    protected PayOkPresenter loadingPresenter() {
        return new PayOkPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow starts MainActivity with a new Intent and then finishes this screen.
            case R.id.iv_head_left:
                Intent intent = new Intent(PayOkActivity.this, MainActivity.class);
                startActivity(intent);
                this.finish();
                break;
            case R.id.btn_pay_ok:
                MainApplication.getIntance().removeActivity3();
                break;

            default:
                break;
        }
    }

    /**
     * 取消订单对话框
     */
    public void showCancleDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setCancelable(true);
        builder.setMessage("确定取消订单？");

        // Confirm sends the cancel request for orderId and then closes the dialog; the negative
        // button only closes it.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
               getPresenter().cancleOrder(orderId+"",PayOkActivity.this);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void getDetail(PayOkBean results) {
        if (results != null){
            // The order status is stored from the result, and the other fields are copied into the
            // text views below.
            statu = results.getStatu();
            jiedan.setText("请耐心等待宝贝接单");
            // Shows the start time formatted by TimeUtil, two spaces, then the hours; 3 hours ends
            // the text with "  3小时".
            realTime.setText(TimeUtil.getDateToString(results.getBeginTime())+"  "+results.getHours()+"小时");
            payMoney.setText(results.getPrice()+"元");
            pinlei_name.setText(results.getCategoryName());
        }
    }

    @Override
    public String getOrderNum() {
        // The order number comes from the string extra "ordernum", which is separate from the int
        // orderId.
        return getIntent().getStringExtra("ordernum");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
