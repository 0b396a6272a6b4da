/*
 * Collects the identity step of an application, then passes it to the presenter along with the
 * ApplyConditionBean from the launching intent: a verification code sent to the logged-in
 * account's mobile number, and photos of both sides of an ID card. A tap on a photo view records
 * which side is being captured in isIdCardFace and opens a camera sheet. takeSuccess then stores
 * the compressed image path as that view's tag, which the getters and the next button read. After
 * a code is sent, startCount runs a Timer that ticks each second into a main-thread Handler, which
 * counts down the resend label; onDestroy cancels that Timer.
 */
package com.evnetix.quanyou.mine.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.jph.takephoto.model.TResult;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.OssFileBean;
import com.evnetix.quanyou.mine.bean.ApplyConditionBean;
import com.evnetix.quanyou.mine.presenter.ApplyGamePresenter3;
import com.evnetix.quanyou.mine.view.IApplyGameView3;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.NoDoubleClickListener;
import com.evnetix.quanyou.widget.TextWatchButton;
import com.evnetix.quanyou.widget.actionsheet.ActionSheetHelper;

import java.util.Timer;
import java.util.TimerTask;

public class ApplyGameActivity3 extends BaseActivity<ApplyGamePresenter3> implements IApplyGameView3, View.OnClickListener {

    private TextWatchButton tvNext;
    private TextView tvSendvercode;
    private TextView etPhone;
    private EditText etVercode;
    private SimpleDraweeView sd_idcardface;
    private SimpleDraweeView sd_idcardinverse;

