/*
 * Binds the business_searchquest_bottom_panel_quests layout, rooted in a LinearLayout, to typed
 * references for two DslTabLayout instances, a ShapeFrameLayout and a ViewPager. inflate builds
 * the tree and passes it to bind. bind resolves each id in order and returns a binding only if all
 * four are present; otherwise it throws with the name of the first missing one.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestBottomPanelQuestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout layoutTabsDemo;

  /**
   * tabs and tabsDemo have the same type and are told apart only by the ids R.id.tabs and
   * R.id.tabs_demo used in bind.
   */
  @NonNull
  public final DslTabLayout tabs;

  @NonNull
  public final DslTabLayout tabsDemo;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only route to an instance is bind after its null checks.
   */
  private BusinessSearchquestBottomPanelQuestsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout layoutTabsDemo, @NonNull DslTabLayout tabs,
      @NonNull DslTabLayout tabsDemo, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTabsDemo = layoutTabsDemo;
    this.tabs = tabs;
    this.tabsDemo = tabsDemo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is this layout's root; the caller's flag is honored by addView
    // just below.
    View root = inflater.inflate(R.layout.business_searchquest_bottom_panel_quests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuestsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out here with id still set to the failing view's id.
    missingId: {
      id = R.id.layout_tabs_demo;
      ShapeFrameLayout layoutTabsDemo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabsDemo == null) {
        break missingId;
      }

      id = R.id.tabs;
      DslTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_demo;
      DslTabLayout tabsDemo = ViewBindings.findChildViewById(rootView, id);
      if (tabsDemo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type raises ClassCastException before any binding
      // exists.
      return new BusinessSearchquestBottomPanelQuestsBinding((LinearLayout) rootView,
          layoutTabsDemo, tabs, tabsDemo, viewPager);
    }
    // Builds the name shown in the exception, such as package:id/view_pager for a missing pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
