/*
 * Binds the bigflake_item layout: a FrameLayout root with two required Buttons under player and
 * start. inflate creates the view tree and passes it to bind. bind looks the buttons up in that
 * order and throws a NullPointerException naming the first missing ID. Listeners and text are left
 * to the caller.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BigflakeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button player;

  @NonNull
  public final Button start;

  private BigflakeItemBinding(@NonNull FrameLayout rootView, @NonNull Button player,
      @NonNull Button start) {
    this.rootView = rootView;
    this.player = player;
    this.start = start;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigflakeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigflakeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bigflake_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigflakeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // player is searched first, so if both buttons are absent the error names player and start
      // is never looked for.
      id = R.id.player;
      Button player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast requires the root to be a FrameLayout.
      return new BigflakeItemBinding((FrameLayout) rootView, player, start);
    }
    // getResourceName converts the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
