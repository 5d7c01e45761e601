/*
 * Binds the business_correctquest_fragment layout, whose root is a CoordinatorLayout, to typed
 * references for its child views. One of them, layout_bottom_panel, is an included layout wrapped
 * in its own BusinessCorrectquestBottomPanelBinding. Callers either use inflate, which builds the
 * tree and then calls bind, or call bind directly on an existing tree. bind looks up each id in
 * turn and stops at the first one missing, throwing with that id's resource name, so a returned
 * binding always holds all eight references.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.OverlayView;
import com.dorrevex.homeworkmaster.widget.ScanningView;

public final class BusinessCorrectquestFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btnCorrectNew;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Holds the binding built by BusinessCorrectquestBottomPanelBinding.bind from the view found
   * under R.id.layout_bottom_panel, rather than that view itself.
   */
  @NonNull
  public final BusinessCorrectquestBottomPanelBinding layoutBottomPanel;

  @NonNull
  public final LinearLayout layoutCorrectDesc;

  @NonNull
  public final ShapeTextView viewLoading;

  @NonNull
  public final OverlayView viewOverlayQuest;

  @NonNull
  public final ScanningView viewScanning;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private BusinessCorrectquestFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView btnCorrectNew, @NonNull FrameLayout content,
      @NonNull LinearLayout layoutBottom,
      @NonNull BusinessCorrectquestBottomPanelBinding layoutBottomPanel,
      @NonNull LinearLayout layoutCorrectDesc, @NonNull ShapeTextView viewLoading,
      @NonNull OverlayView viewOverlayQuest, @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.btnCorrectNew = btnCorrectNew;
    this.content = content;
    this.layoutBottom = layoutBottom;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutCorrectDesc = layoutCorrectDesc;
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
  public static BusinessCorrectquestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and without container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. attach stays
    // false so the returned value is the layout's root and not parent.
    View root = inflater.inflate(R.layout.business_correctquest_fragment, parent, false);
    // With attachToParent true, parent must not be null, as it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order. The first null breaks out of this block and leaves id at the
    // id that failed.
    missingId: {
      id = R.id.btn_correct_new;
      TextView btnCorrectNew = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrectNew == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_panel;
      // Found as a plain View because it is the root of an included layout; its typed wrapper is
      // made on the next line.
      View layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }
      // Any exception from the panel's bind propagates directly and does not pass through the
      // missingId path below.
      BusinessCorrectquestBottomPanelBinding binding_layoutBottomPanel = BusinessCorrectquestBottomPanelBinding.bind(layoutBottomPanel);

      id = R.id.layout_correct_desc;
      LinearLayout layoutCorrectDesc = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectDesc == null) {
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

      return new BusinessCorrectquestFragmentBinding((CoordinatorLayout) rootView, btnCorrectNew,
          content, layoutBottom, binding_layoutBottomPanel, layoutCorrectDesc, viewLoading,
          viewOverlayQuest, viewScanning);
    }
    // Reached only via break. It resolves the recorded id, so a missing view_loading gives a
    // message ending in :id/view_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
