// Stand-in for LRecyclerView (com.github.jdsjlzx) OnRefreshListener: told when the list should
// reload its first page.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
