/*
 * Gives typed access to the two required buttons of the activity_media_muxer layout under its
 * RelativeLayout root. Both inflate methods lead to bind, which looks up muxer_aac_db_to_mp4 and
 * then muxer_aac_video_to_mp4. bind either builds the binding or throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityMediaMuxerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button muxerAacDbToMp4;

  @NonNull
  public final Button muxerAacVideoToMp4;

  private ActivityMediaMuxerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button muxerAacDbToMp4, @NonNull Button muxerAacVideoToMp4) {
    this.rootView = rootView;
    this.muxerAacDbToMp4 = muxerAacDbToMp4;
    this.muxerAacVideoToMp4 = muxerAacVideoToMp4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaMuxerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaMuxerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the layout root rather than parent, which bind needs as
    // its rootView.
    View root = inflater.inflate(R.layout.activity_media_muxer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaMuxerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.muxer_aac_db_to_mp4;
      Button muxerAacDbToMp4 = ViewBindings.findChildViewById(rootView, id);
      // A break skips the rest of the block, so the second button is not searched for when the
      // first is missing.
      if (muxerAacDbToMp4 == null) {
        break missingId;
      }

      id = R.id.muxer_aac_video_to_mp4;
      Button muxerAacVideoToMp4 = ViewBindings.findChildViewById(rootView, id);
      if (muxerAacVideoToMp4 == null) {
        break missingId;
      }

      return new ActivityMediaMuxerBinding((RelativeLayout) rootView, muxerAacDbToMp4,
          muxerAacVideoToMp4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
