/*
 * Binds the activity_correct_math layout: eight required child views, among them a RecyclerView,
 * plus its CoordinatorLayout root, each in a final field. inflate creates the tree and passes its
 * root to bind. bind looks up the ids in a fixed order and either builds the object or throws at
 * the first absent id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * Instances exist only through bind, so a caller holding one can use every field without null
 * checks.
 */
public final class ActivityCorrectMathBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Only located here; nothing in this class configures the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvNext;

  /**
   * Private so the lookups and checks in bind cannot be skipped.
   */
  private ActivityCorrectMathBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivToVip, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.rlBottom = rlBottom;
    this.rvQuestion = rvQuestion;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectMathBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater, so the returned view is always the layout
    // root and never the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_correct_math, parent, false);
    if (attachToParent) {
      // Passing true therefore needs a non-null parent, even though the parameter is marked
      // nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectMathBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout, matching getRoot's return type.
      return new ActivityCorrectMathBinding((CoordinatorLayout) rootView, bottomSheet, flAd, ivBack,
          ivImage, ivToVip, rlBottom, rvQuestion, tvNext);
    }
    // With rv_question absent but every earlier id present, id equals R.id.rv_question here, and
    // the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
