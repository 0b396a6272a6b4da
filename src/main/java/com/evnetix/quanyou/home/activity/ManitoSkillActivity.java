/*
 * Shows one skill listing's details. The skill id comes from the launching Intent, and a direct
 * HTTP post fetches the skill record. The reply fills the header views and then asks the presenter
 * for the owner's rewards. Separately, the presenter is asked for paged comments and reads the
 * page number and size back through this view's callbacks. loadData replaces or appends comment
 * rows depending on whether the page is 1. The field bean holds the fetched record and is shared
 * by the response handler and the chat click handler.
 */
package com.evnetix.quanyou.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.adapter.GalleryAdapter;
import com.evnetix.quanyou.home.adapter.ManitoSkillDiscussAdapter;
import com.evnetix.quanyou.home.bean.GalleyListBean;
import com.evnetix.quanyou.home.bean.ManitoDiscussBean;
import com.evnetix.quanyou.home.bean.ManitoDiscussRequest;
import com.evnetix.quanyou.home.bean.ManitorBabySkillBean;
import com.evnetix.quanyou.home.presenter.ManitoSkillDiscussPresenter;
import com.evnetix.quanyou.home.view.IManitorSkillDiscussView;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.StringUtils;
import com.evnetix.quanyou.widget.Footer;
import com.evnetix.quanyou.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 大神技能详情
 */

