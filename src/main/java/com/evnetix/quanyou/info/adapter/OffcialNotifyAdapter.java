/*
 * Shows official notices in two row styles chosen by message type. getItemViewType maps types up
 * to 11 to a full card and higher types to a compact row; createInfoViewHolder inflates the
 * matching layout; bindInfoViewHolder tells the two holders apart with instanceof. The full card
 * shows title, time and message and, for every type but 10, a detail link that opens
 * BannerInfoActivity with the notice's url, title and content. The class extends the raw base
 * type, so the inherited list yields plain Objects and entries must be cast.
 */
package com.evnetix.quanyou.info.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetix.quanyou.R;
import com.evnetix.quanyou.db.PushInfoBean;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;

import java.util.List;

public class OffcialNotifyAdapter extends InfoBaseAdapter {

    /**
     * View type codes shared by getItemViewType and createInfoViewHolder; any code other than
     * P_TYPE yields the compact row.
     */
    private static final int P_TYPE = 100;
    private static final int P_UN_TYPE = 101;

    public OffcialNotifyAdapter(List<PushInfoBean> beans, Context context) {
        super(beans, context);
    }

    @Override
    public InfoViewHolder createInfoViewHolder(ViewGroup parent, int viewType) {
        InfoViewHolder holder;
        if (viewType == P_TYPE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_offcail_notify, parent, false);
            holder = new OffcialNotifyViewHolder(itemView);
        } else {
            View itemViews = LayoutInflater.from(context).inflate(R.layout.item_offcial_untype, parent, false);
            holder = new UnTOffViewHolder(itemViews);
        }
        return holder;
    }

    @Override
    public void bindInfoViewHolder(InfoViewHolder holder, int position) {
        // Because the supertype is raw, beans is a raw List here and get returns Object, so the
        // cast is needed.
        final PushInfoBean bean = (PushInfoBean) beans.get(position);
        if (bean != null) {
            // The else branch can cast straight to OffcialNotifyViewHolder because
            // createInfoViewHolder only ever builds these two holder classes.
            if (holder instanceof UnTOffViewHolder) {
                ((UnTOffViewHolder) holder).tv_detail.setText(bean.getContent());
                ((UnTOffViewHolder) holder).tv_time.setText(getStringFromTime(serverTime, bean.getTime()));
            } else {
                ((OffcialNotifyViewHolder) holder).tv_title.setText(bean.getTitle());
                ((OffcialNotifyViewHolder) holder).tv_time.setText(getStringFromTime(serverTime, bean.getTime()));
                ((OffcialNotifyViewHolder) holder).tv_msg.setText(bean.getContent());
                // Holders are recycled, so the else branch must make the line and link visible
                // again; without it a row reused after a type 10 notice would keep them hidden.
                if (bean.getMsgType() == 10) {
                    ((OffcialNotifyViewHolder) holder).img_line.setVisibility(View.GONE);
                    ((OffcialNotifyViewHolder) holder).tv_detail.setVisibility(View.GONE);
                } else {
                    ((OffcialNotifyViewHolder) holder).img_line.setVisibility(View.VISIBLE);
                    ((OffcialNotifyViewHolder) holder).tv_detail.setVisibility(View.VISIBLE);
                    ((OffcialNotifyViewHolder) holder).tv_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The url is read when the link is tapped, from the bean captured for
                            // this row.
                            String url = bean.getUrl();
                            // The cast requires the adapter to be built with an Activity as its
                            // context; any other context throws ClassCastException on tap.
                            BannerInfoActivity.jumpToBannerInfoActivity((Activity) context, url, bean.getTitle(), bean.getContent());
                        }
                    });
                }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        PushInfoBean pushInfoBean = (PushInfoBean) beans.get(position);
        // For example, type 10 gives P_TYPE and type 12 gives P_UN_TYPE. Unlike binding, there is
        // no null check, so every entry must be non-null.
        if (pushInfoBean.getMsgType() <= 11) {
            return P_TYPE;
        } else {
            return P_UN_TYPE;
        }
    }

    public static class OffcialNotifyViewHolder extends InfoViewHolder {

        private TextView tv_title;
        private TextView tv_msg;
        private TextView tv_time;
        private ImageView img_line;
        private TextView tv_detail;

        public OffcialNotifyViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_msg = (TextView) itemView.findViewById(R.id.tv_msg);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            img_line = (ImageView) itemView.findViewById(R.id.img_line);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

    public static class UnTOffViewHolder extends InfoViewHolder {

        private TextView tv_detail;
        private TextView tv_time;

        public UnTOffViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
