/*
 * Shows skill categories as rows with an image and a category name. The adapter keeps its own copy
 * of the beans, and change() replaces that copy wholesale. Each bind picks the image source per
 * bean: a res: URI for local beans, or an OSS picture URL built from the game id for the rest.
 * When a row is recycled, its Fresco controller is detached and the drawable callback is cleared,
 * so the reused view lets go of the old image.
 */
package com.evnetix.quanyou.mine.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.evnetix.quanyou.mine.bean.BabySkillTypeBean;

import java.util.ArrayList;
import java.util.List;

public class AddSkillAdapter extends BaseAdapter<AddSkillAdapter.AddSkillViewHolder> {
	private List<BabySkillTypeBean> beans;
	private LayoutInflater inflater;

	public AddSkillAdapter(Context context, List<BabySkillTypeBean> beans) {
		inflater = LayoutInflater.from(context);
		// Copies into a fresh list so later edits to the caller's list do not change what is
		// shown; a null argument leaves the adapter empty.
		this.beans = new ArrayList<>();
		if (null != beans) {
			this.beans.addAll(beans);
		}
	}

	public void change(List<BabySkillTypeBean> beans) {
		// Expects a non-null list: addAll on null throws after the clear has already emptied the
		// adapter.
		this.beans.clear();
		this.beans.addAll(beans);
		notifyDataSetChanged();
	}

	@Override
	public AddSkillViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_addskill, parent, false);
		return new AddSkillViewHolder(view);
	}

	@Override
	public void bindViewHolder(AddSkillViewHolder holder, int position) {
		BabySkillTypeBean bean = beans.get(position);
		if (null != bean) {
			if (bean.isLocal()) {
				// local items carry a drawable resource id in gameId
				holder.imgView.setImageURI(new Uri.Builder().scheme("res")
						.path(String.valueOf(bean.getGameId()))
						.build());
			} else {
				holder.imgView.setImageURI(
						AliOssClient.getClient().createPicUrlNo(ApiConfig.createGameSkillKey(String.valueOf(bean.getGameId()))));
			}
			String name = bean.getCategoryName();
			// An empty name leaves the previous text in the reused row, so a recycled row can keep
			// the name of the item it showed before.
			if (!TextUtils.isEmpty(name)) {
				holder.textview.setText(name);
			}
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);
		if (holder instanceof AddSkillViewHolder) {
			AddSkillViewHolder holder1 = (AddSkillViewHolder) holder;
			// Detaching stops the controller tied to the old image request; both checks skip views
			// with no controller or no drawable yet.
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

	public class AddSkillViewHolder extends BaseViewHolder {
		SimpleDraweeView imgView;
		TextView textview;

		public AddSkillViewHolder(View itemView) {
			super(itemView);
			imgView = (SimpleDraweeView) itemView.findViewById(R.id.imgView);
			textview = (TextView) itemView.findViewById(R.id.textview);
		}
	}
}
