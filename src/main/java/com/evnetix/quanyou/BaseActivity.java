/*
 * Base activity for the app's MVP screens. On creation it asks for a fixed set of runtime
 * permissions through MPermission, registers itself with MainApplication, calls the overridable
 * setBarStyle hook and builds an app-indexing GoogleApiClient. Its setContentView overrides stack
 * the inflated page and a 44dp header layout in the content frame, and the initHead* helpers then
 * look up that header's views by id to set title, colours, icons and click actions. The presenter
 * comes from the subclass's loadingPresenter and is held through a SoftReference. It is rebuilt
 * and re-registered with this view whenever that reference is empty, and receives
 * onDestroyPresenter when the activity is destroyed.
 */
package com.evnetix.quanyou;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.jph.takephoto.app.TakePhotoActivity;
import com.netease.nim.uikit.permission.MPermission;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.widget.loadingprogress.LoadDIalogUtil;

import java.lang.ref.SoftReference;

/**
 * 对于Activity的基类
 */

public abstract class BaseActivity<T extends BasePresenter> extends TakePhotoActivity implements IBaseView {
    private static final int PERMISSION_REQUEST_CODE = 1;//运行时权限、
    /**
     * Held softly, so the presenter can be reclaimed under memory pressure; getPresenter recreates
     * it on demand through iniSoftPresenter.
     */
    private SoftReference<T> softBasePresenter;
    private GoogleApiClient client;

