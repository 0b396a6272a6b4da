// Stand-in for LRecyclerView (com.github.jdsjlzx) OnLoadMoreListener: told when the list was
// scrolled to its end and should load the next page.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
