/*
 * Handles the first step of a password reset, where the user enters a phone number and a
 * verification code and the taps go to the presenter. The getters give back the trimmed inputs
 * through the view interface. startCount runs a countdown on a Timer thread that posts ticks to
 * mHandler. The handler alone changes the send-code label, and it keeps the label unclickable
 * until the count runs out.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.presenter.ForgetPresenter;
import com.evnetix.quanyou.mine.view.IForgetPsdView;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.widget.NoDoubleClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity<ForgetPresenter> implements View.OnClickListener, IForgetPsdView {

	private EditText etForgetPhone;
	private EditText etForgetVerify;
	private TextView tvSendVerify;
	private Button btnForgetCommit;

	/**
	 * Message code that the countdown timer posts and that mHandler matches on.
	 */
	private final int TIMER_WHAT = 100;

	/**
	 * Seconds left before another code may be requested. startCount sets it and only mHandler
	 * lowers it.
	 */
	private int count;

	@Override
	protected ForgetPresenter loadingPresenter() {
		return new ForgetPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpas);
		etForgetPhone = (EditText) this.findViewById(R.id.et_forget_phone);
		etForgetVerify = (EditText) this.findViewById(R.id.et_forget_verify);
		tvSendVerify = (TextView) this.findViewById(R.id.tv_send_verify);
		btnForgetCommit = (Button) this.findViewById(R.id.btn_forget_commit);
		btnForgetCommit.setOnClickListener(this);
		// The no-double-click wrapper keeps a quick double tap from asking for two codes.
		tvSendVerify.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View v) {
				getPresenter().sendVerfiCode(ForgetPasswordActivity.this, 0);
			}
		});
		initHeadTitle("1/2");

		initLeftReturnArrImg(0);
		etForgetPhone.addTextChangedListener(new NowTextWatch());
		etForgetVerify.addTextChangedListener(new NowTextWatch());
	}

	private final int TIME_MAX_WAIT = 30;
	/**
	 * Built while the activity is constructed on the main thread, so its messages run there and
	 * may touch views. With count at 3, the next three ticks show 2, 1 and 0, and the tick after
	 * that puts back the resend text and makes the label clickable again.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case TIMER_WHAT:
				if (count <= 0) {
					tvSendVerify.setText(R.string.verify_code_resend);
					tvSendVerify.setClickable(true);
				} else {
					count -= 1;
					tvSendVerify.setText(String.format(getResources().getString(R.string.verify_code_wait), count));
					tvSendVerify.setClickable(false);
				}
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_forget_commit:
			getPresenter().nextCommit(this);
			break;

		default:
			break;
		}
	}

	@Override
	public String getUserAccount() {
		return etForgetPhone.getText().toString().trim();
	}

	@Override
	public String getVerify() {
		return etForgetVerify.getText().toString().trim();
	}

	@Override
	public void startCount() {
		// The first tick comes one second after this call and the rest follow one second apart.
		// The timer cancels itself once it reads count at zero after posting a tick.
		count = TIME_MAX_WAIT;
		final Timer timer = new Timer();
		TimerTask timeTask = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(TIMER_WHAT);
				if (count <= 0) {
					timer.cancel();
				}
			}
		};
		timer.schedule(timeTask, 1000, 1000);
	}

	public class NowTextWatch extends MyTextWatch {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Lengths are counted on the untrimmed text, while the getters trim it. The commit
			// button turns on only for exactly 11 characters of phone and exactly 4 of code; a
			// 10-character phone or a 5-character code turns it off.
			if (etForgetPhone.getText().toString().length() == 11 && etForgetVerify.getText().toString().length() == 4) {
				btnForgetCommit.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
				btnForgetCommit.setEnabled(true);
			} else {
				btnForgetCommit.setEnabled(false);
				btnForgetCommit.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
			}
		}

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
