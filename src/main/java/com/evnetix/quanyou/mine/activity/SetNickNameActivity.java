/*
 * Lets the user edit a nickname. It fills the field from the "hasNickName" extra. When the
 * header's "完成" text is tapped, it returns the field's text to the caller under the "mineEt" extra
 * and closes. Analytics session tracking follows onResume and onPause.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

/**
 * 修改昵称页面
 */
public class SetNickNameActivity extends BaseActivity implements View.OnClickListener {
	
	private ContainsEmojiEditText mineEt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setnickname);
		mineEt= (ContainsEmojiEditText) findViewById(R.id.mineEt);
		initLeftReturnArrImg(0);
		initHeadTitle("设置昵称");
		String hasNickName = getIntent().getStringExtra("hasNickName");
		if(StringUtils.isEmpty(hasNickName)){
			mineEt.setText("");
		}else{
			mineEt.setText(hasNickName);
			// Puts the cursor after the last character, so typing appends. For example, a
			// 5-character name gives selection 5.
			mineEt.setSelection(hasNickName.length());
		}
		initHeadRightText(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mIntent=new Intent();
				mIntent.putExtra("mineEt",mineEt.getText().toString());
				// Result code 0 is the same value as Activity.RESULT_CANCELED, so the caller has
				// to match on 0 to read the "mineEt" extra.
				setResult(0, mIntent);
				finish();
			}
		}, "完成");
	}
	
	@Override
	protected BasePresenter loadingPresenter() {
		return null;
	}
	
	@Override
	public void onClick(View v) {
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
