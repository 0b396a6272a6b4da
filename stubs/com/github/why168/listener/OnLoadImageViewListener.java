// Stand-in for LoopViewPagerLayout (com.github.why168) OnLoadImageViewListener: makes the page views
// and loads each banner's image into them.
package com.github.why168.listener;

import android.content.Context;
import android.widget.ImageView;

public interface OnLoadImageViewListener {
    ImageView createImageView(Context context);

    void onLoadImageView(ImageView imageView, Object url);
}
