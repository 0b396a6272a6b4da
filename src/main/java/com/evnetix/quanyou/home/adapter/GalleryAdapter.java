/*
 * Shows a horizontal-style strip of user head images, one per entry, inside a plain RecyclerView
 * adapter. The list given to the constructor is kept as it is, not copied, so add also grows the
 * caller's list. For each row, bind turns the entry's user id into a head key through
 * ApiConfig.createHeadKey. The OSS client then turns that key into the URI loaded by the
 * SimpleDraweeView.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.GalleyListBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private List<GalleyListBean.GratuityFormsBean> mDatas;
    private LayoutInflater mInflater;

    public GalleryAdapter(Context context, List<GalleyListBean.GratuityFormsBean> mDatas) {
        if(mDatas==null){
            this.mDatas = new ArrayList<>();
        }else{
            this.mDatas=mDatas;
        }
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input is ignored. Otherwise the new rows are inserted at the old end. For
     * example, with 5 rows, adding 3 notifies an insertion at index 5 with count 3.
     */
    public void add(List<GalleyListBean.GratuityFormsBean> date){
        if(date!=null&&date.size()!=0){
            int start=mDatas.size();
            this.mDatas.addAll(date);
            notifyItemRangeInserted(start, date.size());
        }
    }
    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rlc_reward_headimage,parent, false );
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        GalleyListBean.GratuityFormsBean bean = mDatas.get(position);
        if (bean != null) {
            // The user id is concatenated into a string because the key builder takes text.
            String headKey = ApiConfig.createHeadKey(bean.getUserId()+"");
            holder.rlc_head_image.setImageURI(AliOssClient.getClient().createPicUrlNo(headKey));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView rlc_head_image;

        public GalleryViewHolder(View view) {
            super(view);
            rlc_head_image = (SimpleDraweeView) view.findViewById(R.id.rlc_head_image);
        }
    }
}
