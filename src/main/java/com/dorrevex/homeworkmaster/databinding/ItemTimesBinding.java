/*
 * Wraps the item_times layout, a lone TextView that serves as both root and tvTime. The inflate
 * overloads feed bind, which performs no ID lookup and only null-checks and casts the root.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class ItemTimesBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvTime;

    private ItemTimesBinding(@NonNull TextView rootView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Not attached during inflation so the returned view is the TextView itself; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_times, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimesBinding bind(@NonNull View rootView) {
        // Stops a null root from passing the casts below and producing a binding of null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is some other view type.
        TextView tvTime = (TextView) rootView;

        return new ItemTimesBinding((TextView) rootView, tvTime);
    }
}
