/*
 * Caches a row's child views in a SparseArray kept as the row view's tag. Each id is then looked
 * up with findViewById only once per row view.
 */
package com.evnetix.quanyou.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView行内控件的缓存：查找过的控件存在行视图的tag中
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag must be unset or this cache; a tag of any other type fails the cast.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
