/*
 * Shows a paged, pull-to-refresh list of search results for one of three categories chosen by the
 * int "id" extra (0, 1 or 2). That id becomes the category string the presenter reads back through
 * getCategory. Refresh and load-more set currentIndex and then ask the presenter to load with the
 * current request. The presenter hands each page to loadData, which replaces the list on page 1
 * and appends on later pages. The request starts null and is replaced by whatever the filter
 * screen, opened from the header's right icon, returns.
 */
package com.evnetix.quanyou.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.home.adapter.SearchBabyAdatper;
import com.evnetix.quanyou.home.bean.SearchBabyBean;
import com.evnetix.quanyou.home.bean.SearchBabyRequest;
import com.evnetix.quanyou.home.presenter.SearchBabyPresenter;
import com.evnetix.quanyou.home.view.ISearchBabyView;
import com.evnetix.quanyou.widget.Footer;

import java.util.List;

/*
 * 搜索宝贝页面
 */
public class SearchBabyActivity extends BaseActivity<SearchBabyPresenter> implements BaseAdapter.OnItemClickListener, ISearchBabyView, OnRefreshListener, OnLoadMoreListener {

    protected LRecyclerView lrv_order;
    private SearchBabyAdatper adatper;
    private LRecyclerViewAdapter viewAdapter;
    /**
     * One-based page number; the presenter reads it as text through getCurrentIndex.
     */
    private int currentIndex = 1;
    /**
     * Page size used here only to decide when the load-more footer goes away.
     */
    private final int pagesize = 7;
    private SearchBabyRequest request;//搜索参数
    private int totalIndx;
    /**
     * Footer view kept so loadData can add it back after page 1 replaces the list.
     */
    private View view;
    /**
     * Holds the launch id as text, e.g. id 1 becomes "1".
     */
    private String category;//一级目录

    public static void jumpUpBabyActivity(Activity activity) {
        /*
        * 线上
        */
        jumpActivity(0, activity);
    }

    /**
     * The id travels as the "id" extra and is read back in initData.
     */
    public static void jumpActivity(int id, Activity activity) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClass(activity, SearchBabyActivity.class);
        activity.startActivity(intent);
    }

    public static void jumpDownBabyActivity(Activity activity) {
        /*
       * 线下搜索宝贝
       */
        jumpActivity(1, activity);
    }

    public static void jumpTableBabyActivity(Activity activity) {
        /*
       * 桌游搜索宝贝
       */
        jumpActivity(2, activity);

    }

    private void initData() {
        // A missing extra defaults to 0, so the screen falls back to the online category.
        int id = getIntent().getIntExtra("id", 0);
        this.category = String.valueOf(id);
        String title;
        if (id == 0) {
            title = "线上宝贝";
        } else if (id == 1) {
            title = "线下宝贝";
        } else {
            title = "桌游宝贝";
        }
        initHeadTitle(title);
        getPresenter().loadData(request);
    }

    private void findViews() {
        lrv_order = (LRecyclerView) findViewById(R.id.lrv_order);
        lrv_order.setLayoutManager(new LinearLayoutManager(this));
        lrv_order.setPullRefreshEnabled(true);
        // Starts with no data; loadData fills it page by page.
        adatper = new SearchBabyAdatper(null, this);
        adatper.setOnItemClickListener(this);
        viewAdapter = new LRecyclerViewAdapter(adatper);
        lrv_order.setAdapter(viewAdapter);
        lrv_order.setOnLoadMoreListener(this);
        lrv_order.setOnRefreshListener(this);
        lrv_order.forceToRefresh();
        lrv_order.setHeaderViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        lrv_order.setFooterViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        view = viewAdapter.getFooterView();
        ImageView iv_head_right = (ImageView) findViewById(R.id.iv_head_right);
        iv_head_right.setVisibility(View.VISIBLE);
        iv_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SearchBabyActivity.this, BabySelectActivity.class);
                // The filter screen gets the category, and its result comes back through
                // onActivityResult under request code 0.
                intent.putExtra("type", category);
                startActivityForResult(intent, 0);
            }
        });
        iv_head_right.setImageResource(R.mipmap.order_pop);
        Footer mLoadMoreFooter = new Footer(this);
        lrv_order.setLoadMoreFooter(mLoadMoreFooter);
        // Runs last because it sets the title and starts the first load on the list built above.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lrecyclerview);
        // Must follow setContentView, since findViews looks up views in that layout.
        findViews();
        initLeftReturnArrImg(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result is taken, whatever the request or result code, and the search starts
        // again from page 1.
        if (data != null) {
            request = (SearchBabyRequest) data.getSerializableExtra("object");
            currentIndex = 1;
            getPresenter().onActivityReslut(request);
        }

    }

    @Override
    protected SearchBabyPresenter loadingPresenter() {
        return new SearchBabyPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchBabyBean bean = adatper.getItem(position);
        // A null item at that position is ignored.
        if (bean != null) {
            ManitoSkillActivity.startActivity(this, bean.getSkillId());
        }
    }

    @Override
    public void onRefresh() {
        currentIndex = 1;
        getPresenter().loadData(request);
    }

    @Override
    public void loadData(List<SearchBabyBean> list) {
        // Ends the refresh or load-more spinner before the rows are changed.
        lrv_order.refreshComplete(currentIndex);
        // Page 1 replaces the rows, and a null list leaves the old rows shown.
        if (currentIndex == 1) {
            if (list != null) {
                adatper.change(list);
                viewAdapter.addFooterView(view);
            }
        } else {
            // Later pages append, and the footer check below runs even when the list is null.
            if (list != null) {
                adatper.add(list);
            }
            // Example: on page 3, pageEnd = 21. If 18 rows are loaded, then 21 > 18 and the load-more
            // footer is removed.
            totalIndx = adatper.getItemCount();
            int pageEnd = currentIndex * pagesize;
            if (pageEnd > totalIndx) {
                viewAdapter.removeFooterView();
            }

        }
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getCurrentIndex() {
        return String.valueOf(currentIndex);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before loading, so the presenter picks up the next page
        // through getCurrentIndex.
        currentIndex++;
        getPresenter().loadData(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


}
