// Stand-in for LRecyclerView (com.github.jdsjlzx) LRecyclerView: a RecyclerView with pull-to-refresh
// at the top and load-more at the end, used with an LRecyclerViewAdapter.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * Refresh: a downward pull of more than 60 dp while the list is at its top, or forceToRefresh,
 * shows the header hint and calls onRefresh. Load-more: when the last row (the footer row) is
 * visible after a scroll towards the end (onScrolled with dy > 0) or when scrolling stops
 * (onScrollStateChanged(SCROLL_STATE_IDLE)), onLoadMore is called once; not while refreshing,
 * loading, after setNoMore(true), or while the adapter has no footer row or no rows of its own.
 * refreshComplete ends both states.
 */
public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        /** The content moved up (towards later rows). */
        void onScrollUp();

        /** The content moved down (towards earlier rows). */
        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final TextView refreshHeader;
    private final FrameLayout footerHolder;
    private final float pullDistance;
    private LRecyclerViewAdapter wrapAdapter;
    private ILoadMoreFooter loadMoreFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private boolean pulling;
    private float downY;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 60 * density;
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        int padding = (int) (12 * density);
        refreshHeader.setPadding(0, padding, 0, padding);
        refreshHeader.setVisibility(View.GONE);
        footerHolder = new FrameLayout(context);
        footerHolder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * An LRecyclerViewAdapter gets the refresh header row and, unless it already has a footer, the
     * row that holds the load-more footer (what its getFooterView returns afterwards).
     */
    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = null;
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setHeaderView(refreshHeader);
            if (wrapAdapter.getFooterView() == null) {
                wrapAdapter.addFooterView(footerHolder);
            }
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && !refreshing) {
            refreshHeader.setVisibility(View.GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    /**
     * The footer's view becomes the content of the footer row.
     */
    public void setLoadMoreFooter(ILoadMoreFooter footer) {
        loadMoreFooter = footer;
        footerHolder.removeAllViews();
        View view = footer.getFootView();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        footerHolder.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (noMore) {
            footer.onNoMore();
        } else {
            footer.onReset();
        }
    }

    /**
     * Color resource ids: the header's hint text and background. The indicator color is not used
     * (the header shows text only).
     */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        refreshHeader.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        refreshHeader.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * Color resource ids: the footer row's background. The footer's own view draws its text.
     */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerHolder.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /**
     * Scrolls to the top, shows the refresh hint and calls onRefresh at once, whether or not pull
     * refresh is enabled.
     */
    public void forceToRefresh() {
        startRefresh();
    }

    /**
     * Ends a refresh or a load-more. pageSize is not used to decide that there are no more pages:
     * callers call this before they hand the new rows to their adapter; setNoMore and
     * LRecyclerViewAdapter.removeFooterView stop the loading instead.
     */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            refreshHeader.setVisibility(View.GONE);
        }
        if (loadingMore) {
            loadingMore = false;
            if (loadMoreFooter != null) {
                if (noMore) {
                    loadMoreFooter.onNoMore();
                } else {
                    loadMoreFooter.onComplete();
                }
            }
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        if (loadMoreFooter != null) {
            if (noMore) {
                loadMoreFooter.onNoMore();
            } else {
                loadMoreFooter.onReset();
            }
        }
    }

    private void startRefresh() {
        refreshing = true;
        pulling = false;
        refreshHeader.setText("正在刷新...");
        refreshHeader.setVisibility(View.VISIBLE);
        scrollToPosition(0);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullRefreshEnabled && !refreshing && !pulling && isAtTop()
                        && event.getY() - downY > pullDistance) {
                    pulling = true;
                    refreshHeader.setText("松开刷新");
                    refreshHeader.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Before the RecyclerView handles the release, so a stop of scrolling caused by it
                // sees the refresh and starts no load-more.
                if (pulling) {
                    startRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    refreshHeader.setVisibility(View.GONE);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * The first row is shown from its top. (canScrollVertically(-1) does not tell it: the hidden
     * header row has no height, so the row after it counts as the first one shown.)
     */
    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
        }
        if (dy > 0) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || refreshing || loadingMore || noMore || wrapAdapter == null
                || wrapAdapter.getFooterView() == null || wrapAdapter.getInnerAdapter().getItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            if (loadMoreFooter != null) {
                loadMoreFooter.onLoading();
            }
            loadMoreListener.onLoadMore();
        }
    }
}
