/*
 * Holds one home carousel entry as a plain bean: url is where tapping the entry leads, and imgurl
 * is the picture to show. The title and summary are its display text. Nothing here checks or links
 * these values.
 */
package com.evnetix.quanyou.home.bean;

import java.io.Serializable;

/**
 * 轮播图：跳转地址、标题、摘要、图片地址
 */
public class BannerBean implements Serializable {
    private String url;
    private String title;
    private String summary;
    private String imgurl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
