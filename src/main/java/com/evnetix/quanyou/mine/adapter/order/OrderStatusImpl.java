package com.evnetix.quanyou.mine.adapter.order;

import android.app.Activity;
import android.view.View;

import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;
import com.evnetix.quanyou.mine.bean.OrderBean;

/**
 * Draws an order row's status and buttons through the chain of creaters: the buyer's (order
 * centre) and the companion's (order manager).
 */
public class OrderStatusImpl {
    private static final OrderStatusCreater CENTER = new CPayingCreater(new CPayedCreater(new COrdedCreater(
            new COrderingCreater(new CCancelOrderCreater(new CFinishCreater(new CCloseCreater(null)))))));
    private static final OrderStatusCreater MANAGER = new MPayedCreater(new MOrdedCreater(new MOrderingCreater(
            new MCanncelOrderCreater(new MCloseOrderCreater(new MFinshCreater(null))))));

    public static void loadOrderCenterView(OrderBaseAdapter.OrderBaseViewHolder holder, OrderBean bean, Activity activity) {
        load(CENTER, holder, bean, activity);
    }

    public static void loadOrderManagerView(OrderBaseAdapter.OrderBaseViewHolder holder, OrderBean bean, Activity activity) {
        load(MANAGER, holder, bean, activity);
    }

    /**
     * A reused row starts with its buttons shown; a state no creater knows shows no status and
     * no buttons.
     */
    private static void load(OrderStatusCreater chain, OrderBaseAdapter.OrderBaseViewHolder holder, OrderBean bean, Activity activity) {
        holder.ll_btn.setVisibility(View.VISIBLE);
        holder.tv_third_btn.setVisibility(View.VISIBLE);
        if (!chain.loadChain(holder, bean, activity)) {
            holder.tv_finish.setText("");
            holder.ll_btn.setVisibility(View.GONE);
        }
    }
}
