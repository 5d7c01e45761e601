/*
 * Wraps the activity_change_voice layout, whose FrameLayout root is the only view it exposes. bind
 * resolves no children, so it only checks and casts the root.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class ActivityChangeVoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityChangeVoiceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeVoiceBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check makes a null root fail with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails the cast with a ClassCastException.
    return new ActivityChangeVoiceBinding((FrameLayout) rootView);
  }
}
