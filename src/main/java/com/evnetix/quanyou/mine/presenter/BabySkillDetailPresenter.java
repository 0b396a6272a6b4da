/*
 * Runs the skill detail screen in three states: viewing an existing skill, editing it and adding a
 * new one. Each state is set up by telling the view which title, buttons and fields to show.
 * Verifying and adding both copy the view's fields into a fresh BabySkillBean, abort with a toast
 * if a getter throws CustomizException, and send the bean through the model. After a successful
 * response, any skill picture is uploaded to Aliyun OSS on a background thread, under a key built
 * from the skill id and the logged-in user id. Deleting finishes the activity with result code
 * 111.
 */
package com.evnetix.quanyou.mine.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.PresenterLinkModel;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.mine.model.BabySkillDetailModel;
import com.evnetix.quanyou.mine.model.IBabySkillDetailModel;
import com.evnetix.quanyou.mine.view.IBabySkillDetailView;
import com.evnetix.quanyou.utils.ConstantUtil;
import com.evnetix.quanyou.utils.UiHelper;

import java.io.File;

/**
 * 和技能详情页关联的P接口
 */

@PresenterLinkModel(createClass = BabySkillDetailModel.class)
public class BabySkillDetailPresenter extends BasePresenter<IBabySkillDetailView, IBabySkillDetailModel> {

    /**
     * 加载初始界面的方法需要在view上提供相应的接口，在P类中获得到对应的参数，
     * 根据参数做相应的方法调用。以跟其他类对接参数
     */
    public void loadBeaginView(BabySkillBean babySkillBean) {
        if (babySkillBean != null) {//如果babySkillBean对象不为空，则说明现在是一个查看的界面
            IBabySkillDetailView iBabySkillDetailView = softBaseView.get();
            iBabySkillDetailView.inflateHeadName("技能详情");
            // The skill id goes to the delete button here; clickSaveBtnView later passes null and
            // false instead.
            iBabySkillDetailView.loadRightDelBtn(babySkillBean.getId(), true);
            iBabySkillDetailView.loadData(babySkillBean);
            iBabySkillDetailView.loadVerfyBtn();
            iBabySkillDetailView.loadUnClickView(babySkillBean);
        } else {
            // In add mode no delete button is loaded, and null is passed for the editable view's
            // data.
            IBabySkillDetailView iBabySkillDetailView = softBaseView.get();
            iBabySkillDetailView.inflateHeadName("添加技能");
            iBabySkillDetailView.loadSaveBtn();
            iBabySkillDetailView.loadCanClickView(null);
        }
    }

    /**
     * 当点击修改按钮时，改动页面的方法做实现
     */
    public void clickSaveBtnView() {
        final IBabySkillDetailView iBabySkillDetailView = softBaseView.get();
        iBabySkillDetailView.inflateHeadName("修改技能");
        iBabySkillDetailView.loadVeryClickView(null);
        iBabySkillDetailView.loadVerfySaveBtn();
        // Passes no id and false, the reverse of the viewing state's call in loadBeaginView.
        iBabySkillDetailView.loadRightDelBtn(null, false);
    }

    /**
     * 点击验证按钮的操作
     */
    public void verfyMySkill(final Activity activity) {
        final IBabySkillDetailView detailView = softBaseView.get();
        final BabySkillBean bean = new BabySkillBean();
        try {
            bean.setGameCgyId(detailView.getGameCgyId());
            bean.setId(detailView.getId());
            // Parsing and then re-stringifying normalises the price, so "050" becomes "50".
            // Non-numeric text throws NumberFormatException, which is not a CustomizException and
            // is not caught by this block.
            bean.setPrice(Integer.parseInt(detailView.getPrice()) + "");
            // All spaces are stripped, so "a b c" becomes "abc".
            bean.setDateTime(detailView.getDescribeSelf().replaceAll(" ", ""));
            bean.setCategoryName(detailView.getgetCategoryName());
            bean.setRank(detailView.getRank());
        } catch (CustomizException e) {
            UiHelper.Toast(activity, e.getErrorMsg());
            return ;
        }
        getModel().verfyMySkill(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {

            }

            @Override
            public void onResponse(Object object) {
                // The picture path is read only after the server accepts the bean.
                final String path = detailView.getSkillPicture();
                if (!TextUtils.isEmpty(path)) {
                    // The upload runs on its own thread and is not awaited, so clickToVerfy below
                    // can run before the upload finishes.
                    upLoadSkillPic(detailView.getSkillPicture(),activity,detailView.getId());
                    bean.setUrl(path);

                }
                softBaseView.get().clickToVerfy();
            }
        }, bean, activity);
    }

    /**
     * 在子线程中把技能图片上传到阿里云OSS
     */
    private void upLoadSkillPic(final String path , final Activity activity, final String skillId){
        // An empty or null path starts no thread.
        if(!TextUtils.isEmpty(path)){
            new Thread(){
                @Override
                public void run() {
                    File file = new File(path);
                    AliOssClient aliOssClient = AliOssClient.getClient(activity);
                    // The key combines the skill id with the logged-in user's id, so
                    // ConstantUtil.getLoginInfo() must hold a login when the thread runs.
                    aliOssClient.upLoadFile(file , ApiConfig.createSkillKey(skillId, ConstantUtil.getLoginInfo().getUserId()));
                }
            }.start();

        }
    }


    /**
     * 点击添加本条技能信息,在这里做数据的添加，和跟服务器端的交互方法。
     */
    public void addSkill(final Activity activity) {
        final IBabySkillDetailView detailView = softBaseView.get();
        final String path = detailView.getSkillPicture();
        final BabySkillBean bean = new BabySkillBean();
        try {
            bean.setGameCgyId(detailView.getGameCgyId());
            bean.setCategoryName(detailView.getgetCategoryName());
            bean.setRank(softBaseView.get().getRank());
            bean.setDateTime(detailView.getDescribeSelf().replaceAll(" ", ""));
            // Unlike verfyMySkill, the price is sent as typed, without integer parsing.
            bean.setPrice(detailView.getPrice() + "");
        } catch (CustomizException e) {
            e.printStackTrace();
            UiHelper.Toast(activity,e.getErrorMsg());
            return;
        }
        // A picture is required to add a skill; without one, a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(path)) {
            UiHelper.Toast(activity, "请上传技能图片");
        } else {
            getModel().addSkill(new HttpCallBack() {
                @Override
                public void onFailure(CustomizException e) {

                }

                @Override
                public void onResponse(Object object) {
                    // The response string is used as the new skill's id, both for the OSS key and
                    // for the view's clickToAdd.
                    final String data = (String) object;
                    upLoadSkillPic(path,activity, data);
                    softBaseView.get().clickToAdd(data);
                }
            },bean,activity);
        }
    }


    /**
     * 删除技能之后处理的方法
     * */
    public void deleteSkillBaby(String id, final Activity activity) {
        getModel().deleteSkillBaby(id, new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) {
            }

            @Override
            public void onResponse(Object object) {
                Intent intent = new Intent();
                // Result code 111 and an empty intent go back to the caller just before the screen
                // closes.
                activity.setResult(111, intent);
                activity.finish();
            }
        });
    }

}
