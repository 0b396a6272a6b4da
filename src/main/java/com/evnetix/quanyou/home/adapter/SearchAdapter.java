/*
 * Shows searched users as list rows: each row gets a head image from a URL built from the user id,
 * an age, nickname, sex icon and colour, signature, last login time, and a strip of images read
 * from local file paths. The adapter keeps one backing list. change() replaces its contents,
 * getItem() and getItemCount() read it, and bindViewHolder() writes each item into the views that
 * the holder looked up once when it was created.
 */
package com.evnetix.quanyou.home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.bean.SearchUserInfoBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter<SearchAdapter.SearchAdapterViewHolder> {

    /**
     * Kept by reference when a non-null list is passed in, so change() also edits the caller's
     * list; it is never null after construction.
     */
    private List<SearchUserInfoBean> mDates;
    private LayoutInflater inflater;
    private Context mContext;


    public SearchAdapter(Context context, List<SearchUserInfoBean> datas) {
        this.mContext = context;
        if (datas == null) {
            mDates = new ArrayList<>();
        } else {
            mDates = datas;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears, refills in place, then redraws every row; passing this adapter's own list would
     * leave it empty, because clear() runs before addAll().
     */
    public void change(List<SearchUserInfoBean> uiBeanList) {
        mDates.clear();
        mDates.addAll(uiBeanList);
        notifyDataSetChanged();
    }

    public SearchUserInfoBean getItem(int position) {
        // Returns null instead of throwing for a position at or past the end, e.g. position 3 when
        // there are 3 items.
        return position < mDates.size() ? mDates.get(position) : null;
    }

    @Override
    public SearchAdapterViewHolder CreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_list, parent, false);
        return new SearchAdapterViewHolder(view);
    }

    @Override
    public void bindViewHolder(SearchAdapterViewHolder holder, int position) {
        SearchUserInfoBean searchBean = mDates.get(position);
        if (searchBean != null) {
            //好友头像
            holder.sdHead.setImageURI(AliOssClient.getClient(mContext).createPicUrlNo(ApiConfig.createHeadKey(searchBean.getUserId() + "")));
            // The birthday text is shown as the age itself, e.g. "23" becomes "23岁"; null or empty
            // shows "0岁".
            if (!TextUtils.isEmpty(searchBean.getBirthday())) {
                holder.tvSearchAge.setText(searchBean.getBirthday() + "岁");
            } else {
                holder.tvSearchAge.setText("0岁");
            }
            holder.tvSearchNickname.setText(searchBean.getNickName());//好友昵称
            // A value of 1 sets the female icon and colour and 0 sets the male ones; any other
            // value changes neither, so a reused row keeps the previous item's look.
            if (searchBean.getSex() == 1) {
                holder.tvSearchSex.setImageResource(R.mipmap.common_female);
                holder.linSex.setBackgroundColor(mContext.getResources().getColor(R.color.base_female_color));
            } else if (searchBean.getSex() == 0) {
                holder.tvSearchSex.setImageResource(R.mipmap.common_male);
                holder.linSex.setBackgroundColor(mContext.getResources().getColor(R.color.base_main_color));

            }
            holder.tvSearchSign.setText(searchBean.getSign());//签名
            // The login time is concatenated into a string before AppUtil.getDateTimeString
            // formats it.
            holder.tvSearchTime.setText(AppUtil.getDateTimeString("" + searchBean.getLastLoginTime()));//更新时间
            // 复用的条目先清掉之前加入的图片
            holder.lin_set_img.removeAllViews();
            String gamePhoto = searchBean.getGamePhoto();
            if (!gamePhoto.isEmpty()) {
                // The value is a comma-separated list of file paths, e.g. "a.jpg,b.jpg" gives two
                // images, each shown as a 140 dp square view with 10 px padding.
                String[] game = gamePhoto.split(",");
                for (int i = 0; i < game.length; i++) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(10, 10, 10, 10);
                    linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    ImageView imageView = new ImageView(mContext);
                    int imageWidth = AppUtil.dp2px(mContext, 140);
                    int imageHeight = AppUtil.dp2px(mContext, 140);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    imageView.setLayoutParams(params);
                    imageView.setPadding(10,10,10,10);
                    // Decoding runs during binding for every image on every bind; a path that
                    // cannot be decoded gives a null bitmap and an empty image view.
                    Bitmap bm = BitmapFactory.decodeFile(game[i]);
                    imageView.setImageBitmap(bm);
                    holder.lin_set_img.addView(imageView);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates.size() == 0 ? 0 : mDates.size();
    }

    /**
     * Finds every child view once in the constructor, so binding only sets values on the cached
     * references.
     */
    public static class SearchAdapterViewHolder extends BaseViewHolder {
        private SimpleDraweeView sdHead;//头像
        private TextView tvSearchNickname;//昵称
        private TextView tvSearchTime;//更新时间
        private TextView tvSearchAge;//年龄
        private TextView tvSearchSign;//个性签名
        private ImageView tvSearchSex;//性别
        private LinearLayout linSex;
        private LinearLayout lin_set_img;

        public SearchAdapterViewHolder(View itemView) {
            super(itemView);
            findViews();
        }

        private void findViews() {

            sdHead = (SimpleDraweeView) itemView.findViewById(R.id.sd_head);//头像
            tvSearchNickname = (TextView) itemView.findViewById(R.id.tv_search_nickname);//昵称
            tvSearchTime = (TextView) itemView.findViewById(R.id.tv_search_time);//更新时间
            linSex = (LinearLayout) itemView.findViewById(R.id.lin_sex);
            tvSearchSex = (ImageView) itemView.findViewById(R.id.tv_search_sex);//性别
            tvSearchAge = (TextView) itemView.findViewById(R.id.tv_search_age);//年龄
            tvSearchSign = (TextView) itemView.findViewById(R.id.tv_search_sign);//个性签名
            // bindViewHolder empties this container and refills it with game images on each bind.
            lin_set_img= (LinearLayout) itemView.findViewById(R.id.lin_set_img);
        }

    }
}
