/*
 * MVP presenter base that holds soft references to its view, set by regeditViw, and to its model,
 * created lazily by reflection from the PresenterLinkModel annotation's createClass.
 * onDestroyPresenter clears both references so neither outlives the screen, and the startP2P
 * helpers hand chat sessions to IMClient.
 */
package com.evnetix.quanyou;

import android.app.Activity;

import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.evnetix.quanyou.im.IMClient;

import java.lang.ref.SoftReference;

/**
 * MVP框架中的presenter
 * 该类获取model以及view的引用
 * 该类是业务逻辑的处理中心地点
 */
@PresenterLinkModel(createClass = IBaseModel.class)
public abstract class BasePresenter<T extends IBaseView,M extends IBaseModel> {
   public SoftReference<M> softBaseModel;
    protected SoftReference<T> softBaseView;
    private OnModelCallBack back;
    public interface OnModelCallBack{
        IBaseModel modelBack();
    }
    protected M getModel(){
        // The model is recreated when it was never made or its soft reference was cleared, so
        // model state can be lost between calls.
        if(softBaseModel == null || softBaseModel.get() == null) {
            if(getClass().isAnnotationPresent(PresenterLinkModel.class)) {
                PresenterLinkModel linkModel = getClass().getAnnotation(PresenterLinkModel.class);
                if(linkModel != null) {
                    Class clazz = linkModel.createClass();
                    try {
                        // newInstance needs a concrete class with an accessible no-argument
                        // constructor; instantiating an interface such as IBaseModel throws
                        // InstantiationException, which is only printed.
                        M m = (M) clazz.newInstance();
                        if(m != null) {
                            this.softBaseModel = new SoftReference(m);
                        }
                    } catch(InstantiationException e) {
                        e.printStackTrace();
                    } catch(IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return softBaseModel.get();
    }

    /**
     * 注册接口回调
     * @param view
     */
    public void regeditViw(T view){
        // A null view is ignored, and any earlier registration is kept.
        if(view!=null){
            this.softBaseView = new SoftReference<>(view);
        }
    }
    public void clickBack(Activity activity){
        if (activity!=null){
            activity.finish();
        }
    }

    /**
     * 销毁引用
     */
    public void onDestroyPresenter(){
        if(this.softBaseView!=null){
            this.softBaseView.clear();
            this.softBaseView=null;
        }
        if(this.softBaseModel!=null){
            this.softBaseModel.clear();
            this.softBaseModel =null;
        }
    }


    //打开专业服务单聊
    public void startP2P(String receveID,Activity activity){
        IMClient.getInstance().startP2PSession(receveID,activity);
    }


    //打开专业服务单聊
    public void startP2P(String receveID,Activity activity,SkillBean bean){
        IMClient.getInstance().startP2PSession(receveID,activity,bean);
    }

}
