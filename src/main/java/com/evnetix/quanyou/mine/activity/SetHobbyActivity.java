/*
 * Edits the user's hobby text in a single emoji-filtering field. The caller's current value
 * arrives in the "hashobby" extra and prefills the field. Tapping the 保存 header text hands the
 * edited text back under "sethobby" and closes the page. The resume and pause hooks report the
 * page's visible time to Umeng analytics.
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
 * 兴趣的页面：传入 "hashobby"，保存时以 "sethobby" 返回
 */
public class SetHobbyActivity extends BaseActivity {
    private ContainsEmojiEditText etSethobby;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sethobby);
        initHeadTitle("兴趣");
        initLeftReturnArrImg(0);
        etSethobby = (ContainsEmojiEditText) findViewById(R.id.et_sethobby);

        String hashobby = getIntent().getStringExtra("hashobby");
        // An empty or missing extra leaves the field blank instead of setting null text.
        if (!StringUtils.isEmpty(hashobby)) {
            etSethobby.setText(hashobby);
            // The cursor goes to the end of the prefilled text, e.g. length 4 puts it after the
            // fourth character.
            etSethobby.setSelection(hashobby.length());
        }
        initHeadRightText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sethobbyIntent = new Intent();
                // An empty field is still returned, as "".
                sethobbyIntent.putExtra("sethobby", etSethobby.getText().toString());
                // The caller reads the hobby under key "sethobby" with request code 3.
                setResult(3, sethobbyIntent);
                // The result set just before is delivered to the caller when the activity
                // finishes.
                finish();
            }
        }, "保存");
    }

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng onResume and onPause calls must be paired, or the page's session is not
        // counted.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
