/*
 * Binds a LinearLayout-rooted layout holding an IndicatorView and a ViewPager2 to typed fields.
 * inflate creates the root and bind finds both children by id, returning a binding only when both
 * are present and otherwise throwing with the first absent id.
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

import com.dorrevex.homeworkmaster.R;
import com.zhpan.indicator.IndicatorView;

public final class BusinessCorrectenglishcompositionDialogWrongWordFixsBinding implements
    ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 viewPager2;

  private BusinessCorrectenglishcompositionDialogWrongWordFixsBinding(
      @NonNull LinearLayout rootView, @NonNull IndicatorView indicator,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the LinearLayout itself is bound; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_dialog_wrong_word_fixs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixsBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // indicator is looked up before view_pager2; if indicator is absent the second lookup never
      // runs and the message names id/indicator.
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new BusinessCorrectenglishcompositionDialogWrongWordFixsBinding((LinearLayout) rootView,
          indicator, viewPager2);
    }
    // The id left by the failing lookup is turned into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
