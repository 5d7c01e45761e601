/*
 * Gives typed access to the views of the edit_bar_layout resource, whose root is a LinearLayout
 * holding one ImageView and one TextView. Both inflate overloads end in bind, and bind can also
 * wrap a view inflated elsewhere, so bind is the one place where the two required child ids are
 * checked. An instance is built only after both lookups succeed, which is why the public fields
 * can be final and non-null.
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

public final class EditBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditBarLeft;

  @NonNull
  public final TextView tvStartTime;

  private EditBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditBarLeft,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivEditBarLeft = ivEditBarLeft;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A non-null parent only supplies layout
    // params, and attaching is done below with addView, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.edit_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view that was not
    // found. For example, if only the image exists, id is R.id.tv_start_time and the message below
    // names that resource.
    missingId: {
      id = R.id.iv_edit_bar_left;
      ImageView ivEditBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBarLeft == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
      return new EditBarLayoutBinding((LinearLayout) rootView, ivEditBarLeft, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
