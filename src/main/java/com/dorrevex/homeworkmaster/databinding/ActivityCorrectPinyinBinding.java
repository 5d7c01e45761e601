/*
 * Holds typed references to the views of the activity_correct_pinyin layout: a CoordinatorLayout
 * root and ten named children, among them the text views tvRightNum, tvTotal and tvWrongNum. The
 * only way to get an instance is a LayoutInflater-based inflate or a direct bind call. bind checks
 * that each id exists under the root before the private constructor stores the views, and a
 * missing id ends the lookup with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * None of its fields change after construction, so one instance stays tied to one view tree.
 */
public final class ActivityCorrectPinyinBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvNext;

  /**
   * tvRightNum, tvTotal and tvWrongNum are plain TextViews; this class only locates them and sets
   * no text.
   */
  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWrongNum;

  /**
   * Assigns fields in the same order bind resolves them; it is private so no instance can skip
   * those checks.
   */
  private ActivityCorrectPinyinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivToVip, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvNext, @NonNull TextView tvRightNum, @NonNull TextView tvTotal,
      @NonNull TextView tvWrongNum) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.rlBottom = rlBottom;
    this.tvNext = tvNext;
    this.tvRightNum = tvRightNum;
    this.tvTotal = tvTotal;
    this.tvWrongNum = tvWrongNum;
  }

  /**
   * Returns the CoordinatorLayout bind received, typed more narrowly than ViewBinding's View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root view's XML layout parameters have no parent to
    // build them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the layout root
    // itself, which bind expects.
    View root = inflater.inflate(R.layout.activity_correct_pinyin, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child; a null parent with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectPinyinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in field order, and only the first absent id is reported even if several are
    // missing.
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_wrong_num;
      TextView tvWrongNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongNum == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException after all
      // ten lookups have succeeded.
      return new ActivityCorrectPinyinBinding((CoordinatorLayout) rootView, bottomSheet, flAd,
          ivBack, ivImage, ivToVip, rlBottom, tvNext, tvRightNum, tvTotal, tvWrongNum);
    }
    // For example, if only tv_total is absent, the eight lookups before it succeed, the break
    // leaves id at R.id.tv_total, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
