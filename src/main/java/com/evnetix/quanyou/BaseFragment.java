/*
 * Fragment counterpart of BaseActivity's presenter handling. The presenter from loadingPresenter
 * is held softly, rebuilt and registered with this fragment whenever the reference is empty, and
 * told onDestroyPresenter in onDestroy. loadingPresenter returns null by default, so subclasses
 * override it before calling getPresenter; the loading callbacks do nothing here.
 */
package com.evnetix.quanyou;

import com.jph.takephoto.app.TakePhotoFragment;

import java.lang.ref.SoftReference;

public class BaseFragment<T extends BasePresenter> extends TakePhotoFragment implements IBaseView {
    private SoftReference<T> softBasePresenter;

    protected T loadingPresenter() {
        return null;
    }

    protected T getPresenter(){
        iniSoftPresenter();
        return softBasePresenter.get();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化当前的Presenter
     */
    private void iniSoftPresenter(){
        // Each rebuild after the reference has been cleared calls loadingPresenter again.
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
    public void onDestroy() {
        super.onDestroy();
        if(softBasePresenter!=null){
            T presenter =softBasePresenter.get();
            if(presenter!=null){
                presenter.onDestroyPresenter();
            }
        }
    }

    @Override
    public void showLoadiing() {

    }

    @Override
    public void dimisLoading() {

    }
}
