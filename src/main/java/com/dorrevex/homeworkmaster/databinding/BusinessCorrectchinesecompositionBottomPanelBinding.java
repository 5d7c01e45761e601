/*
 * Binds the business_correctchinesecomposition_bottom_panel layout: a LinearLayout root holding a
 * FragmentContainerView and a DslTabLayout. It is created either on its own through inflate, or by
 * the enclosing activity binding, which passes in the view it found under layout_bottom_panel. In
 * both cases bind looks up container and then tabs_type. It throws a NullPointerException naming
 * the first one missing.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectchinesecompositionBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only locates this container; placing fragments in it is left to the caller.
   */
  @NonNull
  public final FragmentContainerView container;

  /**
   * Tab strip from the DslTabLayout library; its tab items and selection callbacks are configured
   * by the caller.
   */
  @NonNull
  public final DslTabLayout tabsType;

  private BusinessCorrectchinesecompositionBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView container, @NonNull DslTabLayout tabsType) {
    this.rootView = rootView;
    this.container = container;
    this.tabsType = tabsType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // container is searched before tabs_type, so when both are absent the error names container
      // only.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tabs_type;
      DslTabLayout tabsType = ViewBindings.findChildViewById(rootView, id);
      if (tabsType == null) {
        break missingId;
      }

      // The cast requires the root, or the view handed in by the enclosing binding, to be a
      // LinearLayout; otherwise ClassCastException is thrown instead of the missing-ID error.
      return new BusinessCorrectchinesecompositionBottomPanelBinding((LinearLayout) rootView,
          container, tabsType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
