package com.evnetix.quanyou;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnetix.quanyou.db.DBManager;
import com.evnetix.quanyou.im.IMClient;
import com.evnetix.quanyou.info.Fragment.InfoFragment;
import com.evnetix.quanyou.mine.Fragment.MineFragment;
import com.evnetix.quanyou.push.PushIntentService;
import com.evnetix.quanyou.home.Fragment.HomeFragment;
import com.evnetix.quanyou.home.recevier.ImToOderRecevier;
import com.evnetix.quanyou.widget.loadingprogress.LoadDIalogUtil;
import com.evnetix.quanyou.utils.AppUtil;
import com.igexin.sdk.PushManager;
import com.netease.nim.uikit.seesion_logic.MessageChangeRecevier;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页面：首页、消息、我的 三个标签
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private final Fragment[] fragments = new Fragment[3];
    private Fragment current;
    private TextView tvInfoNum;
    private int pushNum;
    private int messageNum;
    private MainMessageRecevier messageRecevier;
    private ImToOderRecevier orderRecevier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        // 登录、注册页面留在主页下面，进入主页后关闭
        MainApplication.getIntance().removeActivity();
        MainApplication.getIntance().setMainActivity(this);
        LoadDIalogUtil.dismiss(this);
        // 聊天中技能卡片的下单、查看资料
        orderRecevier = ImToOderRecevier.regedieRecevier(this);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.rb_main_home);
        initMessageNum();
        // 个推在登录后初始化，client id 由 PushIntentService 绑定到当前用户
        PushManager.getInstance().initialize(getApplicationContext());
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
    }

    /**
     * 消息标签上的未读数：推送未读数加云信未读数
     */
    private void initMessageNum() {
        tvInfoNum = (TextView) findViewById(R.id.tv_main_info_num);
        messageRecevier = new MainMessageRecevier();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MessageChangeRecevier.ACTION_RECEVIER);
        filter.addAction(MessageChangeRecevier.ACTION_PUSH_RECEVIER);
        AppUtil.registerPrivateReceiver(this, messageRecevier, filter);
        IMClient.getInstance().observeUnreadCount(this);
        messageNum = IMClient.getInstance().getUnreadCount();
        pushNum = new DBManager(this).getTotalUnreadNum();
        showMessageNum();
    }

    private void showMessageNum() {
        int num = pushNum + messageNum;
        tvInfoNum.setText(String.valueOf(num));
        tvInfoNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 各标签的页面
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new InfoFragment();
            default:
                return new MineFragment();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = checkedId == R.id.rb_main_home ? 0 : checkedId == R.id.rb_main_info ? 1 : 2;
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
        }
        Fragment fragment = fragments[index];
        if (fragment == null || fragment == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment);
        }
        transaction.commitAllowingStateLoss();
        current = fragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageRecevier);
        unregisterReceiver(orderRecevier);
    }

    private class MainMessageRecevier extends MessageChangeRecevier {
        @Override
        public void getMessageNum(int num) {
            messageNum = num;
            showMessageNum();
        }

        /**
         * 新推送（1）或已读（0）后重新统计未读推送
         */
        @Override
        public void getPushNum(int num) {
            pushNum = new DBManager(MainActivity.this).getTotalUnreadNum();
            showMessageNum();
        }
    }
}
