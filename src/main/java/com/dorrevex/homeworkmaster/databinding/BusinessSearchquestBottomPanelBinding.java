/*
 * Wraps the business_searchquest_bottom_panel layout, a LinearLayout root with a fragment
 * container, a radio group and two radio buttons, in typed fields.
 * BusinessSearchquestActivityBinding.bind also builds this binding for the view it finds under
 * layout_bottom_panel. A panel embedded there therefore meets the same checks as one inflated
 * here. bind returns only when all four children exist and otherwise throws, naming the first
 * missing id.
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

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestBottomPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView containerQuests;

  /**
   * tabDeepAi and tabQuickAi are looked up separately from tabsAiType, so bind does not check that
   * they sit inside that group.
   */
  @NonNull
  public final ShapeRadioButton tabDeepAi;

  @NonNull
  public final ShapeRadioButton tabQuickAi;

  @NonNull
  public final ShapeRadioGroup tabsAiType;

  private BusinessSearchquestBottomPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView containerQuests, @NonNull ShapeRadioButton tabDeepAi,
      @NonNull ShapeRadioButton tabQuickAi, @NonNull ShapeRadioGroup tabsAiType) {
    this.rootView = rootView;
    this.containerQuests = containerQuests;
    this.tabDeepAi = tabDeepAi;
    this.tabQuickAi = tabQuickAi;
    this.tabsAiType = tabsAiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the panel's own LinearLayout. Attaching,
    // when asked, is done by addView.
    View root = inflater.inflate(R.layout.business_searchquest_bottom_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup exits this block with id at the failed view, skipping construction.
    missingId: {
      id = R.id.container_quests;
      FragmentContainerView containerQuests = ViewBindings.findChildViewById(rootView, id);
      if (containerQuests == null) {
        break missingId;
      }

      id = R.id.tab_deep_ai;
      ShapeRadioButton tabDeepAi = ViewBindings.findChildViewById(rootView, id);
      if (tabDeepAi == null) {
        break missingId;
      }

      id = R.id.tab_quick_ai;
      ShapeRadioButton tabQuickAi = ViewBindings.findChildViewById(rootView, id);
      if (tabQuickAi == null) {
        break missingId;
      }

      id = R.id.tabs_ai_type;
      ShapeRadioGroup tabsAiType = ViewBindings.findChildViewById(rootView, id);
      if (tabsAiType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view handed in, for example by the activity
      // binding, is not a LinearLayout.
      return new BusinessSearchquestBottomPanelBinding((LinearLayout) rootView, containerQuests,
          tabDeepAi, tabQuickAi, tabsAiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
