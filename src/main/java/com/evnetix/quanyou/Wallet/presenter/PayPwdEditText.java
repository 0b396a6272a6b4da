package com.evnetix.quanyou.Wallet.presenter;

import android.content.Context;
import android.util.AttributeSet;

import com.evnetix.quanyou.widget.WalletPayPsdEditText;

/**
 * 提现密码输入框（设置提现密码页用），同 WalletPayPsdEditText，回调接口为本类的 OnTextFinishListener
 */
public class PayPwdEditText extends WalletPayPsdEditText {

    public interface OnTextFinishListener {
        void onFinish(String password);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextFinishListener(final OnTextFinishListener listener) {
        super.setOnTextFinishListener(new WalletPayPsdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                listener.onFinish(str);
            }
        });
    }
}
