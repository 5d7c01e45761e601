/*
 * Binds the activity_video_play layout, whose root is a RelativeLayout, to five typed child views
 * including a SeekBar. inflate builds the tree and hands it to bind. bind looks up every child by
 * id, constructs the binding only when all five are found, and otherwise throws naming the first
 * id it could not find.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final LinearLayout llVideoOperate;

  @NonNull
  public final SeekBar seekbarAudio;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private constructor; bind is the sole creator, so no field is ever null.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoPlay, @NonNull LinearLayout llVideoOperate,
      @NonNull SeekBar seekbarAudio, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVideoPlay = ivVideoPlay;
    this.llVideoOperate = llVideoOperate;
    this.seekbarAudio = seekbarAudio;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; a true flag adds the root to the parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out of this block, skipping the constructor, and id keeps
    // the value that failed.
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

      id = R.id.ll_video_operate;
      LinearLayout llVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (llVideoOperate == null) {
        break missingId;
      }

      id = R.id.seekbar_audio;
      // Assigned straight to SeekBar, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      SeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudio == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, ivBack, ivVideoPlay,
          llVideoOperate, seekbarAudio, tvDuration);
    }
    // Example: when ll_video_operate is absent, the lookups for iv_back and iv_video_play succeed
    // first, and the message reports ll_video_operate's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
