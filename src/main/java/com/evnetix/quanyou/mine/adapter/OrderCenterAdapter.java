/*
 * Binds order-center rows. After the shared fields are set, onStatusBind loads the head image from
 * an OSS key built from babyUserId. It then hands the row to OrderStatusImpl.loadOrderCenterView
 * together with the Activity this adapter was built with.
 */
package com.evnetix.quanyou.mine.adapter;

import android.app.Activity;

import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.adapter.order.OrderStatusImpl;
import com.evnetix.quanyou.mine.bean.OrderBean;

import java.util.List;

public class OrderCenterAdapter extends OrderBaseAdapter {
	private Activity activity;

	public OrderCenterAdapter(List<OrderBean> list, Activity context) {
		super(list, context);
		this.activity = context;
	}

	@Override
	public void onStatusBind(OrderBaseViewHolder holder, OrderBean bean) {
		holder.sd_pic.setImageURI(
				AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey("" + bean.getBabyUserId())));
		OrderStatusImpl.loadOrderCenterView(holder, bean, activity);
	}

}
