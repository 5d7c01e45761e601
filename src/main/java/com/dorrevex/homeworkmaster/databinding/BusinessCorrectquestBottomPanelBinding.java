/*
 * Binds the business_correctquest_bottom_panel layout: a LinearLayout root containing a
 * DslTabLayout, a ShapeFrameLayout and a ViewPager from androidx.viewpager rather than ViewPager2.
 * bind resolves these three children by id and returns an instance only if every one exists;
 * otherwise it throws with the missing id's name. Both inflate overloads inflate the layout and
 * delegate to bind.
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

public final class BusinessCorrectquestBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabs;

  @NonNull
  public final ShapeFrameLayout tabsC;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored unchanged; bind passes them in field order: tabs, tabsC, viewPager.
   */
  private BusinessCorrectquestBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabs, @NonNull ShapeFrameLayout tabsC, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.tabsC = tabsC;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and addView is never called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_correctquest_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestBottomPanelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tabs;
      DslTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_c;
      ShapeFrameLayout tabsC = ViewBindings.findChildViewById(rootView, id);
      if (tabsC == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new BusinessCorrectquestBottomPanelBinding((LinearLayout) rootView, tabs, tabsC,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
