/*
 * Lists the user's own skills with price, category, time description, image, order count and rank.
 * The adapter keeps the list it is given and only creates one for null, so change() and add() also
 * modify the caller's list. add() replaces a bean in place when an equal one is already present,
 * otherwise appends it, and notifies only that row. The image comes from a local file path when
 * the bean has a url, otherwise from an OSS key built from the skill id and the logged-in user's
 * id.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.mine.bean.BabySkillBean;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class MySkillAdapter extends BaseAdapter<MySkillAdapter.MySkillViewHolder> {

	private List<BabySkillBean> list;
	private LayoutInflater inflater;

	public MySkillAdapter(Context context, List<BabySkillBean> list) {
		inflater = LayoutInflater.from(context);
		// Stores the caller's list itself rather than a copy.
		if (list == null) {
			this.list = new ArrayList<>();
		} else {
			this.list = list;
		}
	}

	public void change(List<BabySkillBean> list) {
		this.list.clear();
		if (null != list) {
			this.list.addAll(list);
		}
		notifyDataSetChanged();
	}

	public void add(BabySkillBean bean) {
		// Finding an existing entry relies on BabySkillBean.equals.
		int id = list.indexOf(bean);
		if (id >= 0) {
			list.remove(id);
			// Removing and inserting at the same index replaces the entry without shifting the
			// others, so notifyItemChanged(id) is enough.
			list.add(id, bean);
			notifyItemChanged(id);
		} else {
			// The size before adding is the new item's index: with 3 items, the new one is at
			// position 3.
			int length = list.size();
			list.add(bean);
			notifyItemInserted(length);
		}
	}

	public BabySkillBean getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public MySkillViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_myskill, parent, false);
		return new MySkillViewHolder(view);
	}

	@Override
	public void bindViewHolder(MySkillViewHolder holder, int position) {
		BabySkillBean bean = list.get(position);
		if (bean != null) {
			String new_tv_price; // 排除小数点
			// Drops everything from the first dot: "25.50" shows as 25, and "30" stays 30. A null
			// price throws here.
			if (bean.getPrice().contains(".")) {
				new_tv_price = bean.getPrice().substring(0, bean.getPrice().indexOf("."));
			} else {
				new_tv_price = bean.getPrice();
			}

			holder.tv_price.setText("￥" + new_tv_price + "/小时");
			holder.tv_title.setText(bean.getCategoryName());
			holder.tv_time.setText(AppUtil.getDesCibe(bean.getDateTime()));
			if (!TextUtils.isEmpty(bean.getUrl())) {
				holder.sd_skill.setImageURI("file://" + bean.getUrl());
			} else {
				holder.sd_skill.setImageURI(AliOssClient.getClient().createPicUrlNo(
						ApiConfig.createSkillKey(bean.getId(), ConstantUtil.getLoginInfo().getUserId())));
			}
			holder.tv_getorder.setText("接单" + bean.getOrderSum() + "次");

			// Removes every space from the rank, so "A 1" becomes "A1"; a null rank throws.
			String newRank = bean.getRank().replaceAll(" ", ""); // 清除空格
			holder.tv_rank.setText(newRank);
		}
	}

	/**
	 * 将int类型的时间转换成星期
	 */
	private String getStringFromInteger(int i) {
		// Maps 1 to Monday through 7 to Sunday and returns null for any other value.
		switch (i) {
		case 1:
			return "周一";
		case 2:
			return "周二";
		case 3:
			return "周三";
		case 4:
			return "周四";
		case 5:
			return "周五";
		case 6:
			return "周六";
		case 7:
			return "周日";
		}
		return null;
	}

	public class MySkillViewHolder extends BaseViewHolder {

		private TextView tv_title;
		private TextView tv_time;
		private TextView tv_price;
		private SimpleDraweeView sd_skill;
		private TextView tv_getorder;
		private TextView tv_rank;

		public MySkillViewHolder(View itemView) {
			super(itemView);
			tv_title = (TextView) itemView.findViewById(R.id.tv_title);
			tv_time = (TextView) itemView.findViewById(R.id.tv_time);
			tv_price = (TextView) itemView.findViewById(R.id.tv_price);
			sd_skill = (SimpleDraweeView) itemView.findViewById(R.id.sd_skill);
			tv_getorder = (TextView) itemView.findViewById(R.id.tv_getorder);
			tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
		}
	}
}
