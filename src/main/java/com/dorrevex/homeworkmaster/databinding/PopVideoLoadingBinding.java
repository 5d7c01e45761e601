/*
 * Wraps the pop_video_loading layout, a FrameLayout root that also serves as popVideoLoadingFl,
 * plus the required children pb_loading and tv_tip. bind resolves the children in that order and
 * throws on the first missing one, so a returned instance has all four references set.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout popVideoLoadingFl;

  @NonNull
  public final TextView tvTip;

  private PopVideoLoadingBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull FrameLayout popVideoLoadingFl, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.popVideoLoadingFl = popVideoLoadingFl;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is handed to bind. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Obtained by casting the root instead of by lookup, since findChildViewById only searches
      // below rootView. This step sits between the two lookups and leaves id unchanged.
      FrameLayout popVideoLoadingFl = (FrameLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopVideoLoadingBinding((FrameLayout) rootView, pbLoading, popVideoLoadingFl, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