    //for receiving callbacks from the MPermission
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    /**
     * 基本权限管理
     */
    private void requestBasicPermission(Activity context) {
        // Asks for all nine permissions in a single request tagged with code 100, so any result
        // callback has to match that code.
        MPermission.with(context)
                .addRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE
                )
                .request();
    }

    protected T getPresenter(){
        // Subclasses must return a non-null presenter from loadingPresenter before this is first
        // called; otherwise softBasePresenter is never assigned.
        iniSoftPresenter();
        return softBasePresenter.get();
    }

    public void showLoadingDialog(){
        LoadDIalogUtil.showDialog(this);
    }

    public void dismissLoadingDialog(){
        LoadDIalogUtil.dismiss(this);
    }

    /**
     * Called every time the soft reference is empty, so a new presenter may be requested more than
     * once during the activity's life; a null result leaves the reference unchanged.
     */
    protected abstract T loadingPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window already exists when a subclass's setBarStyle
        // override runs.
        requestBasicPermission(this);
        MainApplication.getIntance().addActivity(this);
        setBarStyle();
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * 沉浸式适配
     * @param root  放到RootLayout下面的控件
     */
    protected void setImmerseLayout(View root) {
        // FLAG_TRANSLUCENT_STATUS exists only from KITKAT (API 19); on older versions the layout
        // is left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight(this.getBaseContext());
            // A translucent status bar lets content draw beneath it, so top padding equal to the
            // bar height keeps root's children below the bar; any padding root already had is
            // replaced.
            root.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 获取状态栏的高度
     * @param context
     * @return
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when no such resource exists, and the height then stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Goes straight to the framework's setContentView, skipping the header that the overrides
     * below add.
     */
    public void setContentViewNoHead(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void setContentViewNoHead(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // AppUtil.dp2px(this,44) is used both as the page's top margin and as the header's height,
        // so the two values must stay equal for the page to start exactly below the header.
        params.setMargins(0, AppUtil.dp2px(this,44), 0, 0);
        addContentView(getLayoutInflater().inflate(layoutResID, null), params);
        // The header is added after the page, so it is drawn on top in the content frame and
        // receives touches over its strip.
        addContentView(getLayoutInflater().inflate(R.layout.include_head_view, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dp2px(this,44)));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout.LayoutParams child_param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        child_param.setMargins(0, AppUtil.dp2px(this,44), 0, 0);

        // In this overload the header is added first and the page second, which puts the page
        // above the header in drawing order.
        addContentView(getLayoutInflater().inflate(R.layout.include_head_view, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dp2px(this,44)));
        addContentView(view, child_param);
    }

    /**
     * 设置标题
     * @param title
     */
    protected void initHeadTitle(String title){
        TextView tv_head_mid = (TextView) findViewById(R.id.tv_head_mid);
        // Returns quietly when the header is not in the layout, for example after
        // setContentViewNoHead.
        if(tv_head_mid!=null){
            tv_head_mid.setText(title);
        }
    }

    /**
     * 设置标题颜色
     * @param color
     */
    protected void initHeadTitleColor(int color){
        TextView tv_head_mid = (TextView) findViewById(R.id.tv_head_mid);
        if(tv_head_mid!=null){
            tv_head_mid.setTextColor(color);
        }
    }

    /**
     * 设置背景色
     * @param color
     */
    protected void initHeadBgColor(int color){
        RelativeLayout lin_root = (RelativeLayout) findViewById(R.id.lin_root);
        if(lin_root!=null){
            // The int is applied as a background resource id, so callers pass an R.color or
            // R.drawable id rather than an ARGB value.
            lin_root.setBackgroundResource(color);
        }
    }

    /**
     * 设置左边图片
     * @param Rsid
     */
    protected void initLeftReturnArrImg(int Rsid){
        ImageView iv_head_left = (ImageView) findViewById(R.id.iv_head_left);
        LinearLayout lin_head_left = (LinearLayout) findViewById(R.id.lin_head_left);
        if(iv_head_left!=null ){
            iv_head_left.setVisibility(View.VISIBLE);
            String name = null;
            try{
                // getResourceName throws NotFoundException for an id that doesn't exist; the catch
                // leaves name null, so the icon keeps its layout default instead of the call
                // failing.
                name = getResources().getResourceName(Rsid);
            }catch (Resources.NotFoundException e){

            }
            if(!TextUtils.isEmpty(name)) {
                iv_head_left.setImageResource(Rsid);
                iv_head_left.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // Icon-only mode: the left text is hidden, and tapping the whole left container
            // finishes the activity. This assumes tv_head_left and lin_head_left exist whenever
            // iv_head_left does.
            findViewById(R.id.tv_head_left).setVisibility(View.GONE);
            lin_head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 设置右边文本以及点击事件
     * @param listener
     */
    protected View initHeadRightText(View.OnClickListener listener,String name){
        TextView tv_head_right = (TextView) findViewById(R.id.tv_head_right);
        if(tv_head_right!=null){
            tv_head_right.setText(name);
            tv_head_right.setVisibility(View.VISIBLE);
            tv_head_right.setOnClickListener(listener);
        }
        // Returns the TextView, or null when the header is absent, so callers can keep a handle
        // and change it later.
        return tv_head_right;
    }

    /**
     * 设置左边文本跟点击事件以及图片
     * @param lefttext
     * @param resId
     */
    protected View initHeadLeftImgText(String lefttext, int resId){
        ImageView iv_head_left = (ImageView) findViewById(R.id.iv_head_left);
        TextView textView = (TextView) findViewById(R.id.tv_head_left);
        LinearLayout lin_head_left = (LinearLayout) findViewById(R.id.lin_head_left);
        // Only the icon is null-checked; the text view and container are assumed to belong to the
        // same header.
        if(iv_head_left!=null){
            iv_head_left.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(lefttext);

            String name = null;
            try{
                name = getResources().getResourceName(resId);
            }catch (Resources.NotFoundException e){

            }
            if(!TextUtils.isEmpty(name)) {
                iv_head_left.setImageResource(resId);
                iv_head_left.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            lin_head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Returns the clickable container, which is null when the header is absent.
        return lin_head_left;
    }



    /**
     * 设置右边图片以及点击事件
     * @param listener
     */
    protected View initHeadRightImg(View.OnClickListener listener,int resId){
        ImageView iv_head_right = (ImageView) findViewById(R.id.iv_head_right);
        if(iv_head_right!=null){
            iv_head_right.setVisibility(View.VISIBLE);
            String name = null;
            try{
                name = getResources().getResourceName(resId);
            }catch (Resources.NotFoundException e){

            }
            // An unknown resId keeps the layout's default image, but the listener is still
            // attached.
            if(!TextUtils.isEmpty(name)) {
                iv_head_right.setImageResource(resId);
            }
            iv_head_right.setOnClickListener(listener);
        }
        return iv_head_right;
    }

    /**
     * 给左边增加一个返回操作
     */
    protected void initLeftReturnBackText(){
        TextView tv_head_left = (TextView) findViewById(R.id.tv_head_left);
        if(tv_head_left!=null ){
            tv_head_left.setVisibility(View.VISIBLE);
            // Text-only back mode: the icon is hidden and tapping the text finishes the activity.
            findViewById(R.id.iv_head_left).setVisibility(View.GONE);
            tv_head_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 初始化当前的Presenter
     */
    private void iniSoftPresenter(){
        // Rebuilds the presenter when it was never created or when the soft reference has been
        // cleared. Each rebuild calls loadingPresenter again and registers this view with the new
        // instance.
        if(softBasePresenter == null || softBasePresenter.get()==null) {
            T presenter = loadingPresenter();
            if(presenter!=null) {
                softBasePresenter = new SoftReference<>(presenter);
                //如果自身是一个接口那么就要对Presenter的regeditViw进行注册
                if(this instanceof IBaseView){
                    presenter.regeditViw(this);
                }

            }
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a presenter still held by the soft reference is told to release its view and model
        // references.
        if(softBasePresenter!=null){
            T presenter =softBasePresenter.get();
            if(presenter!=null){
                presenter.onDestroyPresenter();
            }
        }
    }

    /**
     * 额外设置状态样式
     */
    public void setBarStyle(){


    }
    public Action getIndexApiAction() {
        // Builds an app-indexing VIEW action, marked completed, that describes this page by the
        // name "Base Page" and a fixed URL.
        Thing object = new Thing.Builder()
                .setName("Base Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showLoadiing() {
        // These IBaseView callbacks route to LoadDIalogUtil, so a presenter can show or hide the
        // loading dialog through its view.
        showLoadingDialog();
    }

    @Override
    public void dimisLoading() {
        dismissLoadingDialog();
    }
}
