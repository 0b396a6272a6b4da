package com.evnetix.quanyou.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 网页：显示给定的地址和标题
 */
public class BannerInfoActivity extends BaseActivity {

    public static void jumpToBannerInfoActivity(Activity activity, String url, String title, String summary) {
        Intent intent = new Intent(activity, BannerInfoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannerinfo);
        initHeadTitle(getIntent().getStringExtra("title"));
        initLeftReturnArrImg(0);
        WebView webView = (WebView) findViewById(R.id.wv_banner);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
