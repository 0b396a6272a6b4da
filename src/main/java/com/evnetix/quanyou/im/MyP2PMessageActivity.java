package com.evnetix.quanyou.im;

import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.evnetix.quanyou.R;

public class MyP2PMessageActivity extends P2PMessageActivity{

    @Override
    protected int getContentViewId(){
        return R.layout.activity_myp2p_message;
    }

}
