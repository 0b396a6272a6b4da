/*
 * Shows the user's skill-provider status screen: on create it asks the presenter for the
 * application status and registers a receiver that repeats that request whenever the
 * personal-refresh broadcast arrives. The presenter answers by calling one of the view methods,
 * which inflate either the pending or the approved layout into a single ViewStub. Only the
 * approved layout binds the views and starts loading the skill list. The list, the empty-state
 * text and the three buttons exist only after that, so the skill and click callbacks rely on the
 * approved layout having been inflated first.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.MainApplication;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.adapter.MySkillAdapter;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.presenter.QuanyouBabyPresenter;
import com.evnetix.quanyou.mine.view.IQuanyouBabyView;
import com.evnetix.quanyou.utils.AppUtil;

import java.util.List;

public class QuanyouBabyActity extends BaseActivity<QuanyouBabyPresenter> implements IQuanyouBabyView, View.OnClickListener, BaseAdapter.OnItemClickListener {
    private TextView tvOrderManager, tvMymoney, tvAddSkill;
    private RecyclerView rvSkill;
    private MySkillAdapter adapter;
    private TextView tv_have_noskill;
    private MineRefreshRecevier recevier;
    /**
     * Broadcast action that makes this screen query the application status again while the
     * receiver is registered.
     */
    public static final String ACTION_PERSONAL_REFRESH = "action.personal.refresh";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanyou_baby);
        initHeadTitle("全游宝贝");
        initLeftReturnArrImg(0);
        // The presenter's answer to this request decides which layout fills the ViewStub.
        getPresenter().getApplyStatus();

        recevier = new MineRefreshRecevier();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_PERSONAL_REFRESH);
        // Paired with the unregisterReceiver call in onDestroy, so refreshes are handled for as
        // long as the activity exists, including while it is paused.
        AppUtil.registerPrivateReceiver(this, recevier, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    
    @Override
    protected QuanyouBabyPresenter loadingPresenter() {
        return new QuanyouBabyPresenter();
    }

    /**
     * Binds the approved layout's views and is called only from loadApplySucessView after that
     * layout is inflated, so a null adapter means it has not run yet. The adapter starts with no
     * data until loadMySkill supplies a list.
     */
    private void findViews() {
        tvOrderManager = findViewById(R.id.tv_order_manager);
        tvMymoney = findViewById(R.id.tv_mymoney);
        tvAddSkill = findViewById(R.id.tv_add_skill);
        tvAddSkill.setOnClickListener(this);
        rvSkill = findViewById(R.id.rv_skill);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvSkill.setLayoutManager(manager);
        adapter = new MySkillAdapter(this, null);
        rvSkill.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        tv_have_noskill = findViewById(R.id.tv_have_noskill);

        tvOrderManager.setOnClickListener(this);
        tvMymoney.setOnClickListener(this);
    }

    @Override
    public void loadMySkill(List<BabySkillBean> list) {
        // Null and empty lists are handled the same way: the empty-state text shows, the list
        // hides and the adapter is cleared, so a list from an earlier load does not remain.
        if (list == null || list.size() == 0) {
            tv_have_noskill.setVisibility(View.VISIBLE);
            rvSkill.setVisibility(View.GONE);
            adapter.change(null);
        } else {
            if (tv_have_noskill != null) {
                tv_have_noskill.setVisibility(View.GONE);
            }
            rvSkill.setVisibility(View.VISIBLE);
            adapter.change(list);
        }
    }

    @Override
    public void loadApplyingView() {
        // A ViewStub leaves the view hierarchy once it is inflated, so a null lookup means a
        // layout is already showing and nothing more is done.
        ViewStub vs_load = (ViewStub) findViewById(R.id.vs_load);
        if (vs_load != null) {
            vs_load.setLayoutResource(R.layout.activity_applying);
            vs_load.inflate();
        }
    }

    @Override
    public void loadApplySucessView() {
        ViewStub vs_load = (ViewStub) findViewById(R.id.vs_load);
        if (vs_load != null) {
            vs_load.setLayoutResource(R.layout.activity_apply_sucess);
            vs_load.inflate();
            // Views are bound only after inflation because their ids live in the approved layout.
            // If the stub is already gone but the adapter is set, the approved layout is already
            // showing and control falls through to reloading the skills.
            findViews();
        } else if (adapter == null) {
            //审核中的页面已占用ViewStub，重建页面以显示审核通过的页面
            recreate();
            return;
        }
        //去拉取数据
        getPresenter().loadSkills();
    }

    @Override
    public void loadNoSkillView() {
        // Produces the same empty state that loadMySkill shows for an empty list.
        tv_have_noskill.setVisibility(View.VISIBLE);
        rvSkill.setVisibility(View.GONE);
        adapter.change(null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The ids are read from the bound views, so this dispatch relies on findViews having run.
        if (id == tvAddSkill.getId()) {
            getPresenter().addSkill(this);
        } else if (id == tvMymoney.getId()) {
            getPresenter().clickMyMoney(this);
        } else if (id == tvOrderManager.getId()) {
            getPresenter().clickOrderManager(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored even for code 111, so a reload happens only when the
        // returning screen attached an Intent.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            // Code 110 appends the one returned skill without a server round trip, while code 111
            // fetches the whole list again through the presenter.
            case 110:
                //添加技能返回
                BabySkillBean bean = (BabySkillBean) data.getSerializableExtra("bean");
                if (bean != null) {
                    if (tv_have_noskill != null) {
                        tv_have_noskill.setVisibility(View.GONE);
                    }
                    rvSkill.setVisibility(View.VISIBLE);
                    adapter.add(bean);

                }
                break;
            case 111:
                getPresenter().loadSkills();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's own list, so the bean matches the tapped row.
        BabySkillBean bean = adapter.getItem(position);
        getPresenter().clickSkillItem(this, bean);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void Acitityfinish() {
        MainApplication.getIntance().removeActivity();
        Intent intent = new Intent();
        intent.setClass(this, QuanyouBabyActity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recevier != null) {
            unregisterReceiver(recevier);
        }
    }

    public class MineRefreshRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The presenter is checked for null before the status query. If the pending layout is
            // showing and the application has since been approved, the resulting callback
            // recreates the activity.
            if (ACTION_PERSONAL_REFRESH.equals(intent.getAction())) {
                QuanyouBabyPresenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.getApplyStatus();
                }
            }
        }
    }

}
