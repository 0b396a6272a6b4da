/*
 * Sets the withdrawal password in two six-digit entries tracked by flag: 0 waits for the first
 * entry, 1 for the confirmation, and 2 means both are held. The WalletPayPsdEditText finish
 * listener stores firstPsd or secondPsd and posts a message to handler, which moves flag forward.
 * onClick then clears the field, asks again on a mismatch, or on a match sends secondPsd through
 * SetPwdModle and opens WalletActivity when a response arrives.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.Wallet.model.SetPwdModle;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.widget.WalletPayPsdEditText;

public class SetWalletGetPasswordActivity extends BaseActivity implements View.OnClickListener{

	
	private Button btnSetPsd;
	private TextView tvSetWalletMoney;
	private WalletPayPsdEditText walletPsdEt;
	private String firstPsd;
	private String secondPsd;
	private int flag = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setwalletgetpsd);
		findViews();
		initData();
		initLeftReturnArrImg(0);
		initHeadTitle("设置提现密码");
		
	}

	private void findViews() {
		tvSetWalletMoney = (TextView) findViewById(R.id.tv_set_wallet_money);
		walletPsdEt = (WalletPayPsdEditText) findViewById(R.id.wallet_psd_et);
		btnSetPsd = (Button) findViewById(R.id.btn_set_psd);
		btnSetPsd.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call has to come after it for the
		// button to stay unclickable until a six-digit entry finishes.
		btnSetPsd.setClickable(false);
	}

	private void initData() {
		walletPsdEt.initStyle(R.drawable.edit_num_bg, 6, 1f,
				R.color.base_line_color, R.color.base_main_text_color, 40);
		walletPsdEt.setOnTextFinishListener(new WalletPayPsdEditText.OnTextFinishListener() {
					@Override
					public void onFinish(String password){
						if(flag == 0){
							if(password.length()==6){
								// flag moves to 1 only when handler later processes this message
								// on the main thread, not inside this callback.
								handler.sendEmptyMessage(0);
								firstPsd = password.toString();
								btnSetPsd.setClickable(true);
							}else{
								btnSetPsd.setClickable(false);
							}
						}else if(flag == 1){
							if(password.length()==6){
								handler.sendEmptyMessage(1);
								secondPsd = password.toString();
								btnSetPsd.setClickable(true);
							}else{
								btnSetPsd.setClickable(false);
							}
						}
					}
				});
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_set_psd:
			// At flag 1 the field is cleared for the confirmation; at flag 2 a matching confirmation
			// is saved and the wallet opens, a differing one is asked for again. A click at flag 0
			// does nothing.
			if(flag == 1){
				walletPsdEt.clearText();
			}else if(flag == 2 && !firstPsd.equals(secondPsd)){
				Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
				// Message 0 sets flag back to 1, so the next six digits replace secondPsd and are
				// again compared with the kept firstPsd.
				handler.sendEmptyMessage(0);
				walletPsdEt.clearText();
			}else if(flag == 2){
				new SetPwdModle().setPwd(new HttpCallBack() {
					@Override
					public void onResponse(Object response) {
						startActivity(new Intent(SetWalletGetPasswordActivity.this, WalletActivity.class));
					}

					@Override
					public void onFailure(CustomizException e) {
					}
				}, secondPsd);
			}
			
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
	 * Created with the activity instance on the main thread. Only what values 0 and 1 change flag,
	 * setting it to 1 and 2.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				flag = 1;
				break;
			case 1:
				flag = 2;
				break;

			default:
				break;
			}
		};
	};
}
