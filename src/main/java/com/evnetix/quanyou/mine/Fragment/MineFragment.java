/*
 * Shows the user's profile card (avatar, nickname, sex, age, coupon count and role label) and
 * opens other screens when its rows are tapped. onCreate registers MineRefreshRecevier for
 * ACTION_PERSONAL_REFRESH, and both that broadcast and every onResume ask MinePresenter to
 * RequestMessage. initView(PersonBean), the IMineView callback, draws a PersonBean and stores the
 * role and status that onClick later reads. The receiver is unregistered in onDestroy, and
 * analytics page timing runs from onResume to onPause.
 */
package com.evnetix.quanyou.mine.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.jph.takephoto.model.TResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseFragment;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.activity.ApplyGameActivity2;
import com.evnetix.quanyou.mine.activity.MyCouponActivity;
import com.evnetix.quanyou.mine.activity.OrderCenterActivity;
import com.evnetix.quanyou.mine.activity.PersonalInfoVerfyActivty;
import com.evnetix.quanyou.mine.activity.QuanYouServiceActivity;
import com.evnetix.quanyou.mine.activity.QuanyouBabyActity;
import com.evnetix.quanyou.mine.activity.SettingActivity;
import com.evnetix.quanyou.mine.bean.PersonBean;
import com.evnetix.quanyou.mine.presenter.MinePresenter;
import com.evnetix.quanyou.mine.view.IMineView;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.widget.DrawableCenterTextView;

/**
 * 我的界面
 */

public class MineFragment extends BaseFragment<MinePresenter> implements View.OnClickListener,IMineView {


