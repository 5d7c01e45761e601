/*
 * Receives taps and long presses from CommonRecycleViewAdapter rows, with the list, the row view,
 * the row's item and its position.
 */
package com.dorrevex.homeworkmaster.widget.commrecycleviewadpter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表条目点击 / 长按
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
