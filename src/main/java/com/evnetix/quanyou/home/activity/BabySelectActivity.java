/*
 * Shows a three-column grid of games fetched from the server for the Intent's "type" extra, with
 * sex and age radio groups, and returns the chosen filter to the caller. onCreate binds the views
 * and the adapter before initData sends the request, because the response handler adds its items
 * to that adapter. Item taps and the reset button both act through adapter.change. The submit
 * button packs the adapter's selection and the tags of the checked buttons into a
 * SearchBabyRequest and finishes with RESULT_OK.
 */
package com.evnetix.quanyou.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.adapter.BabySelectAdapter;
import com.evnetix.quanyou.home.bean.BabySelectBean;
import com.evnetix.quanyou.home.bean.BabySelectBeanList;
import com.evnetix.quanyou.home.bean.SearchBabyRequest;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;

import java.util.List;

public class BabySelectActivity extends BaseActivity implements View.OnClickListener, BaseAdapter.OnItemClickListener {
    private TextView tv_sumbit;
    private TextView tv_bank;
    private RadioGroup rgSex;
    //      男   女  不限
    private RadioButton rbSexMale;
    private RadioButton rbSexFemale, rbSexAll;
    private RadioGroup rgAge;
    private RadioButton rbAge80, rbAge90, rbAge00, rbAgeAll;
    private RecyclerView recyclerview;
    // 宝贝数据
    private List<BabySelectBean> beanList;
    // 适配器
    private BabySelectAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_select);
        findViews();
        initHeadTitle("筛选");
        initLeftReturnArrImg(0);
        initData();

    }

    /**
     * Sends action "game_list" with the Intent's "type" extra. OkHttpUtil is told to parse the
     * reply as BabySelectBeanList, which is why onResponse can cast its object to that class. A
     * null result leaves the grid empty.
     */
    private void initData() {
        String type = getIntent().getStringExtra("type");
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "game_list");
        asyn.addParamters("type", type);
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                BabySelectBeanList bean = (BabySelectBeanList) object;
                if (bean != null) {
                    beanList = bean.getData();
                    adapter.add(beanList);
                }
            }
        });
        OkHttpUtil.HttpAsyn(asyn, BabySelectBeanList.class);

    }

    private void findViews() {
        rgSex = (RadioGroup) findViewById(R.id.rg_sex);
        //      男   女  不限
        rbSexAll = (RadioButton) findViewById(R.id.rb_sex_all);
        rbSexMale = (RadioButton) findViewById(R.id.rb_sex_male);
        rbSexFemale = (RadioButton) findViewById(R.id.rb_sex_female);

        rgAge = (RadioGroup) findViewById(R.id.rg_age);
        rbAgeAll = (RadioButton) findViewById(R.id.rb_age_all);
        rbAge00 = (RadioButton) findViewById(R.id.rb_age_00);
        rbAge90 = (RadioButton) findViewById(R.id.rb_age_90);
        rbAge80 = (RadioButton) findViewById(R.id.rb_age_80);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        // Created with no data and filled later by initData's response, so it must exist before
        // initData runs.
        adapter = new BabySelectAdapter(this, null);
        adapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        tv_sumbit = (TextView) findViewById(R.id.tv_sumbit);
        tv_sumbit.setOnClickListener(this);

        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_bank.setOnClickListener(this);

    }

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reads the tag of the checked button in each group, so each group needs a checked button
        // and each button needs a String tag. The reset branch below restores that state by
        // checking the two "all" buttons.
        if (id == tv_sumbit.getId()) {
            SearchBabyRequest bean = new SearchBabyRequest();
            bean.setGameIds(adapter.getIndex());
            RadioButton checkedRadioButton = (RadioButton) findViewById(rgSex.getCheckedRadioButtonId());
            bean.setSex_str((String) checkedRadioButton.getTag());
            RadioButton radioButton = (RadioButton) findViewById(rgAge.getCheckedRadioButtonId());
            bean.setAgegroup((String) radioButton.getTag());

            Intent intent = new Intent();
            // putExtra with an object requires SearchBabyRequest to be Serializable or Parcelable;
            // the caller reads it under "object" from the RESULT_OK data.
            intent.putExtra("object", bean);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == tv_bank.getId()) {
            // Clears the grid selection with -1 and puts both groups back on their unrestricted
            // buttons, without closing the screen.
            adapter.change(-1);
            rbAgeAll.setChecked(true);
            rbSexAll.setChecked(true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Selection state lives in the adapter; the reset button uses the same call with -1.
        adapter.change(position);
    }
}
