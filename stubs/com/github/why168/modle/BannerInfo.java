// Stand-in for LoopViewPagerLayout (com.github.why168) BannerInfo: one banner, its image (handed to
// OnLoadImageViewListener.onLoadImageView) and its title.
package com.github.why168.modle;

public class BannerInfo {
    public Object url;
    public String title;

    public BannerInfo(Object url, String title) {
        this.url = url;
        this.title = title;
    }
}