public class ManitoSkillActivity extends BaseActivity<ManitoSkillDiscussPresenter> implements View.OnClickListener,OnRefreshListener,IManitorSkillDiscussView,
        OnLoadMoreListener {

    private LinearLayout lin_touserinfo;

    private ScrollView manito_sco;

    ManitoDiscussRequest request;

    private SimpleDraweeView ivMSkill;
    private TextView tvMskillNickname;
    private ImageView tvMskillSex;
    private TextView tvMskillAge;
    private TextView tvMskillGameClass;
    private TextView tvMskillGameStage;
    private TextView tvMskillPrice;
    private TextView tvMskillTime;
    private TextView tvMskillGetNum;
    private TextView tv_total_dis;
    private TextView tv_order;
    private TextView tv_comminted;

    private LinearLayout lin_age_sex;

    private TextView tv_manito_des;

    private SimpleDraweeView skill_pic;
    private RoundProgressBar roundprogressbar;

    private LRecyclerView lr_disscuss;

    private RecyclerView rlc_reward;

    private GalleryAdapter galleryAdapter;

    private LinearLayout ll_show_price;



    /**
     * Backing list handed to GalleryAdapter in findViews; reward rows arrive later through
     * galleryAdapter.add in loadReWard.
     */
    private List<GalleyListBean.GratuityFormsBean> list = new ArrayList<>();

    /**
     * Comment page number, starting at 1. onLoadMore increments it, onRefresh resets it, and
     * loadData uses it to choose between replacing and appending rows.
     */
    private int currentIndex = 1;

    /**
     * Comments requested per page, reported to the presenter as the string "7" by getPageSize.
     */
    private final int pagesize = 7;

    private ManitoSkillDiscussAdapter adapter;

    private String id;

    /**
     * Skill record from the detail request. It stays null until onResponse receives a non-null
     * result, and the chat card in onClick reads it.
     */
    private ManitorBabySkillBean bean;

    private int totalIndx;

    private LRecyclerViewAdapter viewAdapter;

    private View view;

    private TextView tv_total_reward_num;

    /**
     * Owner's user id as text, set in onResponse and passed to the profile screen; null until the
     * skill details arrive.
     */
    private String userId;


    @Override
    protected ManitoSkillDiscussPresenter loadingPresenter() {
        return new ManitoSkillDiscussPresenter();
    }

    /**
     * Launches this screen for one skill. The id extra is its only input and is read back by
     * initDatas and getSkillId.
     */
    public  static  void startActivity(Activity activity,String id){
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.setClass(activity, ManitoSkillActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manitoskill);
        findViews();
        initHeadTitle("大神技能");
        initLeftReturnArrImg(0);
        // findViews has already started the skill detail request through initDatas. The two
        // requests are independent, so either may finish first.
        getPresenter().LoadDiscuss(request);
    }


    private void findViews(){
        lin_touserinfo = (LinearLayout) findViewById(R.id.lin_touserinfo);

        manito_sco = (ScrollView) findViewById(R.id.manito_sco);

        ivMSkill = (SimpleDraweeView) findViewById(R.id.iv_mSkill);
        tvMskillNickname = (TextView) findViewById(R.id.tv_mskill_nickname);
        tvMskillSex = (ImageView) findViewById(R.id.tv_mskill_sex);
        tvMskillAge = (TextView) findViewById(R.id.tv_mskill_age);
        tvMskillGameClass = (TextView) findViewById(R.id.tv_mskill_game_class);
        tvMskillGameStage = (TextView) findViewById(R.id.tv_mskill_game_stage);
        tvMskillPrice = (TextView) findViewById(R.id.tv_mskill_price);
        tvMskillTime = (TextView) findViewById(R.id.tv_mskill_time);
        tvMskillGetNum = (TextView) findViewById(R.id.tv_mskill_get_num);

        tv_total_reward_num = (TextView) findViewById(R.id.tv_total_reward_num);

        lr_disscuss = (LRecyclerView) findViewById(R.id.list_pinlun);

        lin_age_sex = (LinearLayout) findViewById(R.id.lin_age_sex);

        skill_pic = (SimpleDraweeView) findViewById(R.id.skill_pic);

        roundprogressbar = (RoundProgressBar) findViewById(R.id.roundprogressbar);

        rlc_reward = (RecyclerView) findViewById(R.id.rlc_reward);

        // Horizontal strip of reward thumbnails, bound to the list field through galleryAdapter.
        LinearLayoutManager mLayoutManager =  new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlc_reward.setLayoutManager(mLayoutManager);
        galleryAdapter = new GalleryAdapter(this,list);
        rlc_reward.setAdapter(galleryAdapter);

        ll_show_price = (LinearLayout) findViewById(R.id.ll_show_price);

        tv_total_dis = (TextView) findViewById(R.id.tv_total_dis);

        tv_comminted = (TextView) findViewById(R.id.tv_comminted);

        tv_order = (TextView) findViewById(R.id.tv_order);


        tv_manito_des = (TextView) findViewById(R.id.tv_manito_des);


        lr_disscuss.setLayoutManager(new LinearLayoutManager(this));
        lr_disscuss.setPullRefreshEnabled(true);

        // The comment adapter starts with no data and is wrapped so a footer can be added. The
        // footer captured below is re-added by loadData once page 1 arrives.
        adapter = new ManitoSkillDiscussAdapter(null,this);
        viewAdapter = new LRecyclerViewAdapter(adapter);
        lr_disscuss.setAdapter(viewAdapter);
        lr_disscuss.setOnLoadMoreListener(this);
        lr_disscuss.setPullRefreshEnabled(false);
        lr_disscuss.setFooterViewColor(R.color.bg_head_blue, R.color.bg_head_blue ,R.color.white);
        view = viewAdapter.getFooterView();


        // Custom Footer widget used as the load-more indicator at the bottom of the comment list.
        lr_disscuss.setLoadMoreFooter(new Footer(this));

        initDatas();
    }


    /**
     * 初始化数据
     */
    private void initDatas(){
            id = getIntent().getStringExtra("id");
            // Posts to the "user" endpoint with action baby_skill and the skill id, and OkHttpUtil
            // parses the reply into ManitorBabySkillBean. onFailure is empty, so on error the
            // header keeps its layout defaults.
            HttpPostAsyn asyn = new HttpPostAsyn("user");
            asyn.addParamters("action", "baby_skill");
            asyn.addParamters("skillId",id);
            asyn.addCallBack(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException exception) {
                }

                @Override
                public void onResponse(Object obj) {
                    bean = (ManitorBabySkillBean) obj;
                    if (bean != null){
                        userId = bean.getUserId()+"";
                        // Avatar and skill picture URLs are built from storage keys derived from
                        // the owner's user id and the skill id.
                        ivMSkill.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(bean.getUserId() + "")));
                        skill_pic.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createSkillKey(bean.getId()+"",bean.getUserId()+"")));
                        if (!TextUtils.isEmpty(bean.getNickName())){
                            tvMskillNickname.setText(bean.getNickName());
                        }

                        // Sex 1 gives the female icon and colour, 0 the male ones. Any other value
                        // leaves both at their layout defaults.
                        if (bean.getSex() == 1){
                            tvMskillSex.setImageResource(R.mipmap.common_female);
                            lin_age_sex.setBackgroundColor(getResources().getColor(R.color.base_female_color));
                        }else  if (bean.getSex() == 0){
                            tvMskillSex.setImageResource(R.mipmap.common_male);
                            lin_age_sex.setBackgroundColor(getResources().getColor(R.color.base_main_color));
                        }

                        // Only the week text of the first schedule entry is shown; an empty
                        // schedule shows none.
                        if (!bean.getDateTime().isEmpty()) {
                            tv_manito_des.setText(bean.getDateTime().get(0).getWeek());
                        }

                        // The birthday text is shown as it is, followed by the 岁 suffix. An empty
                        // or null value shows "0 岁" instead.
                        if (!TextUtils.isEmpty(bean.getBirthday())){
                            tvMskillAge.setText(bean.getBirthday()+"岁");
                        }else{
                            tvMskillAge.setText("0 岁");
                        }

                        tvMskillGameClass.setText(bean.getCategoryName());

                        tvMskillGameStage.setText(bean.getRank());

                        if(StringUtils.isEmpty(bean.getPrice()+"")){
                            ll_show_price.setVisibility(View.INVISIBLE);
                        }else{
                            ll_show_price.setVisibility(View.VISIBLE);
                            tvMskillPrice.setText(String.valueOf(bean.getPrice()));
                        }

                        tvMskillTime.setText(AppUtil.getDateTimeString(bean.getLastLoginTime()+""));

                        tvMskillGetNum.setText("接单" + bean.getOrderSum() + "次");

                        // Sets the rating ring one second later through the scroll view's message
                        // queue. The Runnable reads the bean field when it runs, not when it was
                        // posted.
                        manito_sco.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                roundprogressbar.setProgress(bean.getGoodEvaluate());
                            }
                        },1000);

                        // The reward request needs the owner's user id and game category id, so it
                        // can only be issued from here, after the record arrives.
                        getPresenter().loadReward(bean.getUserId(),bean.getGameCgyId()+"");

                    }
                }
            });
            OkHttpUtil.HttpAsyn(asyn, ManitorBabySkillBean.class);
        }

    @Override
    public void onLoadMore() {
        // The page advances before the request so getCurrentIndex reports the next page; after
        // page 1 it returns "2".
        currentIndex++;

        getPresenter().LoadDiscuss(request);
    }

    @Override
    public void onRefresh() {
        currentIndex = 1;

        getPresenter().LoadDiscuss(request);
    }

    @Override
    public void loadData(List<ManitoDiscussBean.ListBean> listBeen) {

        // Passes the page just loaded so the list stops its refresh or load-more indicator, even
        // when listBeen is null.
        lr_disscuss.refreshComplete(currentIndex);

        // Page 1 replaces the adapter contents and re-adds the footer view, while later pages
        // append. A null list leaves the rows unchanged in both cases.
        if (currentIndex == 1){
            // The click handlers are attached only here, so the order, chat and profile views
            // ignore taps until the first comment page arrives.
            tv_order.setOnClickListener(this);
            tv_comminted.setOnClickListener(this);

            lin_touserinfo.setOnClickListener(this);
            if (listBeen != null){
                adapter.change(listBeen);
                viewAdapter.addFooterView(view);
            }
        }else{
            if (listBeen != null){
                adapter.add(listBeen);
            }
        }


    }

    @Override
    public String getCurrentIndex() {
        return String.valueOf(currentIndex);
    }

    @Override
    public String getPageSize() {
        return String.valueOf(pagesize);
    }

    @Override
    public String getSkillId() {
        // Reads the Intent extra directly each time, which gives the same value that initDatas
        // stores in id.
        return getIntent().getStringExtra("id");
    }


    @Override
    public void getTotalDiscuss(String counts) {
        // The count is inserted as it stands; "12" shows 全部评论(12)条.
        tv_total_dis.setText("全部评论("+counts+")条");
    }

    @Override
    public void getTotalRewardCount(String counts) {
        tv_total_reward_num.setText("全部打赏("+counts+"人)");
    }

    @Override
    public void loadReWard(List<GalleyListBean.GratuityFormsBean> results) {
        // Reward rows are appended to the gallery adapter, and a null list is ignored.
        if (results != null){
            galleryAdapter.add(results);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_touserinfo:

                // Opens the owner's profile with userId, which is still null if the skill details
                // have not loaded.
                SearchUserInfoActivity.startActivity(this , userId);

                break;

            // Builds the chat card from the loaded skill details, then opens a peer chat with the
            // owner's account id. Until the details have loaded the tap does nothing.
            case R.id.tv_comminted:
                if (bean == null) {
                    break;
                }
                SkillBean skillBean  = new SkillBean();
                skillBean.setSkillId(getSkillId());
                skillBean.setRank(bean.getRank());
                skillBean.setGameName(bean.getCategoryName());
                skillBean.setImgUrl(AliOssClient.getClient().createPicUrlNo(ApiConfig.createSkillKey(getSkillId(),bean.getUserId()+"")));
                skillBean.setPrice(bean.getPrice()+"");
                skillBean.setGameUrl(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(bean.getGameId()+"")));

                skillBean.setUserid(String.valueOf(bean.getUserId()));
                getPresenter().startP2P(bean.getAccid(), this, skillBean);
                break;

            case R.id.tv_order:
                //订单
                DownOrderActivity.startTypeActivity(this,getSkillId());
                break;

            default:
                break;
        }
    }
}
