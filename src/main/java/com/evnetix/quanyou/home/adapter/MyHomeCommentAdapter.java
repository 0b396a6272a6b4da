/*
 * Feeds a RecyclerView home screen whose first row is an image carousel with a search icon, whose
 * second row holds three category shortcuts, and whose later rows are each a category block of up
 * to three people showing avatar, price and nickname. Rows live in a SparseArray keyed by adapter
 * position: row 0 is read as a BannerBeanList, row 1 carries no data, and rows from 2 on are read
 * as HomeBabyBeanList. getItemViewType picks the layout from the position alone,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it. Its click handlers either open
 * search screens directly or report back through OnItemClickListener. The Context must be an
 * Activity, because several handlers and the status bar padding cast it to one.
 */
package com.evnetix.quanyou.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.why168.LoopViewPagerLayout;
import com.github.why168.listener.OnBannerItemClickListener;
import com.github.why168.listener.OnLoadImageViewListener;
import com.github.why168.modle.BannerInfo;
import com.github.why168.modle.IndicatorLocation;
import com.github.why168.modle.LoopStyle;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.SearchActivity;
import com.evnetix.quanyou.home.activity.SearchBabyActivity;
import com.evnetix.quanyou.home.bean.BannerBean;
import com.evnetix.quanyou.home.bean.BannerBeanList;
import com.evnetix.quanyou.home.bean.HomeBabyBean;
import com.evnetix.quanyou.home.bean.HomeBabyBeanList;
import com.evnetix.quanyou.home.bean.HomeBean;
import com.evnetix.quanyou.https.AliOssClient;
import com.evnetix.quanyou.https.ApiConfig;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.widget.DrawableCenterTextView;

import java.util.ArrayList;
import java.util.List;

