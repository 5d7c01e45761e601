/*
 * Provides typed access to the business_searchquest_bottom_panel_deep_analyse layout, whose root
 * is a NestedScrollView holding a ShapeTextView, an ImageView and four TextViews. inflate creates
 * the tree and calls bind; bind can also be called on an existing tree. Lookups go in a fixed
 * order and stop at the first id that is not found, which is then named in a NullPointerException.
 * A returned instance therefore has all six references set.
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

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestBottomPanelDeepAnalyseBinding implements ViewBinding {
  /**
   * The top view returned by getRoot. bind requires a NestedScrollView and throws
   * ClassCastException on any other root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeTextView btnQuest;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final TextView tvAiThinking;

  @NonNull
  public final TextView tvAiThinkingState;

  @NonNull
  public final TextView tvAnalyse;

  @NonNull
  public final TextView tvAnswer;

  /**
   * tvAiThinking, tvAiThinkingState, tvAnalyse and tvAnswer share the TextView type, so the
   * compiler cannot catch them being passed to this constructor in the wrong order.
   */
  private BusinessSearchquestBottomPanelDeepAnalyseBinding(@NonNull NestedScrollView rootView,
      @NonNull ShapeTextView btnQuest, @NonNull ImageView ivToVip, @NonNull TextView tvAiThinking,
      @NonNull TextView tvAiThinkingState, @NonNull TextView tvAnalyse, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.btnQuest = btnQuest;
    this.ivToVip = ivToVip;
    this.tvAiThinking = tvAiThinking;
    this.tvAiThinkingState = tvAiThinkingState;
    this.tvAnalyse = tvAnalyse;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestBottomPanelDeepAnalyseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelDeepAnalyseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking LayoutInflater to attach would make it return parent, so attach is always false and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.business_searchquest_bottom_panel_deep_analyse, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestBottomPanelDeepAnalyseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is updated before each lookup so that, on break, it identifies the view that was absent.
    missingId: {
      id = R.id.btn_quest;
      ShapeTextView btnQuest = ViewBindings.findChildViewById(rootView, id);
      if (btnQuest == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.tv_ai_thinking;
      TextView tvAiThinking = ViewBindings.findChildViewById(rootView, id);
      if (tvAiThinking == null) {
        break missingId;
      }

      id = R.id.tv_ai_thinking_state;
      TextView tvAiThinkingState = ViewBindings.findChildViewById(rootView, id);
      if (tvAiThinkingState == null) {
        break missingId;
      }

      id = R.id.tv_analyse;
      TextView tvAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new BusinessSearchquestBottomPanelDeepAnalyseBinding((NestedScrollView) rootView,
          btnQuest, ivToVip, tvAiThinking, tvAiThinkingState, tvAnalyse, tvAnswer);
    }
    // Converts the int id to its entry name, for example package:id/tv_answer if the last lookup
    // was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
