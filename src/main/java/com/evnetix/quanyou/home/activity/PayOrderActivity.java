/*
 * Shows an order passed in through the intent, then pays it through the Alipay SDK. findViews
 * reads the order bean, fills in the views and wires the click handlers. Tapping the pay button
 * calls selectALiPay, which asks the server for an order string. A worker thread hands that string
 * to PayTask, and mHandler receives the result back on the main thread, where it shows a toast and
 * may open PayOkActivity. regToWx registers a WeChat API handle at creation, and showSelected only
 * toggles the payment-method icons and FLAG.
 */
package com.evnetix.quanyou.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.AliPayBean;
import com.evnetix.quanyou.home.bean.zhifubaoOrderBean;
import com.evnetix.quanyou.home.presenter.PayOrderActivityPresenter;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.UiHelper;

import java.util.Map;

public class PayOrderActivity extends BaseActivity<PayOrderActivityPresenter> implements View.OnClickListener {

   private AliPayBean aliPayBean;
   private SimpleDraweeView ivPayOrderView;
   private ImageView ivPayWx;
   private ImageView ivPayZfb;
   /**
    * Order read from the "newBean" extra; findViews binds it and the success branch of mHandler
    * reads its order id again.
    */
   private zhifubaoOrderBean orderBean;
   private int orderId;
   private String orderNum;
   private ImageView parOrderView;
   private TextView payMoney;
   private TextView payPinLei;
   private TextView payTime;
   private ImageView payWX;
   private ImageView payZFB;
   private RelativeLayout relWx;
   private RelativeLayout relZfb;
   private SimpleDraweeView sdHead;
   private TextView tvNickName;
   private TextView tvPay;
   private TextView tvPayMoney;
   private TextView tvPayPinlei;
   private TextView tvPayTime;
   private TextView tvWx;
   @Override
   protected PayOrderActivityPresenter loadingPresenter() {
      return new PayOrderActivityPresenter();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_up_order);
      findViews();
      regToWx();
   }

   private void findViews() {
      initHeadTitle("支付订单");
      initLeftReturnArrImg(0);
      // If the extra is missing, orderBean stays null and all binding below is skipped, so tvPay
      // never gets a listener and no payment can start.
      orderBean = (zhifubaoOrderBean) getIntent().getSerializableExtra("newBean");
      if (null != orderBean) {
         orderId = orderBean.getOrderId();
         Log.e("tag","orderId======"+orderId);
      }

      sdHead = (SimpleDraweeView) findViewById(R.id.sd_head);
      tvNickName = (TextView) findViewById(R.id.tv_nick_name);
      ivPayOrderView = (SimpleDraweeView) findViewById(R.id.iv_pay_order_view);
      tvPayPinlei = (TextView) findViewById(R.id.tv_pay_pinlei);
      tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
      tvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
      relWx = (RelativeLayout) findViewById(R.id.rel_wx);
      tvWx = (TextView) findViewById(R.id.tv_wx);
      ivPayWx = (ImageView) findViewById(R.id.iv_pay_wx);
      relZfb = (RelativeLayout) findViewById(R.id.rel_zfb);
      ivPayZfb = (ImageView) findViewById(R.id.iv_pay_zfb);
      tvPay = (TextView) findViewById(R.id.tv_pay);

      relWx.setOnClickListener(this);
      relZfb.setOnClickListener(this);
      if (null!=orderBean){
         // Avatar URL: the baby user id becomes a string, ApiConfig turns it into a storage key,
         // and AliOssClient builds the picture URL from that key.
         sdHead.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey("" + orderBean.getBabyUserId())));
         tvNickName.setText(orderBean.getNickName());
         ivPayOrderView.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey("" + orderBean.getGameCgyId())));
         tvPayPinlei.setText(orderBean.getCategoryName());
         // Shows unit price times hours, e.g. single price 15 and hours 2 give "15*2小时".
         tvPayTime.setText(orderBean.getSiglePrice() + "*" + orderBean.getHours() + "小时");
         // body comes from a separate intent extra, not from the bean, and is sent unchanged as
         // the "body" request parameter.
         body = getIntent().getStringExtra("body");
         totalPrice = orderBean.getPrice();
         categoryName = orderBean.getCategoryName();
         orderNum = orderBean.getOrderNum();
         // totalPrice is an int, so a price of 30 shows "30元" here and "支付30元" on the pay button.
         tvPayMoney.setText(totalPrice+"元");

         tvPay.setText("支付"+totalPrice+"元");

         relWx.setOnClickListener(this);
         relZfb.setOnClickListener(this);
         // The Alipay row is disabled and its icon preselected, so taps on rel_zfb never reach
         // onClick and the Alipay choice stays shown.
         relZfb.setEnabled(false);
         ivPayZfb.setSelected(true);
         ivPayZfb.setEnabled(false);
         tvPay.setOnClickListener(this);
      }
   }

   public static final String APP_ID = "YOUR_WECHAT_APP_ID";
   private IWXAPI api;
   private String body;
   private int totalPrice;
   private String categoryName;
   /**
    * The third argument asks the WeChat SDK to check the app signature; APP_ID is used both to
    * create and to register the handle.
    */
   private void regToWx() {
      // 通过WXAPIFactory工厂，获取IWXAPI的实例
      api = WXAPIFactory.createWXAPI(this, APP_ID, true);
      // 将该app注册到微信
      api.registerApp(APP_ID);
   }

   private void initOclick() {
      tvPay.setOnClickListener(this);
      payWX.setOnClickListener(this);
      payZFB.setOnClickListener(this);
   }
   @Override
   public void onClick(View v) {
      // tv_pay only reaches this switch when orderBean was present, because its listener is set
      // inside that null check.
      switch (v.getId()){
         case R.id.rel_wx :
            showSelected(relWx);
            break;
         case R.id.rel_zfb :
            showSelected(relZfb);
            break;
         //点击支付跳转服务器进行支付
         case R.id.tv_pay :
               selectALiPay(orderNum);
            break;
      }
   }

   /**
    * checked and checkedzfb are separate toggles, one per row, and they never sync with each
    * other. FLAG starts at 2, which matches the preselected Alipay icon.
    */
   private boolean checked = true;
   private boolean checkedzfb = true;
   private int FLAG = 2;
   /**
    * Trace for the WeChat row: the first tap selects its icon, clears Alipay and sets FLAG=1 with
    * checked=false; the second tap clears it and sets FLAG=2 with checked=true.
    */
   public void showSelected(View view) {
      if (view.equals(relWx)){
         if (checked) {
            ivPayWx.setSelected(true);
            ivPayZfb.setSelected(false);
            FLAG = 1;
         } else {
            ivPayWx.setSelected(false);
            FLAG = 2;
         }
         checked = !checked;
      }else {
         if (checkedzfb) {
            ivPayZfb.setSelected(true);
            ivPayWx.setSelected(false);
            FLAG = 2;
         } else {
            ivPayZfb.setSelected(false);
            FLAG = 1;
         }
         checkedzfb = !checkedzfb;
      }
   }

   private static final int SDK_PAY_FLAG = 1;
   private static final int SDK_CHECK_FLAG = 2;
   private String alipayContent;
   @SuppressLint("HandlerLeak")
   private Handler mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         switch (msg.what) {
            case SDK_PAY_FLAG: {
               @SuppressWarnings("unchecked")
               PayResult payResult = new PayResult((Map<String, String>) msg.obj);
               /**
                * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                */
               payResult.getResult();// 同步返回需要验证的信息
               // The status string alone decides which of the three branches runs.
               String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                 if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e("tag","支付成功传值="+orderBean.getOrderId());
                 UiHelper.Toast(PayOrderActivity.this, "支付成功");
                    // PayOkActivity receives the order id as the "orderId" extra.
                    Intent intent = new Intent(PayOrderActivity.this,PayOkActivity.class);
                    intent.putExtra("orderId",orderBean.getOrderId());
                    startActivity(intent);
                 } else if (TextUtils.equals(resultStatus, "8000")) {
                 // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                 UiHelper.Toast(PayOrderActivity.this, "支付结果确认中");
                 } else {
                      // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                 UiHelper.Toast(PayOrderActivity.this, "支付失败");

                 }
               break;
            }
            default:
               break;
         }
      }
   };


