/*
 * A vertical panel inflated from view_input_pwd that shows the amount, the password field, and
 * close and forgot-password buttons. Each user action is forwarded to a single InputPwdListener:
 * completing the password calls finishPwd with the text, close calls hide, and forgot calls
 * forgetPwd. With no listener set, all three actions do nothing. The panel never closes itself;
 * whoever holds it, such as MyInputPwdUtil, decides what hide means.
 */
package com.evnetix.quanyou.widget.inputPsdView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.widget.WalletPayPsdEditText;

/**
 * 提现时输入密码的面板：金额、6位密码、关闭和忘记密码
 */
public class InputPwdView extends LinearLayout {

    public interface InputPwdListener {
        void hide();

        void forgetPwd();

        void finishPwd(String psd);
    }

    private final TextView tvMoney;
    private final WalletPayPsdEditText psdInput;
    private InputPwdListener listener;

    public InputPwdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the layout's views become direct children of this panel,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_input_pwd, this, true);
        tvMoney = (TextView) findViewById(R.id.tv_input_money);
        psdInput = (WalletPayPsdEditText) findViewById(R.id.psd_input);
        psdInput.initStyle(R.drawable.edit_num_bg, 6, 1.0f, R.color.base_line_color, R.color.base_main_text_color, 20);
        psdInput.setOnTextFinishListener(new WalletPayPsdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The listener is read when the event fires, so setListener may be called at any
                // time after construction.
                if (listener != null) {
                    listener.finishPwd(str);
                }
            }
        });
        findViewById(R.id.tv_input_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.hide();
                }
            }
        });
        findViewById(R.id.tv_forget_pwd).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
    }

    public void setMoney(String money) {
        // Prefixes the full-width yuan sign to the string exactly as given; the amount gets no
        // number formatting.
        tvMoney.setText("￥" + money);
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    /**
     * Used by MyInputPwdUtil.show() so that every showing starts empty.
     */
    public void clearPwd() {
        psdInput.clearText();
    }
}
