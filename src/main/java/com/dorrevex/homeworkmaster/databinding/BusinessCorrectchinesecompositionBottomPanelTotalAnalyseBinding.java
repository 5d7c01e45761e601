/*
 * Gives typed access to the total-analyse panel: a NestedScrollView root with one ImageView and
 * three TextViews. Callers inflate the layout or pass an existing root to bind; bind checks the
 * four children one after another and either builds the binding with all of them or throws, naming
 * the first id it could not find.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final TextView tvCommend;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvSuggest;

  private BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding(
      @NonNull NestedScrollView rootView, @NonNull ImageView ivToVip,
      @NonNull TextView tvCommend, @NonNull TextView tvHighlight, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.ivToVip = ivToVip;
    this.tvCommend = tvCommend;
    this.tvHighlight = tvHighlight;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching is done by addView below only when
    // attachToParent is true; the returned binding is built from the inflated root, never from
    // parent.
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_bottom_panel_total_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Four lookups run in the order iv_to_vip, tv_commend, tv_highlight, tv_suggest; id is set
      // before each, so a break leaves it pointing at the one that failed.
      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.tv_commend;
      TextView tvCommend = ViewBindings.findChildViewById(rootView, id);
      if (tvCommend == null) {
        break missingId;
      }

      id = R.id.tv_highlight;
      TextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // Casting requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new BusinessCorrectchinesecompositionBottomPanelTotalAnalyseBinding((NestedScrollView) rootView,
          ivToVip, tvCommend, tvHighlight, tvSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource error, signals the absent view; e.g. with only
    // tv_highlight absent the message ends in id/tv_highlight.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
