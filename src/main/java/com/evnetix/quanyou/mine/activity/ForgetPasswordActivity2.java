/*
 * Handles the second step of a password reset, where the user enters a new password twice and the
 * commit tap goes to the presenter. A watcher on both fields decides whether the commit button is
 * enabled, and the getters expose both entries through the view interface.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.presenter.ForgetPresenter2;
import com.evnetix.quanyou.mine.view.IForgetPsdView2;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

public class ForgetPasswordActivity2 extends BaseActivity<ForgetPresenter2> implements View.OnClickListener, IForgetPsdView2 {

	private ContainsEmojiEditText etForgetNewPsd;
	private ContainsEmojiEditText etForgetSecondNewPsd;
	private Button btnForgetCommit;

	@Override
	protected ForgetPresenter2 loadingPresenter() {
		return new ForgetPresenter2();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpas2);
		etForgetNewPsd = (ContainsEmojiEditText) this.findViewById(R.id.et_forget2_newPsd);
		etForgetSecondNewPsd = (ContainsEmojiEditText) this.findViewById(R.id.et_forget2_secondNewPsd);
		btnForgetCommit = (Button) this.findViewById(R.id.btn_forget_commit);
		btnForgetCommit.setOnClickListener(this);
		initLeftReturnArrImg(0);
		initHeadTitle("2/2");

		etForgetNewPsd.addTextChangedListener(new NowTextWatch());
		etForgetSecondNewPsd.addTextChangedListener(new NowTextWatch());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_forget_commit:
			getPresenter().CommitNewPsd(this);
			break;

		default:
			break;
		}
	}

	public class NowTextWatch extends MyTextWatch {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Runs on every keystroke in either field. An emoji in either entry only shows the
			// hint toast and leaves the button as it was. Otherwise both entries need at least 6
			// characters, so lengths 6 and 6 enable it and 6 and 5 disable it.
			if (AppUtil.containsEmoji(etForgetNewPsd.getText().toString())
					|| AppUtil.containsEmoji(etForgetSecondNewPsd.getText().toString())) {
				UiHelper.Toast(ForgetPasswordActivity2.this, "密码为6-18字母或数字");
			} else if (etForgetNewPsd.getText().toString().length() > 5
					&& etForgetSecondNewPsd.getText().toString().length() > 5) {
				btnForgetCommit.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
				btnForgetCommit.setEnabled(true);
			} else {
				btnForgetCommit.setEnabled(false);
				btnForgetCommit.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
			}
		}
	}

	@Override
	public String getNewPsd() {
		// Returned untrimmed, unlike the account and code of the first step, so leading or
		// trailing spaces stay in the password.
		return etForgetNewPsd.getText().toString();
	}

	@Override
	public String getSecondPsd() {
		return etForgetSecondNewPsd.getText().toString();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
