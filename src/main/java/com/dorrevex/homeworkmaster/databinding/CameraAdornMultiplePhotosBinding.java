/*
 * Resolves the radio group, its single and multiple radio buttons, a nested ConstraintLayout and a
 * tip text under a ConstraintLayout root. Both inflate overloads build the tree and call bind.
 * bind checks the five ids in order and throws on the first absence, so a constructed instance
 * holds five non-null references. No listeners or checked state are set here.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.dorrevex.homeworkmaster.R;

public final class CameraAdornMultiplePhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRadioGroup groupMultiplePhotos;

  /**
   * A nested container with its own id, distinct from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout layoutMultipleAdorn;

  @NonNull
  public final ShapeRadioButton rbtnMultiple;

  @NonNull
  public final ShapeRadioButton rbtnSingle;

  @NonNull
  public final TextView tvTip;

  private CameraAdornMultiplePhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRadioGroup groupMultiplePhotos,
      @NonNull ConstraintLayout layoutMultipleAdorn, @NonNull ShapeRadioButton rbtnMultiple,
      @NonNull ShapeRadioButton rbtnSingle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.groupMultiplePhotos = groupMultiplePhotos;
    this.layoutMultipleAdorn = layoutMultipleAdorn;
    this.rbtnMultiple = rbtnMultiple;
    this.rbtnSingle = rbtnSingle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAdornMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAdornMultiplePhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_adorn_multiple_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAdornMultiplePhotosBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run group_multiple_photos, layout_multiple_adorn, rbtn_multiple, rbtn_single,
    // tv_tip. If the two buttons are missing, rbtn_multiple is the id reported.
    missingId: {
      id = R.id.group_multiple_photos;
      ShapeRadioGroup groupMultiplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (groupMultiplePhotos == null) {
        break missingId;
      }

      id = R.id.layout_multiple_adorn;
      ConstraintLayout layoutMultipleAdorn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleAdorn == null) {
        break missingId;
      }

      id = R.id.rbtn_multiple;
      ShapeRadioButton rbtnMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMultiple == null) {
        break missingId;
      }

      id = R.id.rbtn_single;
      ShapeRadioButton rbtnSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSingle == null) {
        break missingId;
      }

      // The tv_tip id also appears in the common camera layout. Each lookup is scoped to the
      // rootView given here, so an id shared across layouts resolves within this tree only.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new CameraAdornMultiplePhotosBinding((ConstraintLayout) rootView, groupMultiplePhotos,
          layoutMultipleAdorn, rbtnMultiple, rbtnSingle, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
