/*
 * Binds the photo_edit_multiple_fragment layout: a RelativeLayout root holding one CropView child.
 * Both inflate overloads lead to bind, which requires that child and throws a NullPointerException
 * naming its ID if it is absent, so a binding exists only with the CropView present.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.CropView;

/**
 * View Binding 布局类
 */
public final class PhotoEditMultipleFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropView ivPhoto;

    private PhotoEditMultipleFragmentBinding(@NonNull RelativeLayout rootView,
                                             @NonNull CropView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoEditMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoEditMultipleFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so bind receives the RelativeLayout root, not the parent;
        // a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.photo_edit_multiple_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoEditMultipleFragmentBinding bind(@NonNull View rootView) {
        // Holds the searched ID so the message after the block can name it.
        int id;
        missingId:
        {
            id = R.id.iv_photo;
            // The lookup's type comes from this variable, so a view with this ID that is not a
            // CropView throws ClassCastException rather than being reported missing.
            CropView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a RelativeLayout.
            return new PhotoEditMultipleFragmentBinding((RelativeLayout) rootView, ivPhoto);
        }
        // The only break is the one above, so this message always names iv_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
