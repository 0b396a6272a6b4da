/*
 * A base ListView adapter over a List. setData stores the list and never leaves it null; getCount
 * and getItem read that list; getView hands each row's item to the subclass's getItemView. Replace
 * data through updateListViewData so the view is notified.
 */
package com.evnetix.quanyou.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器基类：子类只需实现每一行的视图
 */
public abstract class SDBaseAdapter<T> extends BaseAdapter {
    protected List<T> mListModel;
    protected Activity mActivity;
    protected LayoutInflater mInflater;

    public SDBaseAdapter(List<T> listModel, Activity activity) {
        setData(listModel);
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    /**
     * 设置数据（保留传入的列表本身），为空时用空列表
     */
    public void setData(List<T> listModel) {
        if (listModel != null) {
            // The caller's list is stored by reference, not copied. Later edits to it appear after
            // the next notifyDataSetChanged.
            this.mListModel = listModel;
        } else {
            this.mListModel = new ArrayList<>();
        }
    }

    /**
     * 设置数据并刷新列表
     */
    public void updateListViewData(List<T> listModel) {
        setData(listModel);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListModel.size();
    }

    @Override
    public T getItem(int position) {
        return mListModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, getItem(position));
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent, T model);
}
