/*
 * Binds the activity_create_video_by_audio_db layout, a RelativeLayout root with two required
 * Buttons, createVideoAnalyzeBtn and playVideoBtn. inflate builds the tree, and bind checks both
 * ids before the private constructor stores the views.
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

/**
 * Every instance comes from bind, so both button fields are non-null.
 */
public final class ActivityCreateVideoByAudioDbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button createVideoAnalyzeBtn;

  @NonNull
  public final Button playVideoBtn;

  private ActivityCreateVideoByAudioDbBinding(@NonNull RelativeLayout rootView,
      @NonNull Button createVideoAnalyzeBtn, @NonNull Button playVideoBtn) {
    this.rootView = rootView;
    this.createVideoAnalyzeBtn = createVideoAnalyzeBtn;
    this.playVideoBtn = playVideoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateVideoByAudioDbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateVideoByAudioDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the inflater returns this layout's root;
    // attaching, if requested, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_video_by_audio_db, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateVideoByAudioDbBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // create_video_analyze_btn is checked first, so if both buttons are absent the error names
    // that id, not play_video_btn.
    missingId: {
      id = R.id.create_video_analyze_btn;
      Button createVideoAnalyzeBtn = ViewBindings.findChildViewById(rootView, id);
      if (createVideoAnalyzeBtn == null) {
        break missingId;
      }

      id = R.id.play_video_btn;
      Button playVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (playVideoBtn == null) {
        break missingId;
      }

      // The cast requires the passed view to be a RelativeLayout.
      return new ActivityCreateVideoByAudioDbBinding((RelativeLayout) rootView,
          createVideoAnalyzeBtn, playVideoBtn);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
