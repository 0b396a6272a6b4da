/*
 * Home screen fragment that shows one single-column RecyclerView whose adapter keeps fixed slots:
 * the banner at position 0 and three player lists at positions 2 to 4. HomePresenter does the
 * loading and calls back loadBanner, loadBabys and loadDisCount, and each callback pushes its
 * result into the matching adapter slot or shows a coupon dialog. Loading starts from onResume
 * while the adapter holds only one item, and again on every pull-to-refresh. A scroll listener
 * adds up the vertical offset to hide or show the title bar, and page tracking is reported in
 * onResume and onPause.
 */
package com.evnetix.quanyou.home.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.why168.modle.BannerInfo;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseFragment;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.activity.BannerInfoActivity;
import com.evnetix.quanyou.home.activity.ManitoSkillActivity;
import com.evnetix.quanyou.home.activity.SearchActivity;
import com.evnetix.quanyou.home.adapter.HomeDiscountDialogAdapter;
import com.evnetix.quanyou.home.adapter.MyHomeCommentAdapter;
import com.evnetix.quanyou.home.bean.BannerBean;
import com.evnetix.quanyou.home.bean.BannerBeanList;
import com.evnetix.quanyou.home.bean.CategoryBean;
import com.evnetix.quanyou.home.bean.HomeBabyBeanList;
import com.evnetix.quanyou.home.bean.HomeBean;
import com.evnetix.quanyou.home.bean.HomeDiscountBean;
import com.evnetix.quanyou.home.bean.HomeDiscountBeanList;
import com.evnetix.quanyou.home.presenter.HomePresenter;
import com.evnetix.quanyou.home.view.IHomeView;
import com.evnetix.quanyou.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类的功能：主界面Fragment界面
 */
