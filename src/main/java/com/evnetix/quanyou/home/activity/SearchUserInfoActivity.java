/*
 * Shows a user's profile, fetched by the presenter for the "id" extra, with a blurred copy of the
 * head image behind it and a tappable skill list that opens the skill screen. The layout is pulled
 * up under a translucent status bar. A floating back image sits there until the scroll offset
 * passes 300 pixels, and then the toolbar takes its place. loadUserInfo fills the views and saves
 * the bean that getNickName and the order and chat buttons read later, so those need it to have
 * run first. It also gives the skill list a fixed row height and shows the order bar only for
 * role-1 profiles that are not the logged-in user.
 */
package com.evnetix.quanyou.home.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.adapter.SearchUserInfoSkillAdapter;
import com.evnetix.quanyou.home.bean.UserInfoBean;
import com.evnetix.quanyou.home.presenter.SearchUserInfoPresenter;
import com.evnetix.quanyou.home.view.ISearchUserInfoView;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.widget.InfoScrollView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 宝贝详细信息页面
 */

public class SearchUserInfoActivity extends BaseActivity<SearchUserInfoPresenter> implements ISearchUserInfoView, View.OnClickListener, AdapterView.OnItemClickListener {
    private SimpleDraweeView iv_headimage;
    private TextView tvUserinfoNickname;
    private ImageView ivUserinfoSex;
    private TextView tvUserinfoAge;
    private TextView vUserinfoSign;
    private TextView tvUserinfoLastlogintime;
    private ListView searchSkill;
    private TextView tvUserinfoStar;
    private SearchUserInfoSkillAdapter adapter;
    /**
     * The same list object is given to the adapter in findViews and filled in loadUserInfo.
     */
    private List<UserInfoBean.SkillsBean> skillsBeen = new ArrayList<>();
    private TextView tvUserinfoHobby;
    private LinearLayout lin_skill;
    private LinearLayout lin_age_sex;
    private TextView tv_userinfo_star;//星座
    private TextView tv_userinfo_hobby;//爱好
    private TextView tv_order;
    private TextView tv_comminted;
    private ImageView iv_search_back;
    private TextView tv_info_title;
    private LinearLayout lin_commit_order;
    private ImageView iv;
    /**
     * Set only in loadUserInfo; null before the profile arrives.
     */
    private UserInfoBean bean;
    private ImageView imageView;//返回按钮
    private FrameLayout flaout;//外层框架
    /**
     * Its scroll deltas drive overallYScroll and the switch between toolbar and back image.
     */
    private InfoScrollView scrollView;
    //ScrollView滑动的距离
    int overallYScroll = 0;

    @Override
    protected SearchUserInfoPresenter loadingPresenter() {
        return new SearchUserInfoPresenter();
    }

