/*
 * Runs the login screen: it takes an account and a password and passes login, register and
 * forgot-password taps to the presenter. The getters expose the trimmed inputs through the view
 * interface. On start it fills in the last saved mobile number and blanks any stored password.
 * Touches outside a field hide the keyboard, and two back presses within three seconds exit the
 * whole application.
 */
package com.evnetix.quanyou.mine.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.mine.presenter.LoginPresenter;
import com.evnetix.quanyou.mine.view.ILoginView;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;
import com.evnetix.quanyou.widget.loadingprogress.LoadDIalogUtil;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView, View.OnClickListener {

	private EditText etLoginAccount;
	private ContainsEmojiEditText etLoginPsd;
	private Button btnLogin;
	private TextView tvForgetpsd, tvRegist;

	@Override
	protected LoginPresenter loadingPresenter() {
		return new LoginPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewNoHead(R.layout.activity_login);
		LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ll_root.getLayoutParams();
		// The root is pulled up by the status bar height and padded back down by the same amount.
		// Its background then reaches under the status bar while its content starts below it.
		params.setMargins(0, - getStatusBarHeight(this), 0, 0);
		ll_root.setPadding(0,getStatusBarHeight(this),0,0);
		ll_root.setLayoutParams(params);
		setTranslucent(this);
		etLoginAccount = (EditText) this.findViewById(R.id.et_login_account);
		etLoginPsd = (ContainsEmojiEditText) this.findViewById(R.id.et_login_psd);
		btnLogin = (Button) this.findViewById(R.id.btn_login);
		tvForgetpsd = (TextView) this.findViewById(R.id.tv_forgetpsd);
		tvRegist = (TextView) this.findViewById(R.id.tv_regist);
		btnLogin.setOnClickListener(this);
		tvForgetpsd.setOnClickListener(this);
		tvRegist.setOnClickListener(this);
		// Closes any loading dialog still showing for this activity.
		LoadDIalogUtil.dismiss(this);
		etLoginAccount.addTextChangedListener(new NowTextWatch());
		etLoginPsd.addTextChangedListener(new NowTextWatch());
		try {
			String userMobile = PreferencesUtil.getInstance().getString("userMobile");
			// 密码不保存在本地，清空已保存的密码
			PreferencesUtil.getInstance().putString("userPsd", "");
			// An empty saved number leaves the field blank. Otherwise the number is filled in with
			// the cursor placed at its end.
			if (!userMobile.isEmpty()) {
				etLoginAccount.setText(userMobile);
				etLoginAccount.setSelection(userMobile.length());
			}
		} catch (CustomizException e) {
			// A failed read of the preferences is only logged, and the account field stays empty.
			e.printStackTrace();
		}
	}

	public void setTranslucent(Activity activity){
		// The translucent status flag exists only from API 19, so older versions keep an opaque
		// status bar.
		if (Build.VERSION.SDK_INT >= 19) {//状态栏透明
			WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
			localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(
					INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(btnLogin.getWindowToken(), 0);
			getPresenter().login(this);
			break;
		case R.id.tv_regist:
			getPresenter().clickRegedit(this);
			break;
		case R.id.tv_forgetpsd:
			getPresenter().clickForgetPassword(this);
			break;
		default:
			break;
		}
	}

	@Override
	public String getAccount() {
		return etLoginAccount.getText().toString().trim();
	}

	@Override
	public String getPassword() {
		return etLoginPsd.getText().toString().trim();
	}

	public class NowTextWatch extends MyTextWatch {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The account must be exactly 11 characters and the password at least 6, both counted
			// before trimming. An 11-character account with a 5-character password keeps the
			// button off.
			if (etLoginAccount.getText().toString().length() == 11 && etLoginPsd.getText().toString().length() > 5) {
				btnLogin.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
				btnLogin.setEnabled(true);
			} else {
				btnLogin.setEnabled(false);
				btnLogin.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view consumed reach this method. With a field focused, the
		// touch counts as handled only if the keyboard was really open and got hidden.
		if (getCurrentFocus() != null) {
			InputMethodManager mInputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			return mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press
	 * always shows the hint.
	 */
	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Example: a press at time t shows the hint. A second press at t+2000 ms exits, while
			// one at t+4000 ms shows the hint again and restarts the window. Returning true keeps
			// the back key from just closing this screen.
			if ((System.currentTimeMillis() - exitTime) > 3000) {
				UiHelper.Toast(this, "再按一次退出程序");
				exitTime = System.currentTimeMillis();
			} else {
				MainApplication.getIntance().exit();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with the analytics call in onPause, so each visit to this screen is reported from
		// resume to pause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
