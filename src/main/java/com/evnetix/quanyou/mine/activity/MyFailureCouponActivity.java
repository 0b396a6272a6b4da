/*
 * Lists the user's expired coupons and opens a tapped one in MyCouponDetailActivity. onCreate
 * wires up the pull-to-refresh list and forces a first refresh, which calls onRefresh. onRefresh
 * resets currentIndex and calls loadData, which posts the "coupon_expire_list" action and hands
 * the parsed CouponBeanList to the adapter. The network callback writes rows into the adapter, and
 * the click handler reads them back by position.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BaseAdapter;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.exception.CustomizException;
import com.evnetix.quanyou.home.bean.CouponBean;
import com.evnetix.quanyou.home.bean.CouponBeanList;
import com.evnetix.quanyou.https.HttpCallBack;
import com.evnetix.quanyou.https.HttpPostAsyn;
import com.evnetix.quanyou.https.OkHttpUtil;
import com.evnetix.quanyou.mine.adapter.MyCouponAdapter;

import java.util.List;

public class MyFailureCouponActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener ,BaseAdapter.OnItemClickListener{
    private LRecyclerView lrv_coupon;
    /**
     * Page counter: onRefresh sets it to 0 and onLoadMore adds 1, but loadData never sends it.
     */
    private int currentIndex=0;
    private MyCouponAdapter adapter;
    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recy);
        lrv_coupon= (LRecyclerView) findViewById(R.id.lrv_coupon);
        lrv_coupon.setLayoutManager(new LinearLayoutManager(this));
        //初始化下拉刷新设置
        lrv_coupon.setPullRefreshEnabled(true);
        //适配器的初始化
        adapter=new MyCouponAdapter(this,true);
        LRecyclerViewAdapter viewAdapter=new LRecyclerViewAdapter(adapter);
        lrv_coupon.setAdapter(viewAdapter);
        // The refresh listener is set before forceToRefresh so the forced refresh reaches
        // onRefresh and starts the first load.
        lrv_coupon.setOnRefreshListener(this);
        //刷新首次加载
        lrv_coupon.forceToRefresh();
        adapter.setOnItemClickListener(this);

        initHeadTitle("使用优惠券");
        //返回
        initLeftReturnArrImg(0);

        //设置没有更多数据加载
        lrv_coupon.setNoMore(true);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        HttpPostAsyn postAsyn=new HttpPostAsyn("user");
        postAsyn.addParamters("action","coupon_expire_list");
        postAsyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException e) throws Exception {
                // The refresh is ended on failure too, so the pull header stops. The list keeps
                // whatever rows it had before.
                lrv_coupon.refreshComplete(0);
            }

            @Override
            public void onResponse(Object object) throws Exception {
                lrv_coupon.refreshComplete(0);
                CouponBeanList beanList= (CouponBeanList) object;
                // A null result leaves the list as it was; otherwise changeList hands over the
                // whole new list, so nothing is appended here.
                if(beanList!=null){
                    List<CouponBean> list=beanList.getData();
                    adapter.changeList(list);
                }
            }
        });
        OkHttpUtil.HttpAsyn(postAsyn, CouponBeanList.class);
    }

    @Override
    public void onLoadMore() {
        currentIndex=currentIndex+1;
        lrv_coupon.refreshComplete(0);
    }

    @Override
    public void onRefresh() {
        currentIndex=0;
        loadData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // When the adapter returns null for the position, no detail screen opens.
        CouponBean bean=adapter.getCouponBean(position);
        if(bean!=null){
            MyCouponDetailActivity.jumpAcitivity(this,bean);
        }
    }
}
