/*
 * Drives a screen for typing a six-character withdrawal password: onCreate inflates the layout,
 * findViews binds the views and sets up the header and Next button, and initData attaches a
 * TextWatcher to the PwdInputView. The watcher shares fields with the activity: beforeTextChanged
 * stores the live text in temp, onTextChanged enables Next only at length six, and
 * afterTextChanged cuts longer input back. Clicking Next replaces the field with a single space,
 * which fires the watcher again and disables Next because the length becomes 1.
 */
package com.evnetix.quanyou.Wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.widget.PwdInputView;

/**
 * Screen for entering a new withdrawal password. It keeps the last trimmed value in setpsdtext.
 */
public class ChangeMoneyWordActivity extends BaseActivity implements
        View.OnClickListener {

    private CharSequence temp;
    private int flag = 0;
    private String setpsdtext;
    private String threePsd[] = {"psd1", "psd2", "psd3"};
    private TextView tvText;
    private Button btnChangepsdNext;
    private PwdInputView pwdInputView;


    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changemoneypasword);
        findViews();
    }

    private void findViews() {
        tvText = (TextView) findViewById(R.id.tv_text);
        pwdInputView = (PwdInputView) findViewById(R.id.pwd_input_view);
        btnChangepsdNext = (Button) findViewById(R.id.btn_changepsd_next);
        initHeadTitle("修改提现密码");
        initLeftReturnArrImg(0);
        btnChangepsdNext.setOnClickListener(this);
        pwdInputView.setDisplayPasswords(false);

        // Must run after pwdInputView is bound above, or adding the watcher would hit a null
        // field.
        initData();
    }

    private void initData() {
        pwdInputView.addTextChangedListener(new EditChangedListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changepsd_next:
                pwdInputView.setText(" ");
                break;

            default:
                break;
        }
    }

    class EditChangedListener implements TextWatcher {

        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Keeps the live text, so by afterTextChanged its length is the one after this edit.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, including the trim made in afterTextChanged. Typing a seventh
            // character first disables Next at length 7, and the trim back to 6 enables it again.
            if (s.length() == 6) {
                btnChangepsdNext.setEnabled(true);
            } else {
                btnChangepsdNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no selection both values equal the cursor, so the delete removes one character.
            // The nested watcher pass that this delete triggers sees length 6 and deletes nothing.
            editStart = pwdInputView.getSelectionStart();
            editEnd = pwdInputView.getSelectionEnd();
            // When the text grows past 6 characters, the character just before the cursor is
            // deleted and the 6 left are stored. Example: cursor at 7 deletes range 6..7.
            if (temp.length() > 6) {
                s.delete(editStart - 1, editEnd);
                setpsdtext = s.toString();
            }
        }

    }
}
