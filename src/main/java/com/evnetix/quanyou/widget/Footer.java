/*
 * The load-more footer for the jdsjlzx list library. It is a full-width, centred TextView whose
 * text follows the footer states: blank when reset or complete, a loading message while loading,
 * and a no-more message at the end.
 */
package com.evnetix.quanyou.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;

/**
 * 列表底部的加载更多提示
 */
public class Footer extends TextView implements ILoadMoreFooter {

    public Footer(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp of vertical padding, converted to pixels through the screen density.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        onReset();
    }

    @Override
    public void onReset() {
        setText("");
    }

    @Override
    public void onLoading() {
        setText("正在加载...");
    }

    @Override
    public void onComplete() {
        setText("");
    }

    @Override
    public void onNoMore() {
        setText("没有更多了");
    }

    @Override
    public View getFootView() {
        // The footer view is this TextView itself.
        return this;
    }
}
