/*
 * Customer-service screen with a single row that opens the phone dialer for a fixed service
 * number. On each tap the click handler checks the CALL_PHONE permission. If it is denied and
 * Android says a rationale should be shown, it shows a toast and opens this app's system settings
 * page; otherwise it requests the permission with request code 1. This handler opens the dialer
 * only when the permission is already held at the time of the tap.
 */
package com.evnetix.quanyou.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.utils.UiHelper;

public class QuanYouServiceActivity extends BaseActivity {

    private LinearLayout ll_call_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanyouservice);

        initHeadTitle("全游客服");
        initLeftReturnArrImg(0);

        ll_call_mobile = (LinearLayout)findViewById(R.id.ll_call_mobile);
        ll_call_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(QuanYouServiceActivity.this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {


                    //判断是否需要 向用户解释，为什么要申请该权限
                    if (ActivityCompat.shouldShowRequestPermissionRationale(QuanYouServiceActivity.this,
                            Manifest.permission.CALL_PHONE)) {
                        UiHelper.Toast(QuanYouServiceActivity.this, "请授权！");
                        //跳转到系统设置权限页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);

                    } else {
                        //申请权限
                        ActivityCompat.requestPermissions(QuanYouServiceActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                1);
                    }

                } else {
                    //有权限，直接拨号
                    String phoneNumber = "0000-00000000";
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentPhone);
                }
            }
        });

    }

    @Override
    protected BasePresenter loadingPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics onResume/onPause calls are paired across these two lifecycle methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
