/*
 * Wraps one inflated row and looks up its child views by id, caching each result so that repeated
 * binds avoid walking the view tree again. The static get inflates a layout into a new holder, and
 * getView serves the cache. Every setter fetches its view through getView and returns the holder,
 * so calls can be chained.
 */
package com.dorrevex.homeworkmaster.widget.commrecycleviewadpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 缓存条目中的控件，并提供常用的设置方法
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews;
    private final View mConvertView;

    public ViewHolderHelper(Context context, View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<>();
    }

    public static ViewHolderHelper get(Context context, ViewGroup parent, int layoutId) {
        // Passing the parent with attachToRoot false gives the row layout params of the parent's
        // type, while the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolderHelper(context, itemView);
    }

    /**
     * 通过 viewId 获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id searches mConvertView's tree and stores the result in the
        // SparseArray; later calls for that id return the stored view.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is assigned, not here.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /****以下为辅助方法*****/

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public ViewHolderHelper setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * 显示（VISIBLE）或隐藏（GONE）
     */
    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Unlike INVISIBLE, GONE also frees the view's space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 给多个 TextView 设置字体
     */
    public ViewHolderHelper setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // OR-ing keeps the paint flags the TextView already had and adds subpixel text
            // positioning.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }
}
