/*
 * Binds the popwindow_recommend_type layout, a LinearLayout root holding one required
 * RecyclerView, rl_type. inflate builds the tree and bind looks up the list. bind returns the
 * holder, or throws a NullPointerException whose message names rl_type.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopwindowRecommendTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required list below the root. This class sets no adapter or layout manager on it; the caller
   * has to supply them.
   */
  @NonNull
  public final RecyclerView rlType;

  private PopwindowRecommendTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlType) {
    this.rootView = rootView;
    this.rlType = rlType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowRecommendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowRecommendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.popwindow_recommend_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowRecommendTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_type;
      RecyclerView rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new PopwindowRecommendTypeBinding((LinearLayout) rootView, rlType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
