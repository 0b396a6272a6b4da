/*
 * Wraps a platform Dialog around the view_alertdialog layout. The constructor only stores the
 * activity. builder() must be called first: it inflates the layout, looks up the title, message
 * and button views and creates the Dialog, and every setter, show() and dismiss() uses those
 * fields. Called before builder(), any of them throws NullPointerException.
 */
package com.evnetix.quanyou.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.evnetix.quanyou.R;

/**
 * The app's confirmation dialog: a title, a message and up to two buttons. Either button closes
 * the dialog after running its listener (which may be null).
 */
public class AlertDialog {
    private final Activity activity;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnPos;
    private TextView btnNeg;

    public AlertDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog builder() {
        View view = activity.getLayoutInflater().inflate(R.layout.view_alertdialog, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnPos = (TextView) view.findViewById(R.id.btn_pos);
        btnNeg = (TextView) view.findViewById(R.id.btn_neg);
        // Both buttons start hidden. A button appears only when its setter is called, so a dialog
        // with neither setter shows no button.
        btnPos.setVisibility(View.GONE);
        btnNeg.setVisibility(View.GONE);
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    /**
     * Each call replaces the button's text and click listener, so when the same button is set
     * twice the last call wins.
     */
    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the click then only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the caller's listener, so the dialog is still open while that
                // listener executes.
                dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
