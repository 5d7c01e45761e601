/*
 * Binds the business_correctquest_bottom_panel_result layout, whose root is a NestedScrollView,
 * exposing two ImageViews and one TextView as public final fields. inflate creates the tree and
 * hands its root to bind. bind finds iv_quest, iv_to_vip and tv_result in that order and builds
 * the instance, or throws naming the first id that was not found.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectquestBottomPanelResultBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final TextView tvResult;

  private BusinessCorrectquestBottomPanelResultBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivQuest, @NonNull ImageView ivToVip, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivQuest = ivQuest;
    this.ivToVip = ivToVip;
    this.tvResult = tvResult;
  }

  /**
   * Returns the NestedScrollView itself rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation via addView, so the value given to bind is this
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.business_correctquest_bottom_panel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_quest;
      ImageView ivQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivQuest == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new BusinessCorrectquestBottomPanelResultBinding((NestedScrollView) rootView, ivQuest,
          ivToVip, tvResult);
    }
    // Example: if iv_to_vip is absent, iv_quest is found, the second check breaks out with id =
    // R.id.iv_to_vip, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
