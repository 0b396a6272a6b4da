/*
 * Lists games as icon-plus-name rows and marks selected games with a blue name and a different
 * cb_select background. Selection lives on the beans themselves. addSelect flags the bean at an
 * index and remembers it as the current item, and getList collects every flagged bean.
 * notifyDataSetChanged then makes bindViewHolder redraw the colours. Incoming lists are copied, so
 * the beans are shared with the caller but the list is not. Recycled rows detach their Fresco
 * controller and clear the drawable callback.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import com.evnetix.quanyou.mine.bean.ApplyGameBean;

import java.util.ArrayList;
import java.util.List;

public class ApplyQualyAdapter extends BaseAdapter<ApplyQualyAdapter.ApplyQualyViewHolder> {
	private int selectInde = -1;
	private List<ApplyGameBean> beans;
	private LayoutInflater inflater;
	/**
	 * The bean most recently passed to addSelect; it is null until the first call.
	 */
	private ApplyGameBean gameBean;

	/**
	 * Only sets the flag and never clears one. Selecting two indexes leaves both flagged: getList
	 * returns both, and getSelectItem returns the later one. An index outside the list throws.
	 */
	public void addSelect(int index) {
		gameBean = beans.get(index);
		gameBean.setSelect(true);
		notifyDataSetChanged();
	}

	public ApplyGameBean getSelectItem() {
		return gameBean;
	}

	/**
	 * Builds a new list on every call, in adapter order. For example, beans A, B, C with B and C
	 * selected give [B, C]; with none selected the list is empty.
	 */
	public List<ApplyGameBean> getList() {
		List<ApplyGameBean> list =new ArrayList<>();
		for (ApplyGameBean bean : beans) {
			if (bean.isSelect()) {
				list.add(bean);
			}
		}
		return list;
	}

	public ApplyQualyAdapter(Context context, List<ApplyGameBean> beans) {
		inflater = LayoutInflater.from(context);
		// The adapter owns this list; a null argument yields an empty adapter.
		this.beans = new ArrayList<ApplyGameBean>();
		if (beans != null) {
			this.beans.addAll(beans);
		}

	}

	public void change(List<ApplyGameBean> beans) {
		this.beans.clear();
		// Null and empty input both leave the adapter empty before the refresh.
		if (beans != null && beans.size() > 0) {
			this.beans.addAll(beans);
		}
		notifyDataSetChanged();
	}

	@Override
	public ApplyQualyViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_image_and_text, parent, false);
		return new ApplyQualyViewHolder(view);
	}

	@Override
	public void bindViewHolder(ApplyQualyViewHolder holder, int position) {
		ApplyGameBean bean = beans.get(position);
		if (bean != null) {
			holder.imgView.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey("" +bean.getGameId())));
			// Both branches set the colour and the background, so a recycled row never keeps the
			// selected look of its previous bean.
			if (bean.isSelect()) {
				holder.textview.setTextColor(Color.parseColor("#3399FF"));
				holder.cb_select.setBackgroundResource(R.drawable.apply_selecter_lay_add);
			} else {
				holder.textview.setTextColor(Color.parseColor("#000000"));
				holder.cb_select.setBackgroundResource(R.drawable.apply_selecter_lay);
			}
			String name = bean.getGameName();
			// An empty name leaves the reused row's previous text in place.
			if (!TextUtils.isEmpty(name)) {
				holder.textview.setText(bean.getGameName());
			}
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof ApplyQualyViewHolder) {
			ApplyQualyViewHolder holder1 = (ApplyQualyViewHolder) holder;
			if (holder1.imgView.getController() != null) {
				holder1.imgView.getController().onDetach();
			}
			if (holder1.imgView.getTopLevelDrawable() != null) {
				holder1.imgView.getTopLevelDrawable().setCallback(null);
			}
		}
	}

	@Override
	public int getItemCount() {
		return beans.size();
	}

	public class ApplyQualyViewHolder extends BaseViewHolder {
		SimpleDraweeView imgView;
		TextView textview;
		TextView cb_select;

		public ApplyQualyViewHolder(View itemView) {
			super(itemView);
			imgView = (SimpleDraweeView) itemView.findViewById(R.id.imgView);
			textview = (TextView) itemView.findViewById(R.id.textview);
			cb_select = (TextView) itemView.findViewById(R.id.cb_select);
		}
	}
}
