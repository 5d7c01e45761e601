/*
 * Wraps the thumb_item layout, whose root is a single ImageView. That view is exposed both through
 * getRoot and as itemThumbIv. bind only checks the given view for null and casts it; there are no
 * child lookups.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class ThumbItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemThumbIv;

  private ThumbItemBinding(@NonNull ImageView rootView, @NonNull ImageView itemThumbIv) {
    this.rootView = rootView;
    this.itemThumbIv = itemThumbIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ImageView root itself. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.thumb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbItemBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because the cast below would let null through without an
    // error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemThumbIv refers to the same object as rootView. The cast fails with ClassCastException if
    // the root is not an ImageView.
    ImageView itemThumbIv = (ImageView) rootView;

    return new ThumbItemBinding((ImageView) rootView, itemThumbIv);
  }
}
