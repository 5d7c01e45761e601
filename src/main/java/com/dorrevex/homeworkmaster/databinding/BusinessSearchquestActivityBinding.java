/*
 * Connects the business_searchquest_activity layout to typed fields for its CoordinatorLayout root
 * and eleven children. One child is an included bottom panel wrapped in a
 * BusinessSearchquestBottomPanelBinding rather than kept as a raw view. inflate creates the tree
 * and forwards it to bind; bind may also be called alone on a tree built elsewhere. bind checks
 * each lookup before moving on, so it either returns a binding whose references are all non-null
 * or throws a NullPointerException naming the first id not found, without looking up the later
 * ids.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.OverlayView;
import com.dorrevex.homeworkmaster.widget.ScanningView;

public final class BusinessSearchquestActivityBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind requires it to be a CoordinatorLayout and
   * fails on the cast otherwise.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnResearch;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * Built by passing the view found under R.id.layout_bottom_panel to
   * BusinessSearchquestBottomPanelBinding.bind, so the panel's radio buttons, radio group and
   * fragment container are reached through this object.
   */
  @NonNull
  public final BusinessSearchquestBottomPanelBinding layoutBottomPanel;

  @NonNull
  public final ConstraintLayout layoutDemoMultiple;

  @NonNull
  public final ConstraintLayout layoutDemoSingle;

  @NonNull
  public final ShapeTextView viewLoading;

  @NonNull
  public final OverlayView viewOverlayQuest;

  @NonNull
  public final ScanningView viewScanning;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private BusinessSearchquestActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnResearch, @NonNull TextView btnShare, @NonNull FrameLayout content,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBottom,
      @NonNull BusinessSearchquestBottomPanelBinding layoutBottomPanel,
      @NonNull ConstraintLayout layoutDemoMultiple, @NonNull ConstraintLayout layoutDemoSingle,
      @NonNull ShapeTextView viewLoading, @NonNull OverlayView viewOverlayQuest,
      @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.btnShare = btnShare;
    this.content = content;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutDemoMultiple = layoutDemoMultiple;
    this.layoutDemoSingle = layoutDemoSingle;
    this.viewLoading = viewLoading;
    this.viewOverlayQuest = viewOverlayQuest;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed to false so LayoutInflater returns this layout's root instead of parent.
    // parent is still passed so the root's layout params suit it.
    View root = inflater.inflate(R.layout.business_searchquest_activity, parent, false);
    // parent may be null only when attachToParent is false, because the next line dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a break skips the return and falls to the error path with id naming the view
    // that failed.
    missingId: {
      id = R.id.btn_research;
      TextView btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_panel;
      // Typed as View since it is the included layout's root.
      // BusinessSearchquestBottomPanelBinding.bind below casts it to LinearLayout and checks its
      // four children.
      View layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }
      // If the panel's bind throws, for instance on its own missing child, that exception leaves
      // this method directly instead of through the message built below.
      BusinessSearchquestBottomPanelBinding binding_layoutBottomPanel = BusinessSearchquestBottomPanelBinding.bind(layoutBottomPanel);

      id = R.id.layout_demo_multiple;
      ConstraintLayout layoutDemoMultiple = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemoMultiple == null) {
        break missingId;
      }

      id = R.id.layout_demo_single;
      ConstraintLayout layoutDemoSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDemoSingle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ShapeTextView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_overlay_quest;
      OverlayView viewOverlayQuest = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlayQuest == null) {
        break missingId;
      }

      id = R.id.view_scanning;
      ScanningView viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as
      // btnResearch and btnShare or the two ConstraintLayouts, so a swap would still compile.
      return new BusinessSearchquestActivityBinding((CoordinatorLayout) rootView, btnResearch,
          btnShare, content, ivBack, layoutBottom, binding_layoutBottomPanel, layoutDemoMultiple,
          layoutDemoSingle, viewLoading, viewOverlayQuest, viewScanning);
    }
    // Reached only by break. getResourceName turns the recorded int into a readable name such as
    // package:id/btn_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
