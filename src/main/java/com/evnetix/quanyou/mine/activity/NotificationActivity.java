/*
 * Lets the user turn message reminders on or off with a switch. onCreate sets the switch from the
 * stored "isOpen" preference, and each toggle calls Checked, which posts "update_userset" with a
 * "newmsg" value. isOpen is updated and written back to the preference only on a successful
 * response. The two scales run in opposite directions: the preference stores 0 for on and 1 for
 * off, while the request sends 1 for on and 0 for off.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.PreferencesUtil;
import com.evnetix.quanyou.utils.UiHelper;
import com.evnetix.quanyou.widget.SwitchWidget;

public class NotificationActivity extends BaseActivity {
    private SwitchWidget id_switch;
    /**
     * Mirrors the stored preference: 0 means reminders on, 1 means off.
     */
    private int isOpen;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        initHeadTitle("消息提醒设置");
        initLeftReturnArrImg(0);
        id_switch=(SwitchWidget)findViewById(R.id.id_switch);
        try {
            // A stored 0 checks the switch and any other value unchecks it. If reading throws
            // CustomizException, the switch keeps its layout state.
            isOpen = PreferencesUtil.getInstance().getInt("isOpen");
            if(isOpen==0){
                id_switch.setChecked(true);
            }else{
                id_switch.setChecked(false);
            }
        } catch (CustomizException e) {
            e.printStackTrace();
        }
        // Each branch sends what the switch now shows: 1 switches reminders on, 0 off, even
        // after a failed request left isOpen behind the switch.
        id_switch.setOnCheckedChangeListener(new SwitchWidget.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(SwitchWidget switchView, boolean isChecked) {
                if(isChecked==true){
                    Checked(1);
                }else{
                    Checked(0);
                }
            }
        });
    }
    /**
     * newmsg is final so the anonymous callback can read it after the request returns.
     */
    public void Checked(final int newmsg){
        HttpPostAsyn asyn=new HttpPostAsyn("user");
        asyn.addParamters("action","update_userset");
        asyn.addParamters("newmsg",Integer.valueOf(newmsg));
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
                UiHelper.Toast(NotificationActivity.this,"消息开启失败");
            }

            @Override
            public void onResponse(Object object) {
                // The response converts back to the preference's scale: newmsg 1 stores 0 and
                // newmsg 0 stores 1, so the next onCreate checks the switch to match.
                switch (newmsg) {
                    case 0:
                        UiHelper.Toast(NotificationActivity.this,"消息提醒已关闭");
                        isOpen=1;
                        break;
                    case 1:
                        UiHelper.Toast(NotificationActivity.this,"消息提醒已开启");
                        isOpen=0;
                        break;
                    case -1:
                        isOpen=0;
                        break;
                }
                try {
                    // The value is written only after the server accepts the change, so a failed
                    // request leaves the preference at its previous value.
                    PreferencesUtil.getInstance().putIng("isOpen",isOpen);
                } catch (CustomizException e) {
                    e.printStackTrace();
                }
            }
        });
        OkHttpUtil.HttpAsyn(asyn);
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
}
