/*
 * Shows the user's coupons in a pull-to-refresh list that is loaded straight over HTTP, without a
 * presenter. Opening the screen forces a refresh, onRefresh calls loadData, and the response
 * replaces the adapter's list. Tapping the first row opens the invite screen, and tapping any
 * other row opens that coupon's detail page. The find button and the footer text both open
 * MyFailureCouponActivity.
 */
package com.evnetix.quanyou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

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
import com.evnetix.quanyou.widget.FootView;

import java.util.List;

public class MyCouponActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, BaseAdapter.OnItemClickListener, FootView.TextViewClickListner {

    private LRecyclerView lrv_coupon;
    private MyCouponAdapter adapter;
    private int currentIndex = 0;
    private Button btn_find;

    @Override
    protected BasePresenter loadingPresenter() {
        // No presenter is used, because this screen makes its own request in loadData.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon);
        lrv_coupon = (LRecyclerView) findViewById(R.id.lrv_coupon);
        lrv_coupon.setLayoutManager(new LinearLayoutManager(this));
        lrv_coupon.setPullRefreshEnabled(true);
        // No-more is set up front and only a refresh listener is registered, so each load replaces
        // the whole list.
        lrv_coupon.setNoMore(true);
        adapter = new MyCouponAdapter(this);
        LRecyclerViewAdapter viewAdapter = new LRecyclerViewAdapter(adapter);
        lrv_coupon.setAdapter(viewAdapter);
        lrv_coupon.setOnRefreshListener(this);
        // Must come after setOnRefreshListener, because the forced refresh reaches loadData only
        // through that listener.
        lrv_coupon.forceToRefresh();
        adapter.setOnItemClickListener(this);
        initHeadTitle("我的优惠券");
        initLeftReturnArrImg(0);
        btn_find = (Button) findViewById(R.id.btn_find);
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MyCouponActivity.this, MyFailureCouponActivity.class);
                MyCouponActivity.this.startActivity(intent);
            }
        });
    }

    private void loadData() {
        HttpPostAsyn asyn = new HttpPostAsyn("user");
        asyn.addParamters("action", "coupon_list");
        asyn.addCallBack(new HttpCallBack() {
            @Override
            public void onFailure(CustomizException msg) throws Exception {
                // Both outcomes end the refresh indicator. On failure the list keeps what it
                // showed before.
                lrv_coupon.refreshComplete(0);
            }

            @Override
            public void onResponse(Object object) throws Exception {
                lrv_coupon.refreshComplete(0);
                // The class passed to HttpAsyn below is the type this cast expects. A null result
                // leaves the list as it was.
                CouponBeanList beanList = (CouponBeanList) object;
                if (beanList != null) {
                    List<CouponBean> list = beanList.getData();
                    adapter.changeList(list);
                }
            }
        });
        OkHttpUtil.HttpAsyn(asyn, CouponBeanList.class);
    }


    @Override
    public void onLoadMore() {
        currentIndex++;
    }

    @Override
    public void onRefresh() {
        // Every refresh starts again from index 0 and reloads the whole list.
        currentIndex = 0;
        loadData();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row 0 opens the invite screen. Any other position is looked up through the adapter, and
        // a null bean is ignored.
        if (position == 0) { //邀请好友
            Intent intent = new Intent();
            intent.setClass(this, MyInviteActivity.class);
            startActivity(intent);
        } else {
            //优惠券详情
            CouponBean bean = adapter.getCouponBean(position);
            if (bean != null) MyCouponDetailActivity.jumpAcitivity(this, bean);
        }
    }

    @Override
    public void onTextViewClick() {
        Intent intent = new Intent();
        intent.setClass(this, MyFailureCouponActivity.class);
        startActivity(intent);
    }
}
