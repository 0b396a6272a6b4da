/*
 * Product-feedback screen with one text field and a submit button. A text watcher enables the
 * button as soon as the field holds any character. onClick checks that the text is not empty and
 * hands it to PostFeedBack, which posts it to the user endpoint. On success, it shows a toast,
 * opens SettingActivity and finishes, so Back does not lead back to the form.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.MyTextWatch;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.ContainsEmojiEditText;

/**
 * 问题反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    private ContainsEmojiEditText etAddFeedback;
    private Button btnMineFeedback;

    /**
     * Holds the text read at the last tap; PostFeedBack receives it as a parameter rather than
     * reading this field.
     */
    private String getFeedBackMessage;
    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        etAddFeedback = (ContainsEmojiEditText)findViewById(R.id.et_add_feedback);
        btnMineFeedback =(Button)findViewById(R.id.btn_mine_feedback);
        initHeadTitle("产品反馈");
        initLeftReturnArrImg(0);
        btnMineFeedback.setOnClickListener(this);
        etAddFeedback.addTextChangedListener(new NowTextWatch());

    }

    @Override
    public void onClick(View v) {
        // The text is read before the switch, so it reflects the field at the moment of the tap.
        getFeedBackMessage = etAddFeedback.getText().toString();
        switch (v.getId()){
            case R.id.btn_mine_feedback:
                // This check still runs although the watcher disables the button when the field is
                // empty.
                if (StringUtils.isEmpty(getFeedBackMessage)){
                    UiHelper.Toast(this,"请输入反馈内容");
                }else {
                    PostFeedBack(getFeedBackMessage);
                }
               
                break;
        }
    }
    public void PostFeedBack(String getFeedBackMessage){
        final HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action","user_feedback");
        // Sends the text exactly as typed, with no trimming or length limit in this class.
        asyn.addParamters("feedback",getFeedBackMessage);
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }
            @Override
            public void onResponse(Object object) {
                UiHelper.Toast(FeedBackActivity.this, "反馈信息成功");
                // Opens the settings screen explicitly instead of simply returning to the previous
                // one.
                Intent intent = new Intent(FeedBackActivity.this,SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The response is parsed as a String, and onResponse ignores it.
        OkHttpUtil.HttpAsyn(asyn,String.class);

    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    public class NowTextWatch extends MyTextWatch {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A single character is enough to enable the button; clearing the field disables it
            // and turns it grey again.
            if(etAddFeedback.getText().toString().length() >0){
                btnMineFeedback.setBackgroundColor(getResources().getColor(R.color.base_clicking_btn_color));
                btnMineFeedback.setEnabled(true);
            } else {
                btnMineFeedback.setEnabled(false);
                btnMineFeedback.setBackgroundColor(getResources().getColor(R.color.base_not_click_btn_color));
            }
        }
    }
}
