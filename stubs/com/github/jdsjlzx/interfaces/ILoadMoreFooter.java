// Stand-in for LRecyclerView (com.github.jdsjlzx) ILoadMoreFooter: the load-more row that
// LRecyclerView shows at the end of the list and keeps informed of the loading state.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    /** Idle: nothing is loading. */
    void onReset();

    /** A next page was asked for. */
    void onLoading();

    /** The page asked for has arrived. */
    void onComplete();

    /** There are no more pages. */
    void onNoMore();

    /** The view shown as the last row of the list. */
    View getFootView();
}
