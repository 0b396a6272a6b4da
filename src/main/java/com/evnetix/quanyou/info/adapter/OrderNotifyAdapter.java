/*
 * Fills list rows for order notices with a time label, the title as a name, the content as the
 * item text, and an avatar picture. Each row uses one layout; the holder looks up its views once
 * and bindInfoViewHolder fills them. The avatar address is built from the notice's user id through
 * ApiConfig and AliOssClient and handed to a Fresco image view to load.
 */
package com.evnetix.quanyou.info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;

import java.util.List;

public class OrderNotifyAdapter extends InfoBaseAdapter<OrderNotifyAdapter.OrderNotifyViewHolder> {

    public OrderNotifyAdapter(List<PushInfoBean> beans, Context context) {
        super(beans, context);
    }

    @Override
    public OrderNotifyViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ordermotify, parent, false);
        return new OrderNotifyViewHolder(itemView);
    }

    @Override
    public void bindInfoViewHolder(OrderNotifyViewHolder holder, int position) {
        // A null entry is skipped, leaving the recycled row with its previous content.
        PushInfoBean pushInfoBean = beans.get(position);
        if (pushInfoBean != null) {
            holder.tv_time.setText(getStringFromTime(serverTime, pushInfoBean.getTime()));
            holder.tv_item.setText(pushInfoBean.getContent());
            holder.tv_name.setText(pushInfoBean.getTitle());
            // ApiConfig.createHeadKey turns the user id into a storage key, and the client turns
            // that key into the URL the view loads.
            holder.sd_pic.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(pushInfoBean.getUserId())));
        }
    }

    public static class OrderNotifyViewHolder extends InfoViewHolder {

        private TextView tv_name;
        private TextView tv_item;
        private TextView tv_time;
        private SimpleDraweeView sd_pic;

        public OrderNotifyViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_item = (TextView) itemView.findViewById(R.id.tv_item);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            sd_pic = (SimpleDraweeView) itemView.findViewById(R.id.sd_pic);
        }
    }
}
