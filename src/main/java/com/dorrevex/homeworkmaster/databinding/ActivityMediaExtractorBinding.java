/*
 * Wraps the activity_media_extractor layout, which exposes no child views, so the binding holds
 * just its RelativeLayout root. inflate ends in bind, which only checks and casts the root.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class ActivityMediaExtractorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMediaExtractorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaExtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaExtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_media_extractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaExtractorBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected here with a fixed
    // message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActivityMediaExtractorBinding((RelativeLayout) rootView);
  }
}
