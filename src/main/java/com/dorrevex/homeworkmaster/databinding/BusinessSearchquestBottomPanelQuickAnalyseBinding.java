/*
 * Holds typed references to the four child views of a layout whose root is a NestedScrollView.
 * Both inflate overloads build the view tree and then hand it to bind. bind can also take a root
 * that was inflated elsewhere. bind looks up every child before it constructs anything, so a
 * returned instance has all its public fields set and none of them null.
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

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestBottomPanelQuickAnalyseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView btnQuest;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final TextView tvAnalyse;

  @NonNull
  public final TextView tvAnswer;

  private BusinessSearchquestBottomPanelQuickAnalyseBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnQuest, @NonNull ImageView ivToVip, @NonNull TextView tvAnalyse,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.btnQuest = btnQuest;
    this.ivToVip = ivToVip;
    this.tvAnalyse = tvAnalyse;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickAnalyseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickAnalyseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params that suit it, but attaching
    // is left to the addView below. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.business_searchquest_bottom_panel_quick_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickAnalyseBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the throw, while id still names the view that was not found. Lookups run in field order, so
    // if both iv_to_vip and tv_answer are absent, the message names iv_to_vip.
    missingId: {
      id = R.id.btn_quest;
      ShapeTextView btnQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnQuest == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.tv_analyse;
      TextView tvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed in is a NestedScrollView.
      return new BusinessSearchquestBottomPanelQuickAnalyseBinding((NestedScrollView) rootView,
          btnQuest, ivToVip, tvAnalyse, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
