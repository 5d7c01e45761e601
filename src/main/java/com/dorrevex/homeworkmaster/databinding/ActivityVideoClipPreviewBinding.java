/*
 * Binds the activity_video_clip_preview layout to its LinearLayout root and five children, among
 * them a RecyclerView. inflate produces the tree and passes it to bind, which checks each child id
 * in turn and either constructs a fully populated binding or throws naming the first missing id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoClipPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvClipVideo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTest;

  /**
   * Private; only bind calls it, after confirming each view exists.
   */
  private ActivityVideoClipPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvClipVideo, @NonNull TextView tvSave,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rvClipVideo = rvClipVideo;
    this.tvSave = tvSave;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoClipPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoClipPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root from the parent's layout params, while
    // attaching stays under the control of the check below; true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_clip_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoClipPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the lookup that came back null, which the code
    // after the block turns into the error message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_clip_video;
      // The result is assigned straight to the RecyclerView type, so the view under this id must
      // be a RecyclerView or this line throws ClassCastException.
      RecyclerView rvClipVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvClipVideo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Casting the root here means the layout's top element must be a LinearLayout.
      return new ActivityVideoClipPreviewBinding((LinearLayout) rootView, ivBack, rlTitle,
          rvClipVideo, tvSave, tvTest);
    }
    // Example: if tv_save is missing, the lookups for iv_back, rl_title and rv_clip_video succeed
    // first, and the exception names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
