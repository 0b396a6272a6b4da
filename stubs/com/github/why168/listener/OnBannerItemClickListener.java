// Stand-in for LoopViewPagerLayout (com.github.why168) OnBannerItemClickListener: told which banner
// was tapped.
package com.github.why168.listener;

import com.github.why168.modle.BannerInfo;

import java.util.ArrayList;

public interface OnBannerItemClickListener {
    void onBannerClick(int index, ArrayList<BannerInfo> banner);
}
