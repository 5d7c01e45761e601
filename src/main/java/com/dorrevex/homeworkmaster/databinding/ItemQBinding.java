/*
 * Binds the item_q layout, a RelativeLayout holding two text views, to typed fields. inflate
 * builds the tree and passes it to bind. bind looks up tv_q and then tv_q_select, and returns a
 * populated instance or throws.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ItemQBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvQ;

  @NonNull
  public final TextView tvQSelect;

  private ItemQBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvQ,
      @NonNull TextView tvQSelect) {
    this.rootView = rootView;
    this.tvQ = tvQ;
    this.tvQSelect = tvQSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still provides layout
    // parameters. addView below attaches only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to that lookup's id. If tv_q is
    // present and tv_q_select is missing, the message names tv_q_select.
    missingId: {
      id = R.id.tv_q;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.tv_q_select;
      TextView tvQSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvQSelect == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a RelativeLayout.
      return new ItemQBinding((RelativeLayout) rootView, tvQ, tvQSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
