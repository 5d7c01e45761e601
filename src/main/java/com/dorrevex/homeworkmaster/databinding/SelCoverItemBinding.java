/*
 * Wraps the sel_cover_item layout, whose root is itself the only view. That single ImageView is
 * exposed both through getRoot and as selCoverIv. bind checks the given view and casts it, with no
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

public final class SelCoverItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView selCoverIv;

  private SelCoverItemBinding(@NonNull ImageView rootView, @NonNull ImageView selCoverIv) {
    this.rootView = rootView;
    this.selCoverIv = selCoverIv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the ImageView root. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.sel_cover_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelCoverItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here, because casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // selCoverIv and rootView are the same object. The cast throws ClassCastException if the
    // layout root is not an ImageView.
    ImageView selCoverIv = (ImageView) rootView;

    return new SelCoverItemBinding((ImageView) rootView, selCoverIv);
  }
}
