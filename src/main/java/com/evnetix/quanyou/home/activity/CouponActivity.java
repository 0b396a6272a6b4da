/*
 * Lists the coupons handed over by the caller and returns the one that is tapped. The caller's
 * amount arrives as the "bean" int and becomes the adapter's limit, and the coupons arrive as the
 * serializable "list". Position 0 answers with result code 1002 and no coupon; other positions
 * answer with code 0 and the CouponBean under "bean".
 */
package com.evnetix.quanyou.home.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.evnetix.quanyou.home.adapter.CouponAdapter;
import com.evnetix.quanyou.home.bean.CouponBean;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements OnRefreshListener,
        OnLoadMoreListener, BaseAdapter.OnItemClickListener {

    private LRecyclerView lrv_coupon;
    private CouponAdapter adapter;
    /**
     * Page counter moved by the refresh and load-more callbacks; loadData never reads it.
     */
    private int currentIndex = 0;

    @Override
    protected BasePresenter loadingPresenter() {
        return null;
    }

    /**
     * Starts with request code 0; money is the order amount, which the adapter receives as its
     * limit.
     */
    public static void jumpActivityResult(int money, Activity activity, ArrayList<CouponBean> list) {
        Intent intent = new Intent();
        intent.setClass(activity, CouponActivity.class);
        intent.putExtra("bean", money);
        intent.putExtra("list", list);
        activity.startActivityForResult(intent, 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recy);
        lrv_coupon = (LRecyclerView) findViewById(R.id.lrv_coupon);
        lrv_coupon.setLayoutManager(new LinearLayoutManager(this));
        lrv_coupon.setPullRefreshEnabled(true);
        adapter = new CouponAdapter(this);
        LRecyclerViewAdapter viewAdapter = new LRecyclerViewAdapter(adapter);
        lrv_coupon.setAdapter(viewAdapter);
        // All coupons come from the Intent at once, so the list is marked as having no further
        // pages.
        lrv_coupon.setNoMore(true);
        adapter.setOnItemClickListener(this);
        initHeadTitle("使用优惠券");
        initLeftReturnArrImg(0);
        loadData();
    }

    private void loadData() {
        // -1 is used when the caller passed no amount.
        int money = getIntent().getIntExtra("bean", -1);
        adapter.setLimitMoney(money);
        List<CouponBean> list = (List<CouponBean>) getIntent().getSerializableExtra("list");
        adapter.addList(list);
    }

    @Override
    public void onLoadMore() {
        currentIndex++;
    }


    @Override
    public void onRefresh() {
        currentIndex = 0;
        lrv_coupon.refreshComplete(0);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the "no coupon" entry: the caller gets code 1002 and clears its chosen
        // coupon.
        if (position == 0) {
            Intent intent = new Intent();
            setResult(1002, intent);
        } else {
            CouponBean couponBean = adapter.getCouponBean(position);
            // A tap that maps to no coupon leaves the screen open without setting a result.
            if (couponBean == null) return;
            Intent data = new Intent();
            data.putExtra("bean", couponBean);
            // Code 0 equals RESULT_CANCELED, so the caller tells this reply apart by its non-null
            // data and a code other than 1002.
            setResult(0, data);
        }
        finish();
    }
}
