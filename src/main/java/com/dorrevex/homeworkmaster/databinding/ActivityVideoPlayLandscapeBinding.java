/*
 * Binds the activity_video_play_landscape layout, rooted in a RelativeLayout, to four typed child
 * views. inflate creates the tree and passes it to bind, which resolves each child by id and
 * either returns a fully filled binding or throws with the name of the first missing id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoPlayLandscapeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RelativeLayout rlVideoOperate;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private so only bind, after its checks, can construct an instance.
   */
  private ActivityVideoPlayLandscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivVideoPlay,
      @NonNull RelativeLayout rlVideoOperate, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoPlay = ivVideoPlay;
    this.rlVideoOperate = rlVideoOperate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayLandscapeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here, so the code after the block runs only with id naming the
    // view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.rl_video_operate;
      RelativeLayout rlVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoOperate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; a different root type throws here.
      return new ActivityVideoPlayLandscapeBinding((RelativeLayout) rootView, ivBack, ivVideoPlay,
          rlVideoOperate, tvDuration);
    }
    // Example: with no tv_duration in the layout, three lookups succeed, id stays at
    // R.id.tv_duration, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
