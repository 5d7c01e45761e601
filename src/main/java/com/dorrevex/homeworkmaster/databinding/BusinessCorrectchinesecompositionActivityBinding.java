/*
 * Binds the business_correctchinesecomposition_activity layout, whose root is a CoordinatorLayout.
 * It exposes a TextView, a FrameLayout, an ImageView, a RelativeLayout, a ShapeTextView, a
 * ViewPager and an embedded bottom panel. bind resolves these in order. For the panel, it finds
 * the included view and hands it to BusinessCorrectchinesecompositionBottomPanelBinding.bind, so
 * the panel's own children are checked during this same call. Any missing view ends binding with a
 * NullPointerException that names its ID.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectchinesecompositionActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnResearch;

  /**
   * clRoot is the root view itself, not a looked-up child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutBottom;

  /**
   * A nested binding rather than a plain View: its children are reached as
   * layoutBottomPanel.container and layoutBottomPanel.tabsType.
   */
  @NonNull
  public final BusinessCorrectchinesecompositionBottomPanelBinding layoutBottomPanel;

  @NonNull
  public final ShapeTextView viewLoading;

  @NonNull
  public final ViewPager viewPager;

  private BusinessCorrectchinesecompositionActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnResearch, @NonNull CoordinatorLayout clRoot,
      @NonNull FrameLayout content, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutBottom,
      @NonNull BusinessCorrectchinesecompositionBottomPanelBinding layoutBottomPanel,
      @NonNull ShapeTextView viewLoading, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnResearch = btnResearch;
    this.clRoot = clRoot;
    this.content = content;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutBottomPanel = layoutBottomPanel;
    this.viewLoading = viewLoading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching happens below, so the
    // returned view is always this layout's root.
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_research;
      TextView btnResearch = ViewBindings.findChildViewById(rootView, id);
      if (btnResearch == null) {
        break missingId;
      }

      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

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
      // Found first as a plain View, because the nested bind performs its own cast to
      // LinearLayout.
      View layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }
      // This call can throw on its own for a missing container or tabs_type. That exception names
      // the nested ID and passes straight out, so view_loading and view_pager are never checked.
      BusinessCorrectchinesecompositionBottomPanelBinding binding_layoutBottomPanel = BusinessCorrectchinesecompositionBottomPanelBinding.bind(layoutBottomPanel);

      id = R.id.view_loading;
      // ShapeTextView comes from the com.hjq.shape library; the assignment throws
      // ClassCastException if the view under this ID is another type.
      ShapeTextView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new BusinessCorrectchinesecompositionActivityBinding((CoordinatorLayout) rootView,
          btnResearch, clRoot, content, ivBack, layoutBottom, binding_layoutBottomPanel,
          viewLoading, viewPager);
    }
    // Only breaks from this block reach here; a failure inside the nested bind has already thrown
    // before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
