/*
 * Gives typed access to the views of the edit_bar_two_layout resource: a LinearLayout root with
 * one ImageView and one TextView. The no-parent inflate delegates to the three-argument inflate,
 * which inflates the tree and passes it to bind. bind checks that both child ids exist before any
 * instance is built, so every returned binding holds two non-null child views alongside its root.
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

public final class EditBarTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBarRight;

  @NonNull
  public final TextView tvEndTime;

  private EditBarTwoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEditBarRight, @NonNull TextView tvEndTime) {
    this.rootView = rootView;
    this.ivEditBarRight = ivEditBarRight;
    this.tvEndTime = tvEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBarTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root element's layout params against a
    // container, so they are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBarTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so adding the view happens at most once, by the
    // addView call below, and only when the flag is true.
    View root = inflater.inflate(R.layout.edit_bar_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBarTwoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and the first null breaks out of this block, so when both
    // views are absent only iv_edit_bar_right is reported.
    missingId: {
      id = R.id.iv_edit_bar_right;
      ImageView ivEditBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBarRight == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      return new EditBarTwoLayoutBinding((LinearLayout) rootView, ivEditBarRight, tvEndTime);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message, and
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
