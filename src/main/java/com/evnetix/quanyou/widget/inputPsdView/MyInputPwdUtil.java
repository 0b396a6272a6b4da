/*
 * Holds one InputPwdView and wraps it in a bottom-aligned, full-width Dialog made by the nested
 * builder. The amount and listener pass straight through to the view. show() creates the dialog on
 * first use and then reuses it, clearing the password each time; hide() only dismisses it. The
 * dialog is built once, so an animation style set after the first show() is never applied.
 */
package com.evnetix.quanyou.widget.inputPsdView;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从底部弹出的输入提现密码对话框，内容为 InputPwdView
 */
public class MyInputPwdUtil {

    /**
     * 对话框的设置
     */
    public static class MyInputDialogBuilder {
        private final Context context;
        private int animStyle;

        /**
         * Package-private, so callers reach the builder only through getMyInputDialogBuilder().
         */
        MyInputDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 窗口进出动画（style 资源 id）
         */
        public MyInputDialogBuilder setAnimStyle(int animStyle) {
            // Leaving this at 0 keeps the window's default animation, because create() skips
            // setWindowAnimations for 0.
            this.animStyle = animStyle;
            return this;
        }

        Dialog create(View content) {
            Dialog dialog = new Dialog(context);
            // Must come before setContentView, because a window rejects feature requests once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full screen width and only as tall as the content; together with BOTTOM gravity this
            // makes the dialog a bottom sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            return dialog;
        }
    }

    private final MyInputDialogBuilder builder;
    private final InputPwdView pwdView;
    private Dialog dialog;

    public MyInputPwdUtil(Context context) {
        builder = new MyInputDialogBuilder(context);
        pwdView = new InputPwdView(context);
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return builder;
    }

    public void setMoney(String money) {
        pwdView.setMoney(money);
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        pwdView.setListener(listener);
    }

    /**
     * 每次弹出时清空上次输入的密码
     */
    public void show() {
        // The dialog is built once because the same pwdView would already have a parent, and
        // adding it to a second dialog would throw IllegalStateException.
        if (dialog == null) {
            dialog = builder.create(pwdView);
        }
        // Clearing before show() ensures the previous attempt's password never appears.
        pwdView.clearPwd();
        dialog.show();
    }

    public void hide() {
        // Does nothing if show() was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
