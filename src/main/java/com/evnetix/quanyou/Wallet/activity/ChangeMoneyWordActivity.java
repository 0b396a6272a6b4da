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
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.PwdInputView;

/**
 * Screen for entering a new withdrawal password. It echoes the typed text into tvText and keeps
 * the last trimmed value in setpsdtext.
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
        // Shows placeholders instead of the digits typed.
        pwdInputView.setDisplayPasswords(false);

        initData();
    }

    private void initData() {
        pwdInputView.addTextChangedListener(new EditChangedListener());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_changepsd_next:
                // setpsdtext stays null until afterTextChanged has handled a 6-character text.
                // String concatenation then shows "null".
                UiHelper.Toast(this, "输入框的值为=" + setpsdtext);
                // Setting a single space fires the watcher again.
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
            // Saves the text as it was before this edit, for the length check in afterTextChanged.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvText.setText(s.toString());
            if (count == 5) {
                btnChangepsdNext.setEnabled(true);
            }
            btnChangepsdNext.setEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = pwdInputView.getSelectionStart();
            editEnd = pwdInputView.getSelectionEnd();
            // When the text before this edit was 6 characters, the character just before the
            // cursor is deleted and the rest is stored. Example: cursor at 6 deletes range 5..6.
            if (temp.length() == 6) {
                s.delete(editStart - 1, editEnd);
                setpsdtext = s.toString();
            }
        }

    }
}
