/*
 * Wraps the activity_whole layout, whose root is a ConstraintLayout with no child views exposed,
 * so the binding holds only the root. inflate builds the tree and passes it to bind, which only
 * checks for null and casts.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class ActivityWholeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWholeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_whole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholeBinding bind(@NonNull View rootView) {
    // The explicit null check stands in for the child lookups this binding lacks; a root that is
    // not a ConstraintLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWholeBinding((ConstraintLayout) rootView);
  }
}
