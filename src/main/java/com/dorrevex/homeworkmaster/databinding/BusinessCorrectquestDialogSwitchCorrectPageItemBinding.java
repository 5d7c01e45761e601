/*
 * Maps the business_correctquest_dialog_switch_correct_page_item layout to typed view references.
 * inflate builds the view tree and passes its root to bind. bind finds the three children by id
 * and either returns a binding holding them or throws, naming the first id it could not find. The
 * constructor is private and bind checks each lookup before calling it, so every public field of
 * an instance is non-null.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectquestDialogSwitchCorrectPageItemBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the given view to ConstraintLayout, so any other root
   * type ends in ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final ShapeTextView tvPosition;

  @NonNull
  public final ShapeView viewSelected;

  private BusinessCorrectquestDialogSwitchCorrectPageItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivQuest,
      @NonNull ShapeTextView tvPosition, @NonNull ShapeView viewSelected) {
    this.rootView = rootView;
    this.ivQuest = ivQuest;
    this.tvPosition = tvPosition;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here because LayoutInflater returns the parent, not the new view,
    // when asked to attach. Adding the view by hand below keeps the layout's own root for bind.
    View root = inflater.inflate(R.layout.business_correctquest_dialog_switch_correct_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_quest;
      ImageView ivQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivQuest == null) {
        break missingId;
      }

      id = R.id.tv_position;
      ShapeTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_selected;
      ShapeView viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new BusinessCorrectquestDialogSwitchCorrectPageItemBinding((ConstraintLayout) rootView,
          ivQuest, tvPosition, viewSelected);
    }
    // Turns the failing id into its full resource name, for example package:id/tv_position when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