    /**
     * Broadcast action that makes this fragment reload the profile; an Intent carrying it reaches
     * MineRefreshRecevier, which calls RequestMessage.
     */
    public static final String ACTION_PERSONAL_REFRESH = "action.personal.refresh";
    private SimpleDraweeView mineFragmentHeadImageviewIv;
    private TextView mineFragmentNicknameTv;
    private ImageView mineFragmentSexIv;
    private TextView mineFragmentAgeTv;
    private LinearLayout mineFragmentOrdercenterLin;
    private LinearLayout mineFragmentBecomeqybaby;
    private LinearLayout mineFragmentSettingsLin;
    private LinearLayout mineFragmentQyserviceLin;
    /**
     * Role copied from the last PersonBean; it stays 0 until data arrives, so onClick treats the
     * user as role 0 before the first load.
     */
    private int role;
    private DrawableCenterTextView tv_becomebaby;
    private LinearLayout lin_age_sex;
    /**
     * Compressed path of the last photo delivered to takeSuccess.
     */
    private String bitPath;
    private MineRefreshRecevier recevier;
    /**
     * Status copied from the last PersonBean; it is null until data arrives, and onClick treats
     * null like any value other than "0".
     */
    private String status;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns off the analytics library's automatic activity timing; this fragment reports its
        // page itself through onPageStart in onResume and onPageEnd in onPause.
        MobclickAgent.openActivityDurationTrack(false);
        recevier = new MineRefreshRecevier();
        IntentFilter f = new IntentFilter();
        f.addAction(ACTION_PERSONAL_REFRESH);
        // The receiver is kept in a field so onDestroy can unregister the same instance; it
        // therefore listens from creation to destruction, not only while the fragment is visible.
        AppUtil.registerPrivateReceiver(getActivity(), recevier, f);
    }

    @Override
    protected MinePresenter loadingPresenter() {
        return new MinePresenter();
    }

    /**
     * Bound in initView(View) like the fields above, then read by initView(PersonBean) and
     * onClick.
     */
    private TextView tv_discount_num;
    private LinearLayout mine_fragment_discount_lin;

    private void initView(View view) {
        // Pushes the whole layout down by the status bar height so the top content is not drawn
        // under the status bar.
        view.findViewById(R.id.ll_main).setPadding(0, AppUtil.getStatusBarHeight(getActivity()), 0, 0);
        mineFragmentHeadImageviewIv = (SimpleDraweeView) view.findViewById(R.id.mine_fragment_headImageview_iv);

        mineFragmentNicknameTv = (TextView) view.findViewById(R.id.mine_fragment_nickname_tv);
        mineFragmentSexIv = (ImageView) view.findViewById(R.id.mine_fragment_sex_iv);
        mineFragmentAgeTv = (TextView) view.findViewById(R.id.mine_fragment_age_tv);
        tv_discount_num = (TextView) view.findViewById(R.id.tv_discount_num);
        mineFragmentOrdercenterLin = (LinearLayout) view.findViewById(R.id.mine_fragment_ordercenter_lin);
        mineFragmentBecomeqybaby = (LinearLayout) view.findViewById(R.id.mine_fragment_becomeqybaby);
        mineFragmentSettingsLin = (LinearLayout) view.findViewById(R.id.mine_fragment_settings_lin);
        mineFragmentQyserviceLin = (LinearLayout) view.findViewById(R.id.mine_fragment_qyservice_lin);
        mine_fragment_discount_lin = (LinearLayout) view.findViewById(R.id.mine_fragment_discount_lin);
        tv_becomebaby = (DrawableCenterTextView) view.findViewById(R.id.tv_becomebaby);
        lin_age_sex = (LinearLayout) view.findViewById(R.id.lin_age_sex);

        // All six clickable views share this fragment as their listener, so a new clickable view
        // needs both a listener here and a case in onClick.
        mineFragmentHeadImageviewIv.setOnClickListener(this);
        mineFragmentOrdercenterLin.setOnClickListener(this);
        mineFragmentBecomeqybaby.setOnClickListener(this);
        mineFragmentSettingsLin.setOnClickListener(this);
        mineFragmentQyserviceLin.setOnClickListener(this);
        mine_fragment_discount_lin.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recevier != null) {
            // Pairs with the registration in onCreate; it goes through getActivity(), so the
            // fragment must still be attached at this point.
            getActivity().unregisterReceiver(recevier);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_fragment_headImageview_iv:
                Intent intent = new Intent(getActivity(), PersonalInfoVerfyActivty.class);
                getActivity().startActivity(intent);
                break;
            case R.id.mine_fragment_ordercenter_lin:
                getActivity().startActivity(new Intent(getActivity(), OrderCenterActivity.class));
                break;
            case R.id.mine_fragment_becomeqybaby:
                // For role 0, status "0" opens QuanyouBabyActity and anything else opens
                // ApplyGameActivity2; every other role opens QuanyouBabyActity. Example: before
                // the first load role is 0 and status is null, and "0".equals(null) is false, so
                // the tap opens ApplyGameActivity2.
                if(role==0){
                    if("0".equals(status)){
                        getActivity().startActivity(new Intent(getActivity(), QuanyouBabyActity.class));
                    }else{
                        getActivity().startActivity(new Intent(getActivity(), ApplyGameActivity2.class));
                    }
                }else{
                    getActivity().startActivity(new Intent(getActivity(), QuanyouBabyActity.class));
                }
                break;
            case R.id.mine_fragment_settings_lin:
                getActivity().startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.mine_fragment_qyservice_lin:
                getActivity().startActivity(new Intent(getActivity(), QuanYouServiceActivity.class));
                break;
            case R.id.mine_fragment_discount_lin:
                Intent intent2 = new Intent(getActivity(),MyCouponActivity.class);
                getActivity().startActivity(intent2);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile every time the fragment resumes, so changes made on screens launched
        // from here show on return.
        getPresenter().RequestMessage();
        // The page name must match the one passed to onPageEnd in onPause so the analytics library
        // can pair the two calls.
        MobclickAgent.onPageStart("InfoPage");
    }

    @Override
    public void initView(PersonBean message) {
        // A null result leaves every widget showing what it showed before.
        if (message != null) {
            // The avatar URL depends only on the user id, so a changed avatar keeps the same URL.
            // Both Fresco's and Universal Image Loader's memory and disk copies are evicted first;
            // otherwise setImageURI could show the stale cached picture.
            String firstKey = ApiConfig.createHeadKey(String.valueOf(message.getUserId()));
            String path = AliOssClient.getClient().createPicUrlNo(firstKey);
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            Uri uri=Uri.parse(path);
            imagePipeline.evictFromMemoryCache(uri);
            imagePipeline.evictFromDiskCache(uri);
            DiskCacheUtils.removeFromCache(path, ImageLoader.getInstance().getDiskCache());
            MemoryCacheUtils.removeFromCache(path, ImageLoader.getInstance().getMemoryCache());
            mineFragmentHeadImageviewIv.setImageURI(path);
            mineFragmentNicknameTv.setText(message.getNickName());
            // Sex 0 gets the male icon on a blue background and 1 gets the female icon; any other
            // value leaves the previous icon and background.
            if (message.getSex() == 0) {//0男，1女
                mineFragmentSexIv.setImageResource(R.mipmap.common_male);
                lin_age_sex.setBackgroundColor(Color.parseColor("#FF00BEFF"));
            } else if (message.getSex() == 1) {
                mineFragmentSexIv.setImageResource(R.mipmap.common_female);
                lin_age_sex.setBackgroundColor(getResources().getColor(R.color.base_female_color));
            }
            // Cached for onClick, which decides where the become-baby row leads.
            role = message.getRole();
            status = message.getStatus();
            // Role 1 reads 全游宝贝 and role 0 reads 申请宝贝; any other role keeps the previous label.
            if (message.getRole() == 1) {
                tv_becomebaby.setText("全游宝贝");
            } else if (message.getRole() == 0) {
                tv_becomebaby.setText("申请宝贝");
            }
            // The birthday value is shown as it is with a 岁 suffix, so "23" becomes "23岁"; an
            // empty or null value shows "0 岁".
            if (!TextUtils.isEmpty(message.getBirthday())) {
                mineFragmentAgeTv.setText(message.getBirthday() + "岁");
            } else {
                mineFragmentAgeTv.setText("0 岁");
            }
            // The coupon count is shown with a 张 suffix, so 3 becomes "3张".
            tv_discount_num.setText(message.getCouponCount()+"张");
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Decodes the compressed file and sets the bitmap on the avatar view; if decoding returns
        // null the avatar stays unchanged.
        bitPath = result.getImage().getCompressPath();
        Bitmap bt = BitmapFactory.decodeFile(bitPath);
        if (bt != null) {
            mineFragmentHeadImageviewIv.setImageBitmap(bt);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure handling is left entirely to BaseFragment.
        super.takeFail(result, msg);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing opened in onResume with the same page name.
        MobclickAgent.onPageEnd("InfoPage");
    }

    /**
     * An inner (non-static) class so it can reach the fragment's presenter through getPresenter().
     */
    public class MineRefreshRecevier extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is acted on, even though the filter already limits delivery to it.
            if(ACTION_PERSONAL_REFRESH.equals(intent.getAction())){
                MinePresenter mMinePresenter=getPresenter();
                // The presenter may be null, for example before it is created, so the refresh is
                // skipped rather than throwing.
                if(mMinePresenter!=null){
                    mMinePresenter.RequestMessage();
                }

            }

        }
    }


}
