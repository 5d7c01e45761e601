/*
 * Wraps the sentence-analyse item layout, a NestedScrollView holding one ImageView and two
 * TextViews, in typed fields. Either inflate overload hands the root to bind, which resolves the
 * three children in a fixed order and throws NullPointerException naming the first absent id, so
 * no half-filled binding is ever returned.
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

public final class BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final TextView tvBetter;

  @NonNull
  public final TextView tvSuggest;

  private BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding(
      @NonNull NestedScrollView rootView, @NonNull ImageView ivToVip,
      @NonNull TextView tvBetter, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.ivToVip = ivToVip;
    this.tvBetter = tvBetter;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the scroll view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the NestedScrollView itself, while
    // the parent, if any, still supplies layout params; adding happens only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_bottom_panel_sentence_analyse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order is iv_to_vip, tv_better, tv_suggest; if the first two resolve but tv_suggest
      // does not, id still holds R.id.tv_suggest when control leaves the block.
      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.tv_better;
      TextView tvBetter = ViewBindings.findChildViewById(rootView, id);
      if (tvBetter == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      return new BusinessCorrectchinesecompositionBottomPanelSentenceAnalyseItemBinding((NestedScrollView) rootView,
          ivToVip, tvBetter, tvSuggest);
    }
    // Reached only by a break, so id names the failing lookup; getResourceName turns it into
    // package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