public class MyHomeCommentAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: banner for
     * position 0, category for position 1, item for every later position.
     */
    public static int TYPE_BANNER = 0;
    public static int TYPE_CATEGORY = 1;
    public static int TYPE_ITEM = 2;
    /**
     * Rows keyed by adapter position. getItemCount counts keys while binding looks rows up by key,
     * so the keys are expected to run from 0 without gaps.
     */
    private SparseArray<HomeBean> mDatas;
    /**
     * Receives cell taps, refresh taps and banner taps; every use checks it for null, so it may
     * stay unset.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * mDatas is still null here, so a new array is always made. Key 1 is reserved with null so the
     * category row is counted even when datas has fewer than two entries: empty datas gives a
     * count of 1, one entry gives 2, and three entries overwrite key 1 and give 3. datas must not
     * be null.
     */
    public MyHomeCommentAdapter(Context context, List<HomeBean> datas) {
        this.mContext = context;
        if (mDatas == null) {
            mDatas = new SparseArray<HomeBean>();
        }
        mDatas.put(1, null);
        for (int i = 0; i < datas.size(); i++) {
            mDatas.put(i, datas.get(i));
        }

    }

    /**
     * Returns the row stored under that position key, or null when no entry exists for it.
     */
    public HomeBean getItem(int position) {
        return mDatas.get(position);
    }

    // 清空数据集合
    public void clearData() {
        // Only drops the rows and sends no notify call. getItemCount becomes 0, so the banner and
        // category rows disappear too until data is put back and the list is refreshed.
        this.mDatas.clear();
    }

    /**
     * Stores the row under index and redraws the whole list; null data is ignored. An index past
     * the last key adds an entry and raises getItemCount by one. The object must suit its row, a
     * BannerBeanList at 0 and a HomeBabyBeanList from 2 on, or the cast during binding throws.
     */
    public void notifyIndex(HomeBean data, int index) {
        if (data != null) {
            mDatas.put(index, data);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * @param viewType 对应getItemViewType方法的返回值
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code that getItemViewType returns has a branch below; any other code would leave
        // the holder null.
        RecyclerView.ViewHolder holder = null;

        View v;

        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        if (TYPE_BANNER == viewType) {

            v = mInflater.inflate(R.layout.item_home_class1, parent, false);
            holder = new BannerViewHolder(v);
        } else if (TYPE_CATEGORY == viewType) {

            v = mInflater.inflate(R.layout.item_home_class2, parent, false);
            holder = new CategoryViewHolder(v);
        } else if (TYPE_ITEM == viewType) {

            v = mInflater.inflate(R.layout.item_home_class3, parent, false);
            holder = new ItemViewHolder(v);
        }
        return holder;
    }

    /**
     * Fills one of the three cells in an item row. A null bean hides the avatar, price and name
     * with INVISIBLE, so the cell keeps its space. Otherwise the avatar URL is built from the user
     * ID, and a price of 50 is shown as ￥50/小时.
     */
    private void initBaby(SimpleDraweeView iv, HomeBabyBean bean, TextView tv_price, TextView tv_name) {

        if (bean == null) {
            iv.setVisibility(View.INVISIBLE);
            tv_price.setVisibility(View.INVISIBLE);
            tv_name.setVisibility(View.INVISIBLE);
        } else {
            iv.setImageURI("");
            iv.setImageURI(AliOssClient.getClient().createPicUrlNo(ApiConfig.createHeadKey(String.valueOf(bean.getUserId()))));
            iv.setVisibility(View.VISIBLE);
            tv_price.setText("￥" + bean.getPrice() + "/小时");
            tv_price.setVisibility(View.VISIBLE);
            tv_name.setText(bean.getNickName());
            tv_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据的绑定显示
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The category row reads no data; it only binds its three shortcuts to the online, offline
        // and board game search screens.
        if (holder instanceof CategoryViewHolder) {

            ((CategoryViewHolder) holder).home_online_baby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchBabyActivity.jumpUpBabyActivity((Activity) mContext);
                }
            });
            ((CategoryViewHolder) holder).home_offline_baby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchBabyActivity.jumpDownBabyActivity((Activity) mContext);
                }
            });
            ((CategoryViewHolder) holder).home_brpg_baby.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchBabyActivity.jumpTableBabyActivity((Activity) mContext);
                }
            });

        } else if (holder instanceof ItemViewHolder) {

            if (mDatas != null && mDatas.size() > 0) {

                // The entry under this key must be a HomeBabyBeanList or the cast throws; a null
                // entry skips the rest of the binding.
                final HomeBabyBeanList bean = (HomeBabyBeanList) mDatas.get(position);
                if (bean != null) {
                    final List<HomeBabyBean> list = bean.getList();
                    // A missing list returns early and leaves the recycled holder showing whatever
                    // it was last bound to.
                    if (list == null) {
                        return;
                    }

                    // The first entry's category sets the header and actions for the whole row. 0
                    // is online, 1 is offline and 2 is board game. Any other value leaves the
                    // header unchanged. An empty list takes the row's own category (row 2 is
                    // category 0) and hides all three cells.
                    final int catory = list.size() == 0 ? position - 2 : list.get(0).getCategory();


                    switch (catory) {
                        // Each case also rebinds the header tap to the matching search screen,
                        // replacing any listener left from the holder's previous row.
                        case 0:
                            ((ItemViewHolder) holder).iv_item_setimage.setImageResource(R.mipmap.home_online_small);
                            ((ItemViewHolder) holder).tv_item_setClassName.setText("线上宝贝");

                            ((ItemViewHolder) holder).rel_class_change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchBabyActivity.jumpUpBabyActivity((Activity) mContext);
                                }
                            });

                            break;
                        case 1:
                            ((ItemViewHolder) holder).iv_item_setimage.setImageResource(R.mipmap.home_offline_small);
                            ((ItemViewHolder) holder).tv_item_setClassName.setText("线下宝贝");

                            ((ItemViewHolder) holder).rel_class_change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchBabyActivity.jumpDownBabyActivity((Activity) mContext);
                                }
                            });

                            break;
                        case 2:
                            ((ItemViewHolder) holder).iv_item_setimage.setImageResource(R.mipmap.home_boardgame_small);
                            ((ItemViewHolder) holder).tv_item_setClassName.setText("桌游宝贝");

                            ((ItemViewHolder) holder).rel_class_change.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SearchBabyActivity.jumpTableBabyActivity((Activity) mContext);
                                }
                            });

                            break;
                    }

                    ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);

                    int listSize = list.size();
                    // Three fixed cells are filled from the first three entries, and any further
                    // entries are not shown. With listSize 2, cells 0 and 1 get data, while cell 2
                    // is hidden and loses its click listener, so a recycled holder cannot report a
                    // stale entry.
                    for (int i = 0; i < 3; i++) {

                        if (i < listSize) {
                            initBaby(itemViewHolder.iv_setimage_nums[i], list.get(i), itemViewHolder.tv_setprice_nums[i], itemViewHolder.tv_setname_nums[i]);

                            // finalI and the captured list let the tap report the row position
                            // together with the skill ID of the entry drawn in this cell.
                            final int finalI = i;
                            itemViewHolder.ll_items[i].setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(position, list.get(finalI).getUserSkillId());
                                    }
                                }
                            });
                        } else {
                            initBaby(itemViewHolder.iv_setimage_nums[i], null, itemViewHolder.tv_setprice_nums[i], itemViewHolder.tv_setname_nums[i]);
                            itemViewHolder.ll_items[i].setOnClickListener(null);
                        }

                    }

                    ((ItemViewHolder) holder).img_change.clearAnimation();
                    ((ItemViewHolder) holder).ll_change_date.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turns the refresh icon from 0 to -90 degrees about its centre for
                            // 300 ms, then 25 repeats, so 26 runs take 7.8 s unless the row is
                            // rebound, where clearAnimation stops it. It then asks the listener
                            // for fresh data for this row's category.
                            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, -90.0f,
                                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setDuration(300);
                            rotateAnimation.setRepeatCount(25);

                            ((ItemViewHolder) holder).img_change.startAnimation(rotateAnimation);

                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onChangeView(catory);
                            }
                        }
                    });

                    ((ItemViewHolder) holder).tv_item_loadmore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the full search list for the row's category, passing catory
                            // unchanged.
                            SearchBabyActivity.jumpActivity(catory, (Activity) mContext);
                        }
                    });
                }
            }
        } else if (holder instanceof BannerViewHolder) {

            ((BannerViewHolder) holder).head_search.setPadding(0, AppUtil.getStatusBarHeight((Activity) mContext), 0, 0);

            ((BannerViewHolder) holder).head_search.setImageResource(R.mipmap.home_search);

            ((BannerViewHolder) holder).head_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the search screen; the icon holding this listener is padded down by
                    // the status bar height on each bind so it sits below the status bar.
                    mContext.startActivity(new Intent(mContext, SearchActivity.class));
                }
            });

            // Every bind reruns initializeData and sets a 15000 ms interval, overriding the 2000
            // ms set in BannerViewHolder's constructor.
            final LoopViewPagerLayout pagerLayout = ((BannerViewHolder) holder).pagerLayout;
            pagerLayout.initializeData(mContext);    // 注意这里必须要调用
            pagerLayout.setLoop_ms(15000);           // 设置循环间隔时间

            // Row 0 must hold a BannerBeanList. With no entry or an empty list, the pager is
            // initialised but gets no data and no listeners.
            BannerBeanList bean = (BannerBeanList) mDatas.get(position);
            if (bean != null) {
                List<BannerBean> list = bean.getData();
                if (list != null && list.size() > 0) {

                    // Each BannerBean becomes a BannerInfo of image URL and title, in list order.
                    ArrayList<BannerInfo> arrays = new ArrayList<>();
                    for (BannerBean item : list) {
                        arrays.add(new BannerInfo(item.getImgurl(), item.getTitle()));
                    }

                    pagerLayout.setOnLoadImageViewListener(new OnLoadImageViewListener() {

                        // 返回ImageView
                        @Override
                        public ImageView createImageView(Context context) {
                            //自定义ImageView
                            SimpleDraweeView imageView = new SimpleDraweeView(context);
                            // FIT_XY stretches each banner image to fill its page whatever its
                            // aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return imageView;
                        }


                        // 设置ImageView的数据
                        @Override
                        public void onLoadImageView(ImageView imageView, Object object) {
                            // Only SimpleDraweeView instances, which createImageView produces, get
                            // an image; the object is cast to String and loaded as a URL.
                            if (imageView instanceof SimpleDraweeView) {
                                String url = (String) object;
                                ((SimpleDraweeView) imageView).setImageURI(url);
                            }
                        }
                    });
                    // A banner tap passes the tapped index and the full BannerInfo list to the
                    // listener.
                    pagerLayout.setOnBannerItemClickListener(new OnBannerItemClickListener() {
                        @Override
                        public void onBannerClick(int position, ArrayList<BannerInfo> banner) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onBannerClick(position, banner);
                            }
                        }
                    });

                    pagerLayout.setLoopData(arrays);        // 加载数据
                }
            }
        }
    }


    /**
     * 得到总行数
     */
    @Override
    public int getItemCount() {
        // Counts keys, not the highest key: keys 0, 1 and 2 give 3 rows.
        return mDatas.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //当用GridLayoutManager作为RecycleView的LayoutManger时，让TYPE_ITEM占满一行
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // With a span count of 2, positions 0 and 1 take 1 span and position 5 takes 2. Other
        // layout managers are left untouched.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) lm;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == TYPE_ITEM) ? gridManager
                            .getSpanCount() : 1;
                }
            });
        }

    }

    /**
     * 决定元素的布局使用哪种类型
     *
     * @return 数值需要和onCreateViewHolder()方法中的一致
     */
    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position, not on the stored object, so row 0 is the banner
        // and row 1 the category row whatever mDatas holds there.
        if (position == 0) {
            return TYPE_BANNER;
        } else if (position == 1) {
            return TYPE_CATEGORY;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * banner
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        LoopViewPagerLayout pagerLayout;
        public ImageView head_search;

        /**
         * Sets carousel defaults once per holder: a 2000 ms interval, a 1000 ms transition, the
         * Empty style and a centred indicator.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            pagerLayout = (LoopViewPagerLayout) itemView.findViewById(R.id.pagelayout);
            head_search = (ImageView) itemView.findViewById(R.id.head_search);
            pagerLayout.setLoop_ms(2000);
            pagerLayout.setLoop_duration(1000);
            pagerLayout.setLoop_style(LoopStyle.Empty);
            pagerLayout.setIndicatorLocation(IndicatorLocation.Center);
        }
    }

    /**
     * category
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shortcut labels for the online, offline and board game searches.
         */
        public TextView home_online_baby, home_offline_baby, home_brpg_baby;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            home_online_baby = (TextView) itemView.findViewById(R.id.home_online_baby);
            home_offline_baby = (TextView) itemView.findViewById(R.id.home_offline_baby);
            home_brpg_baby = (TextView) itemView.findViewById(R.id.home_brpg_baby);
        }
    }

    /**
     * item
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rel_class_change;
        private ImageView iv_item_setimage;
        public ImageView img_change;
        public TextView tv_item_setClassName;
        public DrawableCenterTextView tv_item_loadmore;
        public LinearLayout ll_change_date;

        /**
         * Index 0 to 2 in these arrays maps to the layout's num1 to num3 and item1 to item3 views,
         * matching the three-pass loop in onBindViewHolder.
         */
        private SimpleDraweeView[] iv_setimage_nums = new SimpleDraweeView[3];
        private TextView[] tv_setname_nums = new TextView[3];
        private TextView[] tv_setprice_nums = new TextView[3];
        private LinearLayout[] ll_items = new LinearLayout[3];

        public ItemViewHolder(View itemView) {
            super(itemView);
            rel_class_change = (RelativeLayout) itemView.findViewById(R.id.rel_class_change);
            iv_item_setimage = (ImageView) itemView.findViewById(R.id.iv_item_setimage);
            tv_item_setClassName = (TextView) itemView.findViewById(R.id.tv_item_setClassName);
            tv_item_loadmore = (DrawableCenterTextView) itemView.findViewById(R.id.tv_item_loadmore);
            ll_change_date = (LinearLayout) itemView.findViewById(R.id.ll_change_date);

            iv_setimage_nums[0] = (SimpleDraweeView) itemView.findViewById(R.id.iv_setimage_num1);
            iv_setimage_nums[1] = (SimpleDraweeView) itemView.findViewById(R.id.iv_setimage_num2);
            iv_setimage_nums[2] = (SimpleDraweeView) itemView.findViewById(R.id.iv_setimage_num3);

            tv_setname_nums[0] = (TextView) itemView.findViewById(R.id.tv_setname_num1);
            tv_setname_nums[1] = (TextView) itemView.findViewById(R.id.tv_setname_num2);
            tv_setname_nums[2] = (TextView) itemView.findViewById(R.id.tv_setname_num3);

            tv_setprice_nums[0] = (TextView) itemView.findViewById(R.id.tv_setprice_num1);
            tv_setprice_nums[1] = (TextView) itemView.findViewById(R.id.tv_setprice_num2);
            tv_setprice_nums[2] = (TextView) itemView.findViewById(R.id.tv_setprice_num3);

            img_change = (ImageView) itemView.findViewById(R.id.img_change);

            ll_items[0] = (LinearLayout) itemView.findViewById(R.id.ll_item1);
            ll_items[1] = (LinearLayout) itemView.findViewById(R.id.ll_item2);
            ll_items[2] = (LinearLayout) itemView.findViewById(R.id.ll_item3);
        }
    }

    /**
     * onChangeView receives the category whose refresh was tapped, onItemClick the row position
     * and skill ID of a tapped cell, and onBannerClick the banner index and the full banner list.
     */
    public interface OnItemClickListener {

        void onChangeView(int catory);

        void onItemClick(int position, String skillId);

        void onBannerClick(int position, ArrayList<BannerInfo> mHomeBanners);
    }
}
