/*
 * A ScrollView that passes each scroll change to every registered listener, in the order they were
 * added, after the base class has handled it.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滑动位置的ScrollView
 */
public class InfoScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScrollChanged(InfoScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private final List<OnScrollListener> listeners = new ArrayList<>();

    public InfoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollListener(OnScrollListener listener) {
        // Listeners can only be added, never removed; a listener added twice is called twice.
        listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        for (OnScrollListener listener : listeners) {
            listener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
