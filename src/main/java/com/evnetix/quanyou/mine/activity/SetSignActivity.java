package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

/**
 * 签名的页面
 */

public class SetSignActivity extends BaseActivity {
	private ContainsEmojiEditText etSetnum;
	private TextView tvSetnumber;
	/**
	 * This is the length of the signature passed in.
	 */
	int num = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setsign);
		initHeadTitle("签名");
		etSetnum = (ContainsEmojiEditText) findViewById(R.id.et_setnum);
		tvSetnumber = (TextView) findViewById(R.id.tv_setnumber);

		String hassign = getIntent().getStringExtra("hassign");
		if(StringUtils.isEmpty(hassign)){
			etSetnum.setText("");
		}else{
			etSetnum.setText(hassign);
			etSetnum.setSelection(hassign.length());
			num = hassign.length();
		}

		// 设置返回箭头
		initLeftReturnArrImg(0);
		initHeadRightText(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent setsignIntent = new Intent();
				setsignIntent.putExtra("setsign", etSetnum.getText().toString());
				// The caller reads the signature under key "setsign" with result code 2.
				setResult(2, setsignIntent);
				finish();
			}
		}, "保存");
		etSetnum.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;   //变化后的文本
			private int selectionStart;
			private int selectionEnd;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				temp = s;
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter is the current length, which includes the signature passed in. For
				// example, if "abc" was passed in and one character is typed, the label shows (4/20).
				final int number = s.length();
				// When the text has emoji, only a toast is shown. The counter and the 20-character
				// limit are skipped for that change.
				if (AppUtil.containsEmoji(s.toString())) {
					UiHelper.Toast(SetSignActivity.this, "不支持表情输入");
				}else{
					tvSetnumber.setText("(" + number + "/" + 20 + ")");
					selectionStart = etSetnum.getSelectionStart();
					selectionEnd = etSetnum.getSelectionEnd();
					// temp is set in onTextChanged, which always runs before afterTextChanged, so
					// it is not null here. Past 20 characters, the character before the cursor is
					// removed. setText then runs this watcher again. The cursor goes back to where
					// the removed character was.
					if (temp.length() > 20) {
						s.delete(selectionStart - 1, selectionEnd);
						int tempSelection = selectionStart - 1;
						String newString = AppUtil.filterEmoji(s.toString());
						etSetnum.setText(newString);
						etSetnum.setSelection(tempSelection);//恢复光标位置
					}
				}

			}
		});

	}

	@Override
	protected BasePresenter loadingPresenter() {
		return null;
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
