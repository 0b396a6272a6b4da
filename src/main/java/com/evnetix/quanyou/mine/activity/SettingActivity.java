/*
 * Runs the settings screen. onCreate binds the rows, shows the cache size and version name,
 * registers click handlers, and writes 0 under "isOpen" in preferences. onClick switches on the
 * view id to open other screens, launch the store rating page, or confirm cache clearing or logout
 * in dialogs. Logout sends a "loginout" request. Only when a response arrives does it delete the
 * token, remove the main activity, log out of IM, open the login screen and finish.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.im.IMClient;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.DataCleanManager;
import com.evnetix.quanyou.utils.PackageUtils;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView tvChangePsd;// 修改密码
	private TextView tvTipmsg;// 消息提醒
	private TextView tvClearcache;// 清除缓存
	private TextView tvExit;// 退出
	private Context context;
	private TextView tv_clear;
	private String dataCach;
	/**
	 * 给我们评分
	 */
	private TextView tv_put_score;
	/**
	 * 意见反馈
	 */
	private TextView tv_pd_feedback;
	/**
	 * 获取版本号
	 */
	private TextView tv_getVision_code;
	/**
	 * 关于优优
	 */
	private TextView tv_aboutuu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		
		setContentView(R.layout.activity_setting);
		tvChangePsd = (TextView) findViewById(R.id.tv_change_psd);
		tvTipmsg = (TextView) findViewById(R.id.tv_tipmsg);
		tvClearcache = (TextView) findViewById(R.id.tv_clearcache);
		tvExit = (TextView) findViewById(R.id.tv_exit);
		tv_clear = (TextView) findViewById(R.id.tv_clear);
		tv_put_score= (TextView) findViewById(R.id.tv_put_score);
		tv_pd_feedback= (TextView) findViewById(R.id.tv_pd_feedback);
		tv_getVision_code= (TextView) findViewById(R.id.tv_getVision_code);
		tv_aboutuu= (TextView) findViewById(R.id.tv_aboutuu);
		
		initHeadTitle("设置");
		
		initLeftReturnArrImg(0);
		try {
			// If this throws, the exception is only printed and the size label keeps its layout
			// text.
			dataCach = DataCleanManager.getTotalCacheSize(getApplicationContext());
			tv_clear.setText(dataCach);// 显示缓存大小
		} catch (Exception e) {
			e.printStackTrace();
		}
		tvChangePsd.setOnClickListener(this);
		tvTipmsg.setOnClickListener(this);
		tv_put_score.setOnClickListener(this);
		tv_pd_feedback.setOnClickListener(this);
		tv_aboutuu.setOnClickListener(this);
		findViewById(R.id.tv_change_mobile).setOnClickListener(this);
		tv_getVision_code.setText(PackageUtils.getVersionName(context));
		// Drops the last character of the size text, so the comparison below sees the text without
		// its final character.
		String newdataCach = dataCach.substring(0, dataCach.length() - 1);
		tvExit.setOnClickListener(this);
		// compareTo compares strings by character, not by number. "0.0" against "0.0" gives 0, so
		// the row gets no listener, while "1.2" sorts after it and does. The listener is set only
		// here, so after clearing the row stays clickable until the activity is created again.
		if (newdataCach.compareTo("0.0") > 0) { // 有缓存时才允许点击清除
			tvClearcache.setOnClickListener(this);
		}
		try {
			// putIng can throw CustomizException, which is only printed and does not stop the
			// screen from opening.
			PreferencesUtil.getInstance().putIng("isOpen", 0);
		} catch (CustomizException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_change_psd: // 修改密码
				Intent intent = new Intent(this, ChangePasswordActivity.class);
				startActivity(intent);
				break;
			case R.id.tv_change_mobile: // 更换手机号
				startActivity(new Intent(this, ChangeMobileActivity.class));
				break;
			case R.id.tv_tipmsg: // 消息设置
				Intent intent2 = new Intent(this, NotificationActivity.class);
				startActivity(intent2);
				break;
			case R.id.tv_put_score:
				//给我们评分
				Uri uri = Uri.parse("market://details?id=" +getApplicationContext().getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					UiHelper.Toast(this,"尚未上线");
				}
				break;
			case R.id.tv_pd_feedback:
				//意见反馈
				Intent intent1 = new Intent(this, FeedBackActivity.class);
				startActivity(intent1);
				break;
			case R.id.tv_clearcache: // 清除缓存
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setMessage("确定清除缓存？");
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The label is set to "0MB" directly and not measured again after the
						// clean.
						tv_clear.setText("0MB");
						DataCleanManager.cleanApplicationData(getApplicationContext());
						
						dialog.dismiss();
					}
				});
				builder.create().show();
				
				break;
			case R.id.tv_aboutuu:
				//关于优优
				startActivity(new Intent(this,AboutUUActivity.class));
				break;
			case R.id.tv_exit: // 退出
				new AlertDialog.Builder(this).setMessage("确定退出?").setCancelable(true).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Builds an asynchronous POST to "user" with action "loginout". Nothing is
						// sent until OkHttpUtil.HttpAsyn below.
						HttpPostAsyn loginOutAsyn = new HttpPostAsyn("user");
						loginOutAsyn.addParamters("action", "loginout");
						loginOutAsyn.addCallBack(new HttpCallBack() {
							@Override
							public void onFailure(CustomizException e) {
							}
							
							@Override
							public void onResponse(Object object) {
								ConstantUtil.deleteToken();// 删除Token
								
								MainApplication.getIntance().removeMainActivity();
								IMClient.getInstance().logout();
								Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
								// Starts login in a new task, then finish() closes this screen.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								finish();
							}
						});
						OkHttpUtil.HttpAsyn(loginOutAsyn);
					}
				}).show();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected BasePresenter loadingPresenter() {
		return null;
	}
	/**
	 * MobclickAgent.onResume and onPause are paired with the lifecycle so analytics can time the
	 * page session.
	 */
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
