/*
 * Lets the user pick one game from three categories, shown as radio tabs above a 3-column grid,
 * and returns the pick to the caller. Each category is fetched by type 0, 1 and 2 and cached in
 * beanSparseArray as it arrives. The checked tab's tag decides which cached list the adapter
 * shows. The picked bean survives tab switches and is sent back when the header's confirm text is
 * tapped.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.adapter.ApplyQualyAdapter;
import com.evnetix.quanyou.mine.bean.ApplyGameBean;
import com.evnetix.quanyou.mine.presenter.ApplyGamePresenter1;
import com.evnetix.quanyou.mine.view.IApplyGameView1;
import com.evnetix.quanyou.utils.UiHelper;

import java.util.List;

public class GameSelectActivity extends BaseActivity<ApplyGamePresenter1> implements RadioGroup.OnCheckedChangeListener, BaseAdapter.OnItemClickListener, IApplyGameView1, View.OnClickListener {

    private RecyclerView rv_games;
    private ApplyQualyAdapter applyQualyAdapter;
    private RadioGroup rg_select;
    private TextView tv_head_right;
    /**
     * The game currently picked, or null before any pick. Its select flag is cleared when another
     * item is picked.
     */
    private ApplyGameBean gameBean;

    @Override
    protected ApplyGamePresenter1 loadingPresenter() {
        return new ApplyGamePresenter1();
    }

    /**
     * Category lists keyed by type. A key stays absent until its list has arrived.
     */
    private SparseArray<List<ApplyGameBean>> beanSparseArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select);
        initHeadTitle("添加技能");
        initLeftReturnArrImg(0);
        rg_select = (RadioGroup) findViewById(R.id.rg_select);
        rg_select.setOnCheckedChangeListener(this);
        rv_games = (RecyclerView) findViewById(R.id.rv_games);
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        rv_games.setLayoutManager(mgr);
        applyQualyAdapter = new ApplyQualyAdapter(this, null);
        applyQualyAdapter.setOnItemClickListener(this);
        rv_games.setAdapter(applyQualyAdapter);

        RadioButton rb_online = (RadioButton) findViewById(R.id.rb_online);
        // Must exist before setChecked below, because checking the button fires onCheckedChanged,
        // which reads this array. The array is still empty then, so the adapter gets null until
        // loadData supplies that list.
        beanSparseArray = new SparseArray<List<ApplyGameBean>>();
        rb_online.setChecked(true);
        getPresenter().getGameList(0);
        getPresenter().getGameList(1);
        getPresenter().getGameList(2);

        tv_head_right = (TextView) findViewById(R.id.tv_head_right);
        tv_head_right.setText("确定");
        tv_head_right.setVisibility(View.VISIBLE);
        tv_head_right.setOnClickListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        // Every radio button's tag must be a numeric string that matches a type passed to
        // getGameList, or this parse throws.
        int tag = Integer.parseInt((String) button.getTag());
        List<ApplyGameBean> list = beanSparseArray.get(tag);
        applyQualyAdapter.change(list);
    }

    @Override
    public void onItemClick(View view, int position) {
        //点击游戏事件
        if (gameBean != null) gameBean.setSelect(false);
        // The old bean is unmarked before the adapter marks the new position, because the old one
        // may sit in a list the adapter no longer shows.
        applyQualyAdapter.addSelect(position);
        gameBean = applyQualyAdapter.getSelectItem();
    }

    @Override
    public void loadData(List<ApplyGameBean> beans, int type) {
        if (beans != null) beanSparseArray.put(type, beans);
        RadioButton button = (RadioButton) findViewById(rg_select.getCheckedRadioButtonId());
        // A list that arrives for the tab already showing appears at once, and lists for other
        // tabs wait in the cache until their tab is checked. A null list is not cached but is
        // still passed on if its tab is showing.
        if (type == Integer.parseInt((String) button.getTag())) applyQualyAdapter.change(beans);
    }

    @Override
    public void onClick(View v) {
        if (gameBean == null) {
            UiHelper.Toast(this, "请添加技能");
        }else {
            Intent intent = new Intent();
            intent.putExtra("bean",gameBean);
            // Result code 0 has the same value as RESULT_CANCELED, so the caller has to look for
            // the bean extra rather than check for RESULT_OK.
            setResult(0,intent);
            finish();
        }
    }
}
