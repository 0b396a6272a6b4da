/*
 * Generic abstract base declaring a presenter type and an order adapter type, with no members.
 */
package com.evnetix.quanyou.mine.Fragment;

import com.evnetix.quanyou.BasePresenter;
import com.evnetix.quanyou.mine.adapter.OrderBaseAdapter;

public abstract class OrderFragment<T extends BasePresenter, M extends OrderBaseAdapter> {
}