    public static void startActivity(Context activity, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, SearchUserInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as a broadcast
     * receiver.
     */
    public static void startActivityFromRecevier(Context activity, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, SearchUserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewNoHead(R.layout.activity_searchuserinfo);
        findViews();
        String id = getIntent().getStringExtra("id");

        // The result comes back asynchronously through loadUserInfo.
        getPresenter().userInfo(this, id);
        imageView = (ImageView) findViewById(R.id.img_back);
        // Top padding of status bar height plus 14dp keeps the back image clear of the status bar
        // that the layout now sits under.
        imageView.setPadding(AppUtil.dp2px(this, 14), getStatusBarHeight(this) + AppUtil.dp2px(this, 14), 0, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initLeftReturnArrImg(0);


    }

    /**
     * From KitKat on, ORs FLAG_TRANSLUCENT_STATUS into the window attributes' flags, keeping any
     * flags already set.
     */
    public void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    private void findViews() {
        flaout = (FrameLayout) findViewById(R.id.flaout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flaout.getLayoutParams();
        // A negative top margin equal to the status bar height draws the frame beneath the status
        // bar.
        layoutParams.setMargins(0, -getStatusBarHeight(this), 0, 0);
        flaout.setLayoutParams(layoutParams);
        setTranslucent(this);

        iv_headimage = (SimpleDraweeView) findViewById(R.id.iv_headimage);
        tvUserinfoNickname = (TextView) findViewById(R.id.tv_userinfo_nickname);
        ivUserinfoSex = (ImageView) findViewById(R.id.iv_userinfo_sex);
        tvUserinfoAge = (TextView) findViewById(R.id.tv_userinfo_age);
        tvUserinfoLastlogintime = (TextView) findViewById(R.id.tv_userinfo_lastlogintime);
        vUserinfoSign = (TextView) findViewById(R.id.v_userinfo_sign);
        searchSkill = (ListView) findViewById(R.id.search_skill);
        tvUserinfoStar = (TextView) findViewById(R.id.tv_userinfo_star);
        lin_skill = (LinearLayout) findViewById(R.id.lin_skill);
        lin_age_sex = (LinearLayout) findViewById(R.id.lin_age_sex);
        tv_userinfo_star = (TextView) findViewById(R.id.tv_userinfo_star);
        tv_userinfo_hobby = (TextView) findViewById(R.id.tv_userinfo_hobby);
        tv_order = (TextView) findViewById(R.id.tv_order);
        tv_comminted = (TextView) findViewById(R.id.tv_comminted);
        tv_order.setOnClickListener(this);
        tv_comminted.setOnClickListener(this);
        // The adapter holds skillsBeen itself, so later additions to that list are what it shows.
        adapter = new SearchUserInfoSkillAdapter(skillsBeen, this);
        searchSkill.setAdapter(adapter);
        searchSkill.setOnItemClickListener(this);
        iv_search_back = (ImageView) findViewById(R.id.iv_search_back);
        tv_info_title = (TextView) findViewById(R.id.tv_info_title);
        lin_commit_order = (LinearLayout) findViewById(R.id.lin_commit_order);
        iv = (ImageView) findViewById(R.id.head_layout);
        StatusBarUtil.setTranslucentDiff(this);
        final RelativeLayout rl_toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        // The toolbar is padded and grown by the status bar height, so its own content keeps its
        // size below the bar.
        rl_toolbar.setPadding(0, getStatusBarHeight(this), 0, 0);
        FrameLayout.LayoutParams fLayoutParems = (FrameLayout.LayoutParams) rl_toolbar.getLayoutParams();
        fLayoutParems.height += getStatusBarHeight(this);
        iv_search_back.setOnClickListener(this);
        rl_toolbar.setLayoutParams(fLayoutParems);

        scrollView = (InfoScrollView) findViewById(R.id.scrollView);
        scrollView.addScrollListener(new InfoScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(InfoScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Adds each vertical delta to a running total, e.g. y 120 and oldy 80 add 40.
                // Between 1 and 300 neither branch runs, so whichever of the toolbar and back
                // image was shown last stays shown.
                overallYScroll = overallYScroll + y - oldy;
                if (overallYScroll <= 0) {
                    rl_toolbar.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    setTranslucent(SearchUserInfoActivity.this);
                } else if (overallYScroll > 300) {
                    rl_toolbar.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * 通过图片作为模糊背景
     *
     * @param picUrl 图片的url
     */
    private void loadBlurAndSetStatusBar(String picUrl) {
        // Blurs the image at radius 100, reusing Glide's bitmap pool, and puts the result into the
        // header background view rather than a plain ImageView target.
        Glide.with(this).load(picUrl)
                .bitmapTransform(new BlurTransformation(this, Glide.get(this).getBitmapPool(), 100))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {

                        iv.setImageDrawable(resource);

                    }
                });
    }

    @Override
    public void loadUserInfo(UserInfoBean bean) {
        if (bean != null) {
            this.bean = bean;
            // Builds the head image URL from the user id, and the same URL feeds both the avatar
            // and the blurred background.
            String picUrl = AliOssClient.getClient(this).createPicUrlNo(ApiConfig.createHeadKey(String.valueOf(bean.getUserId())));
            iv_headimage.setImageURI(picUrl);
            loadBlurAndSetStatusBar(picUrl);
            tvUserinfoNickname.setText(bean.getNickName());
            vUserinfoSign.setText(bean.getSign());
            // Sex 1 gets the female icon and color and 0 the male ones; any other value leaves the
            // layout's defaults.
            if (bean.getSex() == 1) {
                ivUserinfoSex.setImageResource(R.mipmap.common_female);
                lin_age_sex.setBackgroundColor(getResources().getColor(R.color.base_female_color));//1为女
            } else if (bean.getSex() == 0) {
                ivUserinfoSex.setImageResource(R.mipmap.common_male);
                lin_age_sex.setBackgroundColor(getResources().getColor(R.color.base_main_color));
            }
            // The birthday text is shown as is with the age suffix, and an empty one shows "0岁".
            if (!TextUtils.isEmpty(bean.getBirthday())) {
                tvUserinfoAge.setText(bean.getBirthday() + "岁");
            } else {
                tvUserinfoAge.setText("0岁");
            }

            // The login time is turned into a string before AppUtil formats it.
            tvUserinfoLastlogintime.setText(AppUtil.getDateTimeString(bean.getLastLoginTime() + ""));
            tv_userinfo_star.setText(bean.getStar());
            tv_userinfo_hobby.setText(bean.getInterest());
            tv_info_title.setText(bean.getNickName());
            adapter.setUserId("" + bean.getUserId());
            List<UserInfoBean.SkillsBean> data = bean.getSkills();
            if (data != null) {
                // Appends the skills to the list the adapter already holds, then passes that list
                // in again so it redraws.
                skillsBeen.addAll(data);
                adapter.setData(skillsBeen);
                adapter.updateListViewData(skillsBeen);
                lin_skill.setVisibility(View.VISIBLE);
            } else {
                lin_skill.setVisibility(View.GONE);
            }
            // Runs after the data is set, so the height matches the new item count.
            setListViewHeightBasedOnChildren(searchSkill);
            // Compares the profile's user id, as text, with the logged-in user's id, so users
            // never see the order bar on their own profile.
            if (bean.getRole() == 1 && !ConstantUtil.getLoginInfo().getUserId().equals(String.valueOf(bean.getUserId()))) {
                lin_commit_order.setVisibility(View.VISIBLE);
            } else {
                lin_commit_order.setVisibility(View.GONE);
            }
            //这里要主动滑到顶部，系统默认不在顶部
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public String getNickName() {
        // Reads the bean saved by loadUserInfo.
        return bean.getNickName();
    }

    /**
     * Gives the list a fixed height so every row is laid out inside the outer scroll view. Each
     * row counts as 100dp plus one divider, so 3 skills give 3 × (dp2px(100) + divider height)
     * pixels, whatever the rows really measure.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        SearchUserInfoSkillAdapter listAdapter = (SearchUserInfoSkillAdapter) listView.getAdapter();
        // The cast assumes the skill adapter set in findViews; with no adapter the height is left
        // alone.
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // listAdapter.getCount()返回数据项的数目
                int itemHeight = 100;

                totalHeight += AppUtil.dp2px(getApplicationContext(), itemHeight) + listView.getDividerHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            listView.setLayoutParams(params);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                // Opens the order screen with the profile bean saved by loadUserInfo.
                DownOrderActivity.startUnTypeActivity(bean, this);

                break;
            case R.id.tv_comminted:
                //拉起会话
                getPresenter().startP2P(bean.getUserId() + "_", this);
                break;
            case R.id.iv_search_back:
                finish();
                break;
        }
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions past the end of the skill list are ignored; the skill's id is passed on as
        // text.
        if (position < skillsBeen.size()) {
            UserInfoBean.SkillsBean bean = skillsBeen.get(position);
            //跳转到技能页面
            ManitoSkillActivity.startActivity(this, "" + bean.getId());

        }
    }
}
