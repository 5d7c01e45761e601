/*
 * Wraps the item_type layout, whose root is a single TextView also exposed as tvType. With no
 * child views to find, bind only checks the root for null and casts it; both inflate overloads
 * lead there.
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
public final class ItemTypeBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvType;

    private ItemTypeBinding(@NonNull TextView rootView, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated without attaching so bind gets the TextView, not the parent; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps null views out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the layout root is not a TextView.
        TextView tvType = (TextView) rootView;

        return new ItemTypeBinding((TextView) rootView, tvType);
    }
}
