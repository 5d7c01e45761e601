/*
 * Binds the item_ttf layout, whose RelativeLayout root is exposed both as the root and as rlTtf,
 * with one ImageView child. The inflate overloads end in bind, which requires that child and
 * throws a NullPointerException naming its ID if it is absent.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class ItemTtfBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTtf;

    @NonNull
    public final RelativeLayout rlTtf;

    private ItemTtfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTtf,
                           @NonNull RelativeLayout rlTtf) {
        this.rootView = rootView;
        this.ivTtf = ivTtf;
        this.rlTtf = rlTtf;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTtfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Parent is used for layout params only; the manual addView keeps bind working on the
        // layout root, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_ttf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTtfBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the code after the block can name it if the lookup
        // failed.
        int id;
        missingId:
        {
            id = R.id.iv_ttf;
            // The search covers only views below rootView, so the root cannot be found this way
            // and is cast instead.
            ImageView ivTtf = ViewBindings.findChildViewById(rootView, id);
            if (ivTtf == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout rlTtf = (RelativeLayout) rootView;

            return new ItemTtfBinding((RelativeLayout) rootView, ivTtf, rlTtf);
        }
        // Reached only by the break above, so the message always names iv_ttf.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
