/*
 * Binds each order row of the manager-side list. It builds an avatar URL from the order's
 * common-user id and shows it in sd_pic, then hands the holder, the order and the stored activity
 * to OrderStatusImpl.loadOrderManagerView to fill the status area.
 */
package com.evnetix.quanyou.mine.adapter;

import android.app.Activity;

import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.adapter.order.OrderStatusImpl;
import com.evnetix.quanyou.mine.bean.OrderBean;

import java.util.List;

public class OrderManagAdapter extends OrderBaseAdapter {
    private Activity activity;
    public OrderManagAdapter(List<OrderBean> list, Activity activity) {
        super(list, activity);
        this.activity=activity;
    }

    @Override
    public void onStatusBind(OrderBaseViewHolder holder, OrderBean bean) {
        // Appending "" turns the numeric id into the string that createHeadKey takes.
        String imageUrl=AliOssClient.getClient().createPicUrlNo( ApiConfig.createHeadKey( bean.getCommonUserId()+"" ));
        holder.sd_pic.setImageURI(imageUrl);
        OrderStatusImpl.loadOrderManagerView(holder,bean,activity);
    }
}
