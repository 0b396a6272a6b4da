/*
 * Lists user reviews of a skill. Each row shows a name, a head image, the content, a formatted
 * creation time and a verdict label. The adapter keeps the caller's list directly. change clears
 * and refills that same list, and add appends to it. bindViewHolder maps the numeric anonymous
 * flag and score fields to fixed Chinese labels.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.ManitoDiscussBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ManitoSkillDiscussAdapter extends BaseAdapter<ManitoSkillDiscussAdapter.ManitoSkillDiscussViewHolder> {
    private List<ManitoDiscussBean.ListBean> list;
    private LayoutInflater inflater;

    public ManitoSkillDiscussAdapter(List<ManitoDiscussBean.ListBean> list, Context context) {
        if (list == null) {
            this.list = new ArrayList<>();
        } else {
            this.list = list;
        }
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents in place and then redraws every row. The list passed in must be
     * non-null.
     */
    public void change(List<ManitoDiscussBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored. Otherwise only the newly appended range is announced, so
     * the existing rows are not rebound.
     */
    public void add(List<ManitoDiscussBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public ManitoSkillDiscussViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_manitoskill, parent, false);
        return new ManitoSkillDiscussViewHolder(view);
    }

    @Override
    public void bindViewHolder(ManitoSkillDiscussViewHolder holder, int position) {
        ManitoDiscussBean.ListBean listBean = list.get(position);
        if (listBean != null) {
            // A flag of 1 shows the reviewer's nickname. Any other value shows the fixed
            // anonymous-user label.
            if (listBean.getAnonymousFlag() == 1) {
                holder.tvDisNickname.setText(listBean.getNickName());
            } else {
                holder.tvDisNickname.setText("匿名用户");
            }

            String headKey = ApiConfig.createHeadKey(listBean.getUserId() + "");
            holder.sdHead.setImageURI(AliOssClient.getClient().createPicUrlNo(headKey));
            holder.tvDisContent.setText(listBean.getContent());
            // The created value is passed to AppUtil as a string for formatting.
            holder.tvDisTime.setText(AppUtil.getDateTimeString(listBean.getCreated() + ""));
            String commentName;
            // Scores 0, 1 and 2 give the good, neutral and bad labels. Any other value shows "not
            // yet reviewed".
            if(listBean.getScore()==0){
                commentName="好评";
            }else if (listBean.getScore()==1){
                commentName="中评";
            }else if(listBean.getScore()==2){
                commentName="差评";
            }else {
                commentName="暂未评论";
            }
            holder.tv_dis_comment.setText(commentName);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ManitoSkillDiscussViewHolder extends BaseViewHolder {

        private SimpleDraweeView sdHead;
        private TextView tvDisNickname;
        private TextView tvDisContent;
        private TextView tvDisTime;
        private AppCompatRatingBar rbRating;
        private TextView tv_dis_comment;

        public ManitoSkillDiscussViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        /**
         * Looks up every view once per holder, so binding only sets values.
         */
        private void findViews() {
            sdHead = ((SimpleDraweeView) itemView.findViewById(R.id.sd_head));
            tvDisNickname = ((TextView) itemView.findViewById(R.id.tv_dis_nickname));
            tvDisContent = ((TextView) itemView.findViewById(R.id.tv_dis_content));
            tvDisTime = ((TextView) itemView.findViewById(R.id.tv_dis_time));
            tv_dis_comment = ((TextView) itemView.findViewById(R.id.tv_dis_comment));
        }
    }
}
