/*
 * Extends the chat screen with its own layout and an optional skill card read from the launching
 * intent's EXTRA_CARD extra. When a card is present, its image, game, rank and hourly price are
 * shown. Taps on the card or its order button are sent as broadcasts limited to this app, carrying
 * the card under "order_bean". With no card, the card view is hidden.
 */
package com.evnetix.quanyou.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.seesion_logic.IMUtil;
import com.netease.nim.uikit.seesion_logic.SkillBean;
import com.netease.nim.uikit.session.activity.P2PMessageActivity;
import com.evnetix.quanyou.R;

public class MyP2PMessageActivity extends P2PMessageActivity{

    @Override
    protected int getContentViewId(){
        return R.layout.activity_myp2p_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra comes back as null, which showSkillCard treats as "no card" and hides
        // the card view.
        showSkillCard((SkillBean) getIntent().getSerializableExtra(EXTRA_CARD));
    }

    /**
     * 会话附带的技能卡片：点卡片查看宝贝资料，点下单去下单（由主页面的ImToOderRecevier接收）
     */
    private void showSkillCard(final SkillBean bean) {
        View card = findViewById(R.id.lin_skill_card);
        if (bean == null) {
            card.setVisibility(View.GONE);
            return;
        }
        card.setVisibility(View.VISIBLE);
        ((SimpleDraweeView) findViewById(R.id.sd_card_img)).setImageURI(bean.getImgUrl());
        ((TextView) findViewById(R.id.tv_card_game)).setText(bean.getGameName());
        ((TextView) findViewById(R.id.tv_card_rank)).setText(bean.getRank());
        ((TextView) findViewById(R.id.tv_card_price)).setText("￥" + bean.getPrice() + "/小时");
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCardBroadcast(IMUtil.ACTION_TO_PERSONAL_INFO, bean);
            }
        });
        findViewById(R.id.tv_card_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCardBroadcast(IMUtil.ACTION_ORDER, bean);
            }
        });
    }

    private void sendCardBroadcast(String action, SkillBean bean) {
        Intent intent = new Intent(action);
        // Restricting the intent to this app's package keeps the card data from reaching receivers
        // in other apps.
        intent.setPackage(getPackageName());
        intent.putExtra("order_bean", bean);
        sendBroadcast(intent);
    }

}
