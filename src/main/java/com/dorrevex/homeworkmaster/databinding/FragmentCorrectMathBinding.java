/*
 * Gives typed access to the nine required views of the fragment_correct_math resource under a
 * CoordinatorLayout root, among them a RecyclerView, a ShapeTextView and a ScanningView. inflate
 * builds the tree and hands it to bind, and bind can also wrap a tree inflated by other code. bind
 * looks the children up one at a time in a fixed order and stops at the first absent one, so only
 * that id is reported even when several are missing. The fields are assigned once in the private
 * constructor and never change.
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

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.ScanningView;

public final class FragmentCorrectMathBinding implements ViewBinding {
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
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ShapeTextView viewLoading;

  @NonNull
  public final ScanningView viewScanning;

  private FragmentCorrectMathBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivImage,
      @NonNull ImageView ivToVip, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvQuestion,
      @NonNull TextView tvNext, @NonNull ShapeTextView viewLoading,
      @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.rlBottom = rlBottom;
    this.rvQuestion = rvQuestion;
    this.tvNext = tvNext;
    this.viewLoading = viewLoading;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCorrectMathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root element's layout params from the XML are not
    // resolved and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only provides layout params,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_correct_math, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectMathBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the view that was
    // missing. For example, a layout without tv_next stops after rv_question was found and reports
    // tv_next.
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

      // Only the ShapeTextView type from the com.hjq.shape library is checked here; a view with
      // this id but another type fails at this assignment with a ClassCastException.
      id = R.id.view_loading;
      ShapeTextView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_scanning;
      ScanningView viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new FragmentCorrectMathBinding((CoordinatorLayout) rootView, bottomSheet, flAd,
          ivImage, ivToVip, rlBottom, rvQuestion, tvNext, viewLoading, viewScanning);
    }
    // The numeric id is turned into a package:type/name string for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
