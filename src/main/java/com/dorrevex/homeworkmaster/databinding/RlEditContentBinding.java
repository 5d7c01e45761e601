/*
 * Binds the rl_edit_content layout: a FrameLayout root holding a CropImageView with id
 * CropImageView and a nested FrameLayout with id rl_content_root. inflate builds the tree and
 * passes its root to bind. bind requires both views, names the first one absent in its exception,
 * and casts the root to FrameLayout.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.cropper.CropImageView;

public final class RlEditContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field shares its type's name. Where a bare CropImageView could mean either, Java resolves
   * it to the variable, so inside this class CropImageView.x refers through the field, not the
   * class.
   */
  @NonNull
  public final CropImageView CropImageView;

  /**
   * Nested FrameLayout found by id. It is a separate view from rootView.
   */
  @NonNull
  public final FrameLayout rlContentRoot;

  private RlEditContentBinding(@NonNull FrameLayout rootView,
      @NonNull CropImageView CropImageView, @NonNull FrameLayout rlContentRoot) {
    this.rootView = rootView;
    this.CropImageView = CropImageView;
    this.rlContentRoot = rlContentRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. A true attachToParent then
    // calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.rl_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlEditContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CropImageView;
      // From here on, the name CropImageView in this method refers to this local variable, not to
      // the type.
      CropImageView CropImageView = ViewBindings.findChildViewById(rootView, id);
      if (CropImageView == null) {
        break missingId;
      }

      id = R.id.rl_content_root;
      FrameLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRoot == null) {
        break missingId;
      }

      return new RlEditContentBinding((FrameLayout) rootView, CropImageView, rlContentRoot);
    }
    // id holds whichever of CropImageView or rl_content_root failed, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
