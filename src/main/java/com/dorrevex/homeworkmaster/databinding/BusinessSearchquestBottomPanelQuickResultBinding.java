/*
 * Exposes the DslTabLayout and ViewPager that sit under a LinearLayout root. Both inflate
 * overloads end in bind. bind resolves the two children, and if either is absent it throws instead
 * of returning, so the fields are assigned once and are never null.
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
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestBottomPanelQuickResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private BusinessSearchquestBottomPanelQuickResultBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabs, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_searchquest_bottom_panel_quick_result, parent, false);
    // Because attaching happens after inflation, the value passed to bind is always the layout's
    // own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelQuickResultBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Tabs are looked up before the pager. If both are absent, only tabs is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.tabs;
      DslTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both children were found at this point, but the root itself must still be a LinearLayout
      // or the cast fails.
      return new BusinessSearchquestBottomPanelQuickResultBinding((LinearLayout) rootView, tabs,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
