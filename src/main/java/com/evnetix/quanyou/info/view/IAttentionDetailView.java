/*
 * View contract used by AttentionDetailPresenter: it supplies both user ids and receives follow
 * and unfollow results as AttentionBean.
 */
package com.evnetix.quanyou.info.view;

import com.evnetix.quanyou.IBaseView;
import com.evnetix.quanyou.info.bean.AttentionBean;

public interface IAttentionDetailView extends IBaseView{
    void loadData();

    void setAttentnion(AttentionBean attentionBean);
    void setUnattention(AttentionBean unattencionBean);
    String getUsrId();
    String getAttentionUserId();
}