    private String mobile;
    /**
     * Message code for countdown ticks; the handler ignores every other code.
     */
    private final int TIMER_WHAT = 100;
    private final int TIME_MAX_WAIT = 30;
    /**
     * Seconds left on the resend countdown. startCount sets it and only the Handler decrements it,
     * while the Timer thread reads it to decide when to stop.
     */
    private int count;
    private Timer countTimer;
    /**
     * Created during activity construction on the main thread, so it binds to the main looper and
     * may touch views. Each tick either decrements count and shows the wait text, or, at zero,
     * makes the button clickable again with the resend text. Starting from 30, ticks one to thirty
     * show 29 down to 0, and the thirty-first restores the button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIMER_WHAT:
                    if (count <= 0) {
                        tvSendvercode.setClickable(true);
                        tvSendvercode.setText(R.string.verify_code_resend);
                    } else {
                        --count;
                        tvSendvercode.setText(String.format(getResources().getString(R.string.verify_code_wait), count));
                        tvSendvercode.setClickable(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void findViews() {
        tvNext = findViewById(R.id.tv_next);
        etPhone = findViewById(R.id.et_phone);
        tvSendvercode = findViewById(R.id.tv_sendvercode);
        etVercode = findViewById(R.id.et_vercode);
        sd_idcardface = findViewById(R.id.sd_idcardface);
        sd_idcardface.setOnClickListener(this);
        sd_idcardinverse = findViewById(R.id.sd_idcardinverse);
        sd_idcardinverse.setOnClickListener(this);
        tvSendvercode.setOnClickListener(this);
        tvNext.setOnClickListener(this);

        tvNext.addTextVIew(etPhone);
        tvNext.addTextVIew(etVercode);
        // The field is pre-filled from login info, and sendVerCode is given this stored number,
        // not whatever the field shows later.
        mobile = ConstantUtil.getLoginInfo().getMobile();
        etPhone.setText(mobile);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_personalauth);

        findViews();
        initHeadTitle("个人信息验证");
        initLeftReturnArrImg(0);
        // This replaces the listener set in findViews, so send-code taps reach only this
        // NoDoubleClickListener; onClick has no branch for this view.
        tvSendvercode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getPresenter().sendVerCode(ApplyGameActivity3.this, mobile);
            }
        });

    }

    @Override
    protected ApplyGamePresenter3 loadingPresenter() {
        return new ApplyGamePresenter3();
    }

    @Override
    public String getAccount() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getIdCardFace() {
        // The tag stays null until takeSuccess has stored a local file path for this side;
        // getIdCardInverse works the same way for the back.
        return (String) sd_idcardface.getTag();
    }


    @Override
    public String getIdCardInverse() {
        return (String) sd_idcardinverse.getTag();
    }


    @Override
    public String getVerCode() {
        return etVercode.getText().toString();
    }

    @Override
    public void startCount() {
        // Calling this again resets the shown countdown to 30 and replaces the running Timer.
        count = TIME_MAX_WAIT;
        if (countTimer != null) countTimer.cancel();
        Timer timer = new Timer();
        countTimer = timer;
        // Runs on the Timer thread, so it only posts messages and leaves all view work to the
        // handler. Once count has reached zero, it posts one more tick, which restores the button,
        // and then cancels its own timer.
        TimerTask timeTask = new TimerTask() {
            public void run() {
                mHandler.sendEmptyMessage(TIMER_WHAT);
                if (count <= 0) {
                    timer.cancel();
                }
            }
        };
        // The first tick comes after one second, then one every second.
        timer.schedule(timeTask, 1000, 1000);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == tvNext.getId()) {
            // Without this extra, a tap does nothing. The checks run in order: front photo, back
            // photo, then code. The first missing item shows a toast and returns before the
            // presenter is called.
            ApplyConditionBean bean = (ApplyConditionBean) getIntent().getSerializableExtra(ConstantUtil.INTENT_APPLY_CONDITON);
            if (bean != null) {
                String idCardFace = (String) sd_idcardface.getTag();
                if (TextUtils.isEmpty(idCardFace)) {
                    UiHelper.Toast(this, "请上次身份证正面");
                    return;
                } else {
                    // Each OssFileBean pairs a form key with the local image path and an upload
                    // key that ApiConfig generates for that card side.
                    OssFileBean fileBean1 = new OssFileBean();
                    fileBean1.setKey("idCardFace");
                    fileBean1.setFileUrl(idCardFace);
                    fileBean1.setOssKey(ApiConfig.createIDFrontageKey());
                    String idCardInverse = (String) sd_idcardinverse.getTag();
                    if (TextUtils.isEmpty((String) sd_idcardinverse.getTag())) {
                        UiHelper.Toast(this, "请上次身份证反面");
                        return;
                    } else {
                        OssFileBean fileBean2 = new OssFileBean();
                        fileBean2.setKey("idCardInverse");
                        fileBean2.setFileUrl(idCardInverse);
                        fileBean2.setOssKey(ApiConfig.createIDBehindKey());
                        bean.setIdCardFace(fileBean1);
                        bean.setIdCardInverse(fileBean2);
                    }
                }
                String verCode = etVercode.getText().toString();
                if (TextUtils.isEmpty(verCode)) {
                    UiHelper.Toast(this, "请输入验证码");
                    return;
                }
                bean.setCaptcha(verCode);
                if (null != bean) {
                    getPresenter().clickUpInfo(this, bean);
                }
            }
        } else if (id == sd_idcardface.getId()) {
            // Set here because takeSuccess gets no hint of which view started the capture.
            isIdCardFace = true;
            ActionSheetHelper helpter = new ActionSheetHelper(false);
            helpter.showCamera(this, "IDFrontage", sd_idcardface.getWidth(), sd_idcardface.getHeight());
        } else if (id == sd_idcardinverse.getId()) {
            isIdCardFace = false;
            ActionSheetHelper helpter = new ActionSheetHelper(false);
            helpter.showCamera(this, "IDBehind", sd_idcardinverse.getWidth(), sd_idcardinverse.getHeight());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Posting to the view runs the update on its UI thread. Evicting the file URI from
        // Fresco's memory and disk caches matters when a retake writes to the same compressed
        // path; otherwise the old bitmap could still show while the tag points to the new file.
        if (isIdCardFace) {
            sd_idcardface.post(new Runnable() {
                @Override
                public void run() {
                    final String path = result.getImage().getCompressPath();
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    Uri uri = Uri.parse("file://" + path);
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    sd_idcardface.setTag(path);
                    sd_idcardface.setImageURI("file://" + path);
                }
            });
        } else {
            sd_idcardinverse.post(new Runnable() {
                @Override
                public void run() {
                    final String path = result.getImage().getCompressPath();
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    Uri uri = Uri.parse("file://" + path);
                    imagePipeline.evictFromMemoryCache(uri);
                    imagePipeline.evictFromDiskCache(uri);
                    imagePipeline.evictFromCache(uri);
                    sd_idcardinverse.setTag(path);
                    sd_idcardinverse.setImageURI("file://" + path);
                }
            });
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvNext.onDestroy();
        // Stops further ticks so the handler is not fed after the screen is gone.
        if (countTimer != null) countTimer.cancel();
    }

    /**
     * Routes each taken photo to the front or back view; only onClick sets it.
     */
    private boolean isIdCardFace = false;
}
