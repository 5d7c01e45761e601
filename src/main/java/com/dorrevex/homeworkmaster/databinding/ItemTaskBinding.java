/*
 * Holds typed references to the views of the item_task layout, whose LinearLayout root is exposed
 * both as the root and as llVideo, plus an icon and three text views. Both inflate overloads end
 * in bind, which looks each child up by ID in a fixed order and stops at the first absent one with
 * a NullPointerException naming it. A caller therefore gets a binding with every field set, or
 * none at all.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class ItemTaskBinding implements ViewBinding {
    /**
     * Same object as llVideo; kept here so getRoot can return it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llVideo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLookVideo;

    @NonNull
    public final TextView tvName;

    private ItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                            @NonNull LinearLayout llVideo, @NonNull TextView tvInfo,
                            @NonNull TextView tvLookVideo, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llVideo = llVideo;
        this.tvInfo = tvInfo;
        this.tvLookVideo = tvLookVideo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params while
        // still returning the layout's own root, not the parent, to bind; when attachToParent is
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it holds exactly the ID that was not found.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            // findChildViewById searches beneath rootView and does not match rootView itself,
            // which is why llVideo is taken from the root by cast instead.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root layout itself serves as the video container
            LinearLayout llVideo = (LinearLayout) rootView;

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_look_video;
            TextView tvLookVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvLookVideo == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemTaskBinding((LinearLayout) rootView, ivIcon, llVideo, tvInfo,
                    tvLookVideo, tvName);
        }
        // Turns the numeric ID into its resource name, so a missing tv_info gives a message ending
        // in id/tv_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
