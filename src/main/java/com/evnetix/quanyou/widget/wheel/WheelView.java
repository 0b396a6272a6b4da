/*
 * A custom View that draws visibleItems rows of adapter text centred on currentItem, with the
 * middle row in black and the rest in grey. It moves currentItem by whole rows once a vertical
 * drag is released. Every change goes through setCurrentItem, which wraps or ignores out-of-range
 * indices and then tells each changing listener the old and new index before redrawing. There is
 * no animation or fling: only ACTION_DOWN and ACTION_UP are used, and the wheel does not move
 * during the drag.
 */
package com.evnetix.quanyou.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel view: shows the adapter's items around the current one, which sits in the middle.
 * A vertical drag moves the current item by the number of rows dragged; each change of the
 * current item is reported to the changing listeners.
 */
public class WheelView extends View {
    /**
     * Row height in dp, converted to pixels once in the constructor.
     */
    private static final int ITEM_DP = 36;

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    /**
     * Y position of the last ACTION_DOWN, compared with the ACTION_UP position to count the rows
     * dragged.
     */
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Example: at density 2.0, rows are 72 px tall. The value is truncated to whole pixels.
        itemHeight = (int) (ITEM_DP * density);
        // Text size is 16 sp, so it follows the user's font scale.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Sets the current item; out of range it wraps when cyclic, otherwise it is ignored.
     */
    public void setCurrentItem(int index) {
        // With no adapter or an empty one there is nothing to select, so the call is ignored and
        // no listener runs.
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The extra "+ count" makes negative indices wrap too: with 5 items, -1 becomes (-1 %
            // 5 + 5) % 5 = 4, and 7 becomes 2.
            index = (index % count + count) % count;
        }
        // Setting the index that is already current triggers no listener call and no redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            invalidate();
        }
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows of height, for example 5 × 72 = 360 px, which resolveSize
        // caps by the parent's limit.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        int middle = getHeight() / 2;
        // Draws visibleItems / 2 rows on each side of the middle. An even count such as 4
        // therefore still draws 2 above and 2 below, five rows in all.
        for (int row = -visibleItems / 2; row <= visibleItems / 2; row++) {
            int index = currentItem + row;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            paint.setColor(row == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of (descent + ascent) centres the text vertically on the row's
            // line, because ascent is negative.
            float y = middle + row * itemHeight - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true claims the gesture, so the matching ACTION_UP is delivered to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
                // A drag upward (the finger ends at a smaller y) gives positive rows and moves to
                // later items. With 72 px rows, a 100 px upward drag rounds to 1 row and a 30 px
                // drag rounds to 0, which changes nothing.
                int rows = Math.round((downY - event.getY()) / itemHeight);
                if (rows != 0) {
                    int count = adapter == null ? 0 : adapter.getItemsCount();
                    int index = currentItem + rows;
                    if (!cyclic) {
                        // Clamped to the first or last item, so an over-long drag stops at the end
                        // instead of being ignored. With 0 items this yields 0, and setCurrentItem
                        // then ignores it.
                        index = Math.max(0, Math.min(count - 1, index));
                    }
                    setCurrentItem(index);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
