/*
 * Shows the user's coupons in one of two modes fixed at construction. In normal mode, position 0
 * is a header row inflated from item_mycoupon_no, and coupon i sits at position i+1; getItemCount,
 * getItemViewType, getCouponBean and bindViewHolder all apply that shift of one. In failure mode
 * there is no header and rows map straight to the list. Its text is greyed, and an icon marks each
 * coupon as out of date or used. addList appends, changeList replaces, and both ignore null.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends BaseAdapter<BaseAdapter.BaseViewHolder> {
	private LayoutInflater inflater;
	/**
	 * Negative so it cannot clash with failure-mode view types, where getItemViewType returns the
	 * position itself (0 or more).
	 */
	private static final int TYPE_NO = -1;
	private static final int TYPE_HAVE = -2;

	private List<CouponBean> list;
	/**
	 * True for the out-of-date/used list: no header row, greyed text and a status icon.
	 */
	private boolean isFailure = false;

	public MyCouponAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		list = new ArrayList<>();
	}

	public MyCouponAdapter(Context context, boolean isFailure) {
		inflater = LayoutInflater.from(context);
		list = new ArrayList<>();
		this.isFailure = isFailure;
	}

	public void addList(List<CouponBean> couponBeens) {
		if (null != couponBeens) {
			list.addAll(couponBeens);
			notifyDataSetChanged();
		}
	}

	public void changeList(List<CouponBean> couponBeens) {
		if (null != couponBeens) {
			list.clear();
			list.addAll(couponBeens);
			notifyDataSetChanged();
		}
	}

	/**
	 * Maps an adapter position to a coupon. In normal mode, position 3 gives list index 2 because
	 * of the header, and position 0 would give index -1 and throw.
	 */
	public CouponBean getCouponBean(int position) {
		CouponBean bean;
		if (isFailure) {
			bean = list.get(position);
		} else {
			bean = list.get(position - 1);
		}
		return bean;
	}

	@Override
	public BaseViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder holder;
		// Only view type -1 gets the header layout; every other type, including the positions used
		// as types in failure mode, gets a coupon row.
		if (TYPE_NO == viewType) {
			View view = inflater.inflate(R.layout.item_mycoupon_no, parent, false);
			holder = new BaseViewHolder(view);
		} else {
			View view = inflater.inflate(R.layout.item_mycoupon_hava, parent, false);
			holder = new MyCouponViewHolder(view);
		}
		return holder;
	}

	@Override
	public void bindViewHolder(BaseViewHolder holder, int position) {
		// The header holder is a plain BaseViewHolder, so nothing is bound for it.
		if (holder instanceof MyCouponViewHolder) {
			MyCouponViewHolder viewHolder = (MyCouponViewHolder) holder;
			CouponBean bean;
			if (isFailure) {
				bean = list.get(position);
			} else {
				bean = list.get(position - 1);
			}
			if (null != bean) {
				int type = bean.getType();
				String typeName;
				if (0 == type) {
					typeName = "实物券";
				} else if (1 == type) { // 0.实物券 1.网费 2.折扣券 其他.现金券
					typeName = "网费";
				} else if (2 == type) {
					typeName = "折扣券";
				} else {
					typeName = "现金券";
				}

				viewHolder.tv_cash_coupons.setText(typeName);
				viewHolder.tv_detail_ticket.setText(bean.getName());
				// Turns the description into bullet lines: "a\nb" becomes "• a\n• b". A null
				// description shows as "• null".
				String desc = "• " + bean.getDescribe();
				desc = desc.replaceAll("\n", "\n• ");
				viewHolder.tv_descibe.setText(desc);
				// The end time is multiplied by 1000L, so it is taken as seconds and converted to
				// milliseconds in long arithmetic before formatting.
				viewHolder.tv_eff_time.setText(TimeUtil.StringToFomart(bean.getEndTime()*1000L));

				// Greyed styling and img_icon are only set in failure mode; normal mode never
				// touches these colours or the icon.
				if (isFailure) {
					viewHolder.tv_cash_coupons.setTextColor(Color.parseColor("#3B000000"));
					viewHolder.tv_detail_ticket.setTextColor(Color.parseColor("#3B000000"));
					viewHolder.tv_descibe.setTextColor(Color.parseColor("#3B000000"));
					viewHolder.tv_eff_time.setTextColor(Color.parseColor("#3B000000"));

					int useFlg = bean.getUseFlag();
					viewHolder.img_icon.setVisibility(View.VISIBLE);
					// A useFlag of 0 shows the out-of-date icon; any other value shows the used
					// icon.
					if (0 == useFlg) {
						viewHolder.img_icon.setImageResource(R.drawable.me_discountcoupon_outofdate);
					} else {
						viewHolder.img_icon.setImageResource(R.drawable.me_discountcoupon_used);
					}
				}
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (isFailure) {
			return position;
		} else {
			return position == 0 ? TYPE_NO : TYPE_HAVE;
		}
	}

	@Override
	public int getItemCount() {
		// Normal mode always includes the header: an empty list gives 1 row, and three coupons
		// give 4.
		return isFailure ? list.size() : (list.size() == 0 ? 1 : list.size() + 1);
	}

	class MyCouponViewHolder extends BaseViewHolder {
		TextView tv_eff_time; // 有效期
		TextView tv_cash_coupons; // 券类型
		TextView tv_detail_ticket; // 名称
		TextView tv_descibe; // 内容
		ImageView img_icon; // 过期 使用 表示

		public MyCouponViewHolder(View itemView) {
			super(itemView);
			tv_eff_time = (TextView) itemView.findViewById(R.id.tv_eff_time);
			tv_cash_coupons = (TextView) itemView.findViewById(R.id.tv_cash_coupons);
			tv_detail_ticket = (TextView) itemView.findViewById(R.id.tv_detail_ticket);
			tv_descibe = (TextView) itemView.findViewById(R.id.tv_descibe);
			img_icon = (ImageView) itemView.findViewById(R.id.img_icon);
		}
	}
}
