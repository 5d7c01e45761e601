/*
 * Gives typed access to the eleven required views of the fragment_correct_pinyin resource under a
 * CoordinatorLayout root. It shares the bottom sheet, ad frame, images, bottom bar, next button,
 * loading and scanning views with the math binding, but has three extra TextViews (tv_right_num,
 * tv_total, tv_wrong_num) and no RecyclerView. Both inflate overloads funnel into bind, which
 * verifies each id in a fixed order and builds the binding only when all are present.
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

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.ScanningView;

/**
 * 注音解析页面
 */
public final class FragmentCorrectPinyinBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CoordinatorLayout type, so callers need no cast to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWrongNum;

  @NonNull
  public final ShapeTextView viewLoading;

  @NonNull
  public final ScanningView viewScanning;

  private FragmentCorrectPinyinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivImage,
      @NonNull ImageView ivToVip, @NonNull RelativeLayout rlBottom, @NonNull TextView tvNext,
      @NonNull TextView tvRightNum, @NonNull TextView tvTotal, @NonNull TextView tvWrongNum,
      @NonNull ShapeTextView viewLoading, @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.rlBottom = rlBottom;
    this.tvNext = tvNext;
    this.tvRightNum = tvRightNum;
    this.tvTotal = tvTotal;
    this.tvWrongNum = tvWrongNum;
    this.viewLoading = viewLoading;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorrectPinyinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout params cannot be resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectPinyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. This keeps a single path for adding the view, the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_correct_pinyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectPinyinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id naming the missing view. Because the checks
    // are sequential, a layout missing both tv_total and view_scanning reports only tv_total.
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

      // The three counter TextViews are checked after tv_next. A layout that has all the shared
      // views but lacks these counters still fails here.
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

      id = R.id.view_loading;
      ShapeTextView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // ScanningView is a class in the app's widget package. A view with this id of a different
      // type fails the assignment with a ClassCastException rather than yielding null.
      id = R.id.view_scanning;
      ScanningView viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentCorrectPinyinBinding((CoordinatorLayout) rootView, bottomSheet, flAd,
          ivImage, ivToVip, rlBottom, tvNext, tvRightNum, tvTotal, tvWrongNum, viewLoading,
          viewScanning);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    // getResourceName throws Resources.NotFoundException if that id is not known to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
