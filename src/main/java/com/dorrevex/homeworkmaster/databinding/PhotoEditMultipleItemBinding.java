/*
 * Wraps the photo_edit_multiple_item layout as typed final fields; its FrameLayout root must hold
 * children with ids delete, iv_image and iv_selected. Both inflate overloads end in bind, which
 * either returns an instance with every field set or throws, so callers never see a null view.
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

import com.hjq.shape.view.ShapeView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.RoundImageView;

public final class PhotoEditMultipleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ShapeView ivSelected;

  private PhotoEditMultipleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull RoundImageView ivImage, @NonNull ShapeView ivSelected) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditMultipleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditMultipleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when asked to attach, so the layout root comes back
    // instead of parent, while parent still supplies its layout params. Attaching with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.photo_edit_multiple_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditMultipleItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that child's id, so only the first missing
    // child is named, in the order delete, iv_image, iv_selected.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ShapeView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a FrameLayout.
      return new PhotoEditMultipleItemBinding((FrameLayout) rootView, delete, ivImage, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
