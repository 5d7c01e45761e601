/*
 * Binds a LinearLayout-rooted panel holding a DslTabLayout and a ViewPager2 to typed fields. Both
 * inflate overloads end in bind, which looks up each required child by id and throws if one is
 * absent, so every returned instance has non-null fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabs;

  @NonNull
  public final ViewPager2 viewPager2;

  private BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding(
      @NonNull LinearLayout rootView, @NonNull DslTabLayout tabs,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated view itself is returned; when attachToParent
    // is true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_bottom_panel_sentence_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // id is reassigned before each lookup, so only the first absent view is reported; e.g. tabs
      // present but view_pager2 absent leaves id at R.id.view_pager2.
      id = R.id.tabs;
      DslTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseBinding((LinearLayout) rootView,
          tabs, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