public class HomeFragment extends BaseFragment<HomePresenter>
        implements IHomeView,View.OnClickListener,MyHomeCommentAdapter.OnItemClickListener{

    /**
     * Root view inflated in onCreateView; initView looks up every child through it, so it must not
     * run before onCreateView.
     */
    private View mainView;
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    MyHomeCommentAdapter adapter;
    private List<HomeBean> datas;
    private SwipeRefreshLayout  swipeRefreshLayout;
    private TextView tv_title;
    private RelativeLayout rel_home_title;
    //记录整个界面的y轴偏移量
    private int overallYScroll = 0;
    private ImageView iv_home_search;
    private View fake_status_bar;
    private BannerBeanList beanList;
    private HomeDiscountBeanList discountBeanList;
    //Dialog
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    @Override
    protected HomePresenter loadingPresenter() {
        return new HomePresenter();
    }

    /**
     * These two loading callbacks are empty, so no loading indicator appears on this screen.
     */
    public void showLoadingDialog() {

    }

    public void dismissLoadingDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //统计应用启动数据
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not applied when inflating.
        mainView = inflater.inflate(R.layout.fragment_home, null);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here rather than in onCreateView because it reads the activity's resources
        // and the already inflated mainView.
        initView();
    }

    /**
     * <br>功能简述:初始化主界面
     * <br>功能详细描述:初始化界面各个控件
     */
    private void initView() {
        //找初始化控件
        recyclerView = (RecyclerView) mainView.findViewById(R.id.recyclerview);
        swipeRefreshLayout = (SwipeRefreshLayout) mainView.findViewById(R.id.swipeRefreshLayout);
        tv_title = (TextView) mainView.findViewById(R.id.tv_title);
        rel_home_title = (RelativeLayout) mainView.findViewById(R.id.rel_home_title);
        iv_home_search = (ImageView) mainView.findViewById(R.id.iv_home_search);
        fake_status_bar = mainView.findViewById(R.id.fake_status_bar);
        //设置控件监听
        iv_home_search.setOnClickListener(this);
        initVerticalRecyclerView();
        // The title bar is stretched behind the status bar: padding and height both grow by the
        // status bar height. For example, a 48px bar with a 24px status bar becomes 72px tall,
        // with its content starting 24px down.
        rel_home_title.setPadding(0,getStatusBarHeight(),0,0);
        // The cast assumes the title bar sits in a FrameLayout; the new params keep width and add
        // the status bar height to the height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rel_home_title.getLayoutParams();
        rel_home_title.setLayoutParams(new FrameLayout.LayoutParams(layoutParams.width,layoutParams.height+getStatusBarHeight()));

    }

    /**
     * Each request is answered by a view callback; the first argument of loadBabys is the category
     * whose result loadBabys(beanList, index) puts at adapter position index+2.
     */
    private void initData() {
        //获取Banner数据
        getPresenter().getBannerList();
        //获取陪玩,0btn类型标识
        getPresenter().loadBabys(0, 1,getActivity());
        //获取陪玩,1btn类型标识
        getPresenter().loadBabys(1,1,getActivity());
        //获取陪玩,2btn类型标识
        getPresenter().loadBabys(2, 1,getActivity());
        //获取优惠券数据
        getPresenter().loadDiscount();
    }

    /**
     * <br>功能简述:初始化垂直列表控件
     * <br>功能详细描述:初始化垂直列表控件
     */
    private void initVerticalRecyclerView() {
        //单列垂直布局
        gridLayoutManager = new GridLayoutManager(getContext(), 1,GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        //定义RecyclerView与布局关联
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        //准备数据 与 绑定adapter
        datas=new ArrayList<>();
        adapter = new MyHomeCommentAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_head_blue));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // The spinner is hidden as soon as initData returns, not when the requested data
                // arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        //列表滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //根据列表的滑动距离显示或隐藏标题栏
                overallYScroll = overallYScroll + dy;
                // Hides at zero offset or less and shows only past 430px. Between 1 and 430 the
                // current state is kept: after scrolling down 500 the bar shows, scrolling up 200
                // to 300 keeps it shown, and back at 0 it hides.
                if (overallYScroll <= 0) {
                    rel_home_title.setVisibility(View.GONE);
                } else if (overallYScroll > 430) {
                    rel_home_title.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    @Override
    public void loadBanner(BannerBeanList beanList) {
        // Kept so onBannerClick can map a clicked index back to the banner's url, title and
        // summary.
        this.beanList = beanList;
        adapter.notifyIndex(beanList, 0);
    }

    @Override
    public void loadBabys(HomeBabyBeanList beanList,int intdex) {
        // Category 0, 1 and 2 lists fill adapter positions 2, 3 and 4.
        adapter.notifyIndex(beanList, intdex+2);
    }

    @Override
    public void clearAnim(int index) {
        // Redraws the adapter row for the category at index+2.
        adapter.notifyItemChanged(index+2);
    }
    @Override
    public void loadMenu() {
    }

    @Override
    public void loadDisCount(HomeDiscountBeanList beanList) {
        discountBeanList = beanList;
        int total = beanList.getTotal();
        // A total of 0 means no coupons, so the dialog is shown only when there is at least one.
        if (total != 0) {
            showCouponDialog(beanList.getList(), total);
        }
    }

    //显示优惠券弹窗
    private void showCouponDialog(List<HomeDiscountBean> list, int total) {

        LayoutInflater inflater=(LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout=inflater.inflate(R.layout.dialog_discount,(ViewGroup) getActivity().findViewById(R.id.dialog_layout));
        ImageView imgClose = (ImageView) layout.findViewById(R.id.iv_close_dialog);
        TextView tvnum = (TextView) layout.findViewById(R.id.tv_discount_num);
        // The count text comes from NumberFormatUtil.formatInteger before being placed into the
        // message.
        String chanesenum = NumberFormatUtil.formatInteger(total);
        tvnum.setText("送你"+chanesenum+"张优惠券");
        ListView myListView = (ListView) layout.findViewById(R.id.listView_dialog_discount);
        HomeDiscountDialogAdapter homeDiscountDialogAdapter = new HomeDiscountDialogAdapter(list,getActivity());
        myListView.setAdapter(homeDiscountDialogAdapter);
        // alertDialog is assigned below before show, so by the time the close icon can be tapped
        // the field refers to this dialog.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // A new builder and dialog are made on every call, replacing the previous field values.
        builder = new AlertDialog.Builder(getContext());
        builder.setView(layout);
        alertDialog = builder.create();
        alertDialog.setView(layout);
        alertDialog.show();
    }

    /**
     * These view callbacks are empty, so those results are ignored on this screen.
     */
    @Override
    public void loadOnLineGame(List<CategoryBean> list) {
    }

    @Override
    public void loaddownGame(List<CategoryBean> list) {
    }

    @Override
    public void loadBoadGame(List<CategoryBean> list) {
    }

    @Override
    public void loadOfficalActivity() {
    }

    @Override
    public void loadCategoryId(List<CategoryBean> list) {
    }
    /**
     * <br>功能简述:获取垂直列表的上下滑动距离
     * <br>功能详细描述:获取垂直列表的上下滑动距离
     */
    public int getScollYDistance() {
        // The estimate assumes every item is as tall as the first visible one: position 2 with
        // 300px height and top -50 gives 600 + 50 = 650.
        int position = gridLayoutManager.findFirstVisibleItemPosition();

        View firstVisiableChildView = gridLayoutManager.findViewByPosition(position);
        int firstVisiableChildViewTop = firstVisiableChildView.getTop();
        int itemHeight = firstVisiableChildView.getHeight();

        return (position) * itemHeight - firstVisiableChildViewTop;
    }
    /**
     * 获取状态栏的高度
     * @return
     */
    private int getStatusBarHeight(){
        Resources resources = getActivity().getResources();
        // The height is looked up by name in the platform's own dimension resources and returned
        // in pixels.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_search://跳转搜索界面
                getActivity().startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomePage");
        // A count of 1 means no data has been loaded yet, so coming back to this screen after
        // loading does not reload.
        if (adapter.getItemCount() == 1) {//尚未加载数据
            initData();
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume, so each visible period is reported as one page view.
        MobclickAgent.onPageEnd("HomePage");
    }
    @Override
    public void onItemClick(int positon, String skillID) {
        // Items with no skill id do nothing when tapped.
        if (!TextUtils.isEmpty(skillID)) {
            ManitoSkillActivity.startActivity(getActivity(), skillID);
        }
    }

    @Override
    public void onBannerClick(int index, ArrayList<BannerInfo> banner) {
        // Before loadBanner has run there is nothing to map the index to, so the click is ignored;
        // the passed banner list is not used.
        if (beanList !=null) {
            List<BannerBean> list =  beanList.getData();
            BannerBean bean = list.get(index);
            String url = bean.getUrl();
            String title = bean.getTitle();
            String summery = bean.getSummary();
            BannerInfoActivity.jumpToBannerInfoActivity(getActivity(),url,title,summery);
        }
    }

    @Override
    public void onChangeView(int catory) {
        // The adapter item for category c sits at position c+2 and holds its current page; for
        // example page 1 becomes 2 and page 2 of that category is requested.
        HomeBean bean =  adapter.getItem(catory + 2);
        if (bean != null) {
            int page = bean.getPage();
            page ++;
            // The new page is stored before the request is made, so a second tap asks for the page
            // after it.
            bean.setPage(page);
            getPresenter().loadBabys(catory, page,getActivity());
        }
    }
}
