/*
 * Wraps a list of SearchUserInfoBean in the field mDatas, whose accessors keep the m prefix as
 * getmDatas and setmDatas.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;
import java.util.List;

public class SearchBeanList implements Serializable{

    public List<SearchUserInfoBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<SearchUserInfoBean> mDatas) {
        this.mDatas = mDatas;
    }

    private List<SearchUserInfoBean> mDatas;
}