//支付宝支付
   public void selectALiPay(final String orderNum) {
      // Asks the server, via the "user" endpoint, to create the Alipay order from the fields
      // stored in findViews.
      HttpPostAsyn async = new HttpPostAsyn("user");
      async.addParamters("action", "create_alipay_order");
      async.addParamters("body", body);
      async.addParamters("subject", categoryName);
      // The int is sent as text, e.g. 30 becomes "30".
      async.addParamters("totalAmount", totalPrice + "");
      async.addParamters("outtradeno", orderNum);
      async.addCallBack(new HttpCallBack() {
         @Override
         public void onResponse(Object object) {
            // The response is cast to String and passed as-is to payV2 as the order info.
            alipayContent = (String) object;
            Runnable payRunnable = new Runnable() {

               @Override
               public void run() {
                  // payV2 blocks until the user leaves the Alipay flow, so it runs on its own
                  // thread; true asks the SDK to show its loading view.
                  PayTask alipay = new PayTask(PayOrderActivity.this);
                  Map<String, String> result = alipay.payV2(alipayContent, true);
                  Message msg = new Message();
                  msg.what = SDK_PAY_FLAG;
                  msg.obj = result;
                  // The result map goes back through mHandler under SDK_PAY_FLAG, because the UI
                  // must not be touched from this thread.
                  mHandler.sendMessage(msg);
               }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
         }

         @Override
         public void onFailure(CustomizException e) {
         }

      });
      // The request is dispatched only after the callback is attached.
      OkHttpUtil.HttpAsyn(async);
   }

   @Override
   public void onResume() {
      super.onResume();
      // Umeng session tracking needs the onResume and onPause calls paired.
      MobclickAgent.onResume(this);
   }

   @Override
   public void onPause() {
      super.onPause();
      MobclickAgent.onPause(this);
   }
}
