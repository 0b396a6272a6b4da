/*
 * Shared screen for order lists. Subclasses supply the row adapter through createAdapter and react
 * to a status filter through clickPopWindow, while refresh and load-more go to their own onRefresh
 * and onLoadMore. onCreate sets the layout, then findViews builds the list, attaches the adapter,
 * registers this activity as both listeners and forces a first refresh. The header's right icon
 * opens a popup of the three filter names. Picking one writes its position into status before
 * clickPopWindow runs, so subclasses read the new filter when they request data.
 */
package com.evnetix.quanyou.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.evnetix.quanyou.BaseActivity;
import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.R;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.utils.AppUtil;
import com.evnetix.quanyou.widget.Footer;
import com.evnetix.quanyou.widget.RelativePopuWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OrderBaseActivity <T extends BasePresenter> extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    //订单列表
    protected LRecyclerView lrv_order;
    protected TextView tv_noitem;
    private LRecyclerViewAdapter viewAdapter;
    protected OrderBaseAdapter adatper;
    private RelativePopuWindow window;
    private View view;
    /**
     * Popup entries; the index of the chosen entry becomes status.
     */
    private String[] names = new String[]{"全部", "未完成", "已结束"};
    /**
     * Filter chosen in the popup: 0, 1 or 2 by position in names. It starts at 0, the first entry.
     */
    protected int status = 0;

    private void findViews() {
        lrv_order = (LRecyclerView) findViewById(R.id.lrv_order);
        tv_noitem = (TextView) findViewById(R.id.tv_noitem);
        lrv_order.setLayoutManager(new LinearLayoutManager(this));
//设置下拉刷新开启
        lrv_order.setPullRefreshEnabled(true);
        // createAdapter runs inside super.onCreate, before a subclass's own onCreate body
        // continues, so it must not depend on anything that body sets.
        adatper = createAdapter();
        if (adatper != null) {
            viewAdapter = new LRecyclerViewAdapter(adatper);
            lrv_order.setAdapter(viewAdapter);
        }
//设置上拉加载更多
        lrv_order.setOnLoadMoreListener(this);
        // Both listeners are registered before forceToRefresh so the forced refresh reaches the
        // subclass's onRefresh.
        lrv_order.setOnRefreshListener(this);
//刷新首次加载
        lrv_order.forceToRefresh();
        lrv_order.setHeaderViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        lrv_order.setFooterViewColor(R.color.bg_head_blue, R.color.bg_head_blue, R.color.white);
        view = viewAdapter.getFooterView();
        //顶部初始化
        final ImageView iv_head_right = (ImageView) findViewById(R.id.iv_head_right);
        iv_head_right.setVisibility(View.VISIBLE);
        iv_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow(iv_head_right);
            }
        });
        iv_head_right.setImageResource(R.mipmap.order_pop);
        lrv_order.setLoadMoreFooter(new Footer(this));
    }

    /**
     * Any open popup is dismissed first, so repeated taps on the icon leave at most one popup
     * showing.
     */
    private void showPopWindow(View view) {
        if (window != null) {
            window.dismiss();
        }
        // The popup view is rebuilt on every tap, and the window is sized 106 by 147 dp converted
        // to pixels.
        View view1 = createWindow();
//设置弹窗的宽度和高度
        window = new RelativePopuWindow(view1,
                AppUtil.dp2px(this, 106.0F),
                AppUtil.dp2px(this, 147.0F));
//在锚点控件旁显示弹窗
        window.showOnAnchor(view, 2, 4, 0, 5);
    }

    private View createWindow() {
//获得布局

        View view = getLayoutInflater().inflate(R.layout.p_listview, null);
//填入数据
        List<Map<String, Object>> listems = new ArrayList<Map<String, Object>>();
        Map<String, Object> listem = new HashMap<String, Object>();
        listem.put("name", names);
        listems.add(listem);
        ListView listView = (ListView) view.findViewById(R.id.listview_pop);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.i_pop_text,  names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // status is set before clickPopWindow so the subclass reloads with the new filter.
                // For example, tapping the third entry sets status to 2.
                status = position;
                clickPopWindow();

                if (window != null) {
                    window.dismiss();
                }
            }
        });
        return view;
    }

    public abstract void clickPopWindow();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lrecyclerview);
        findViews();
        initLeftReturnArrImg(0);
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

    public abstract OrderBaseAdapter createAdapter();
}
