/*
 * Wraps the item_text_style_selection layout, whose root is a single TextView that is also exposed
 * as tvSelection. There are no children to look up, so bind only checks for null and casts; both
 * inflate overloads end in bind.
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
public final class ItemTextStyleSelectionBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvSelection;

    private ItemTextStyleSelectionBinding(@NonNull TextView rootView,
                                          @NonNull TextView tvSelection) {
        this.rootView = rootView;
        this.tvSelection = tvSelection;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextStyleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextStyleSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done by hand so bind receives
        // the TextView rather than the parent, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_text_style_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextStyleSelectionBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield a
        // binding whose two views are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a TextView.
        TextView tvSelection = (TextView) rootView;

        return new ItemTextStyleSelectionBinding((TextView) rootView, tvSelection);
    }
}
