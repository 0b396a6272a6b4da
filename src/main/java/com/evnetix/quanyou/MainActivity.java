package com.evnetix.quanyou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.evnetix.quanyou.home.Fragment.HomeFragment;
import com.evnetix.quanyou.home.recevier.ImToOderRecevier;
import com.evnetix.quanyou.widget.loadingprogress.LoadDIalogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页面：首页、消息、我的 三个标签
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private final Fragment[] fragments = new Fragment[3];
    private Fragment current;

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
        ImToOderRecevier.regedieRecevier(this);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.rg_main_tab);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.rb_main_home);
    }

    /**
     * 各标签的页面，随各模块加入
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return null;
            default:
                return null;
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
}
