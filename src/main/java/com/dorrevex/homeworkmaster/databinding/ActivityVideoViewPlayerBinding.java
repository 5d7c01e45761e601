/*
 * Turns the activity_video_view_player layout into an object holding its FrameLayout root and a
 * single required VideoView child. inflate builds the tree and calls bind. bind either finds the
 * VideoView and builds the object, or throws with the missing id's resource name, so the field is
 * never null.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoViewPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoPlayerVv;

  private ActivityVideoViewPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VideoView videoPlayerVv) {
    this.rootView = rootView;
    this.videoPlayerVv = videoPlayerVv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout root and not the parent. A
    // true attachToParent adds the root to parent afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoViewPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so if a break happens, id always names video_player_vv.
      id = R.id.video_player_vv;
      VideoView videoPlayerVv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerVv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new ActivityVideoViewPlayerBinding((FrameLayout) rootView, videoPlayerVv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
