/*
 * Binds the photo_edit_multiple_item_add layout: a FrameLayout root with one ImageView child. Both
 * inflate overloads end in bind, which must find that child below the root and throws a
 * NullPointerException naming its ID otherwise.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class PhotoEditMultipleItemAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnAdd;

    private PhotoEditMultipleItemAddBinding(@NonNull FrameLayout rootView,
                                            @NonNull ImageView btnAdd) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoEditMultipleItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoEditMultipleItemAddBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the FrameLayout root is what reaches bind, and
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.photo_edit_multiple_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoEditMultipleItemAddBinding bind(@NonNull View rootView) {
        // Records the ID being searched so the message after the block can report it.
        int id;
        missingId:
        {
            id = R.id.btn_add;
            // Only views below rootView are searched, so a root carrying this ID would not match.
            ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a FrameLayout.
            return new PhotoEditMultipleItemAddBinding((FrameLayout) rootView, btnAdd);
        }
        // Reached only when btn_add is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
