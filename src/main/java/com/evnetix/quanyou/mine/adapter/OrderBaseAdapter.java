/*
 * Binds the fields every order row shares and leaves the status-dependent part to subclasses
 * through onStatusBind, which runs at the end of each bind. A non-null list passed in is kept, not
 * copied. The item* methods find an order in the list by equals, change its status fields in place
 * and refresh just that row, so the next bind shows the new state. An order that is not in the
 * list is ignored. change() replaces the rows and add() appends to them, and both skip null.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.bean.OrderBean;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class OrderBaseAdapter extends RecyclerView.Adapter {
	protected Context context;
	/**
	 * Kept by reference when non-null, so change() and add() also modify the caller's list.
	 */
	protected List<OrderBean> list;
	protected LayoutInflater inflater;

	public OrderBaseAdapter(List<OrderBean> list, Context context) {
		if (list == null) {
			this.list = new ArrayList<>();
		} else {
			this.list = list;
		}

		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A null entry leaves the reused row as it was last bound, and onStatusBind is not called
		// for it.
		OrderBean bean = list.get(position);
		if (null != bean) {
			OrderBaseViewHolder viewHolder = (OrderBaseViewHolder) holder;
			// Records on the holder the adapter position it was last bound to.
			viewHolder.position = position;

			// Timestamps are multiplied by 1000L, so they are taken as seconds and converted to
			// milliseconds as long before formatting.
			viewHolder.tv_downordertime.setText(TimeUtil.getTimeShort1(bean.getCreated() * 1000L));
			viewHolder.tv_order_num.setText("订单号：" + bean.getOrderNum());
			viewHolder.tv_name.setText(bean.getNickName());
			// Joins category, begin time and hours with single spaces, ending with the hour count
			// and the 小时 suffix.
			viewHolder.tv_item.setText(bean.getCategoryName() + " " +
					TimeUtil.getTimeShort2(bean.getBeginTime() * 1000L) + " " +
					bean.getHours() + "小时");
			viewHolder.tv_price.setText("￥" + bean.getPrice());
			// Runs last, so a subclass can overwrite any field set above.
			onStatusBind(viewHolder, bean);
		}
	}

	/**
	 * 由子类实现 方便改变状态
	 * 
	 * @param holder
	 * @param bean
	 */
	public abstract void onStatusBind(OrderBaseViewHolder holder, OrderBean bean);

	@Override
	public OrderBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_order_base, parent, false);
		return new OrderBaseViewHolder(view);
	}

	public OrderBean getItem(int position) {
		// Returns null instead of throwing for a position at or past the end; a negative position
		// still throws.
		return list != null && list.size() > position ? list.get(position) : null;
	}

	/**
	 * 替换数据列表
	 * 
	 * @param list 数据源
	 */
	public final void change(List<OrderBean> list) {
		// Null is ignored and the current rows stay; an empty list clears them.
		if (list != null) {
			this.list.clear();
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}

	public void itemReceiveOrder(OrderBean bean) {
		// Lookup uses OrderBean.equals, so the argument may be a different but equal instance; the
		// stored bean is the one changed.
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setStatu(1); // 接单了 statu = 1
			notifyItemChanged(position);
		}
	}

	public void itemCloseChange(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setStatu(3); // 已经被关闭 statu = 3
			notifyItemChanged(position);
		}

	}

	public void itemAssessSucess(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setAssessState(1); // 评价成功
			notifyItemChanged(position);
		}
	}

	public void itemBeginOrder(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setStatuAnc(1); // 开始服务
			notifyItemChanged(position);
		}
	}

	public void itemFinishOrder(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			// Finishing sets both statuAnc and statu to 2 before the single row refresh.
			tempBean.setStatuAnc(2);
			tempBean.setStatu(2);
			notifyItemChanged(position);
		}
	}

	public void itemRewardSucess(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setRewardStatus(1); // 打赏成功
			notifyItemChanged(position);
		}
	}

	public void itemComplaintSucess(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			tempBean.setComplaintStatus(1); // 发起投诉
			notifyItemChanged(position);
		}
	}

	// 取消订单成功，订单关闭
	public void itemCanncelOrderSucess(OrderBean bean) {
		// A successful cancel is handled exactly like a close: statu becomes 3.
		itemCloseChange(bean);
	}

	// 拒绝取消订单
	public void itemCanncelOrderRefuse(OrderBean bean) {
		int position = list.indexOf(bean);
		if (position >= 0) {
			OrderBean tempBean = list.get(position);
			// Refusing a cancel puts the order back to statu 1 and statuUser 0.
			tempBean.setStatu(1);
			tempBean.setStatuUser(0); // 表示'接单'
			notifyItemChanged(position);
		}
	}

	public final void add(List<OrderBean> list) {
		if (list != null) {
			// Appends after the existing rows and refreshes the whole list rather than notifying a
			// range.
			this.list.addAll(list);
			notifyDataSetChanged();
		}

	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		// recyCle has an empty body in OrderBaseViewHolder; a holder subclass can override it to
		// run on recycling.
		if (holder instanceof OrderBaseViewHolder) {
			((OrderBaseViewHolder) holder).recyCle();
		}
	}

	/**
	 * One layout, item_order_base, serves every order state. The base bind does not touch the
	 * button views, ll_btn or tv_finish; they are left for onStatusBind to set.
	 */
	public class OrderBaseViewHolder extends RecyclerView.ViewHolder {
		public TextView tv_downordertime;
		public TextView tv_order_num;
		public SimpleDraweeView sd_pic;
		public TextView tv_name;
		public TextView tv_item;
		public TextView tv_second_btn;
		public TextView tv_fisrt_btn;
		public TextView tv_price;
		public TextView tv_finish;
		public LinearLayout ll_btn;
		public TextView tv_third_btn;
		public int position;

		public OrderBaseViewHolder(View itemView) {
			super(itemView);
			tv_downordertime = (TextView) itemView.findViewById(R.id.tv_downordertime);
			tv_order_num = (TextView) itemView.findViewById(R.id.tv_order_num);
			sd_pic = (SimpleDraweeView) itemView.findViewById(R.id.sd_pic);
			tv_name = (TextView) itemView.findViewById(R.id.tv_name);
			tv_item = (TextView) itemView.findViewById(R.id.tv_item);

			tv_second_btn = (TextView) itemView.findViewById(R.id.tv_second_btn);
			tv_fisrt_btn = (TextView) itemView.findViewById(R.id.tv_fisrt_btn);
			tv_price = (TextView) itemView.findViewById(R.id.tv_price);
			tv_finish = (TextView) itemView.findViewById(R.id.tv_finish);
			ll_btn = (LinearLayout) itemView.findViewById(R.id.ll_btn);

			tv_third_btn = (TextView) itemView.findViewById(R.id.tv_third_btn);
		}

		public void recyCle() {

		}

	}
}
