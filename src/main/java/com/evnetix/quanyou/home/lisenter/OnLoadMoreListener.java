/*
 * Callback a list screen implements to load more, given isReflesh.
 */
package com.evnetix.quanyou.home.lisenter;

/**
 * 自定义：加载更多
 */
public interface OnLoadMoreListener {
    void onLoadMore(boolean isReflesh);
}
