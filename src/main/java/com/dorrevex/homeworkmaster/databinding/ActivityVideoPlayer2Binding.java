/*
 * Binds the activity_video_player2 layout to its RelativeLayout root and eight view references.
 * inflate produces the tree and hands it to bind, which looks up six children by id. It takes
 * videoLayout from the root itself instead of looking it up, then constructs the binding. If any
 * looked-up id is missing, bind throws naming the first one.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoPlayer2Binding implements ViewBinding {
  /**
   * Same object as videoLayout, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout videoBtnContainerLl;

  /**
   * Not a separate child: bind fills it from the root without an id lookup, so it can never be the
   * cause of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final LinearLayout videoPlaySubmiteLl;

  @NonNull
  public final TextView videoPlayer2EditVideoTv;

  @NonNull
  public final TextView videoPlayer2SelCover;

  @NonNull
  public final Button videoPlayerTvPublic;

  @NonNull
  public final TextView videoPlayerTvStorage;

  /**
   * Private; bind is the only caller, so every reference is non-null.
   */
  private ActivityVideoPlayer2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull LinearLayout videoBtnContainerLl, @NonNull RelativeLayout videoLayout,
      @NonNull LinearLayout videoPlaySubmiteLl, @NonNull TextView videoPlayer2EditVideoTv,
      @NonNull TextView videoPlayer2SelCover, @NonNull Button videoPlayerTvPublic,
      @NonNull TextView videoPlayerTvStorage) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.videoBtnContainerLl = videoBtnContainerLl;
    this.videoLayout = videoLayout;
    this.videoPlaySubmiteLl = videoPlaySubmiteLl;
    this.videoPlayer2EditVideoTv = videoPlayer2EditVideoTv;
    this.videoPlayer2SelCover = videoPlayer2SelCover;
    this.videoPlayerTvPublic = videoPlayerTvPublic;
    this.videoPlayerTvStorage = videoPlayerTvStorage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; a true attachToParent adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayer2Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that view's id; the step that takes
    // videoLayout from the root sets no id.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.video_btn_container_ll;
      LinearLayout videoBtnContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (videoBtnContainerLl == null) {
        break missingId;
      }

      // The video layout is the root view itself.
      RelativeLayout videoLayout = (RelativeLayout) rootView;

      id = R.id.video_play_submite_ll;
      LinearLayout videoPlaySubmiteLl = ViewBindings.findChildViewById(rootView, id);
      if (videoPlaySubmiteLl == null) {
        break missingId;
      }

      id = R.id.video_player2_edit_video_tv;
      TextView videoPlayer2EditVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2EditVideoTv == null) {
        break missingId;
      }

      id = R.id.video_player2_sel_cover;
      TextView videoPlayer2SelCover = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer2SelCover == null) {
        break missingId;
      }

      id = R.id.video_player_tv_public;
      // Assigned straight to Button, so the view under this id must be a Button or this line
      // throws ClassCastException.
      Button videoPlayerTvPublic = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerTvPublic == null) {
        break missingId;
      }

      id = R.id.video_player_tv_storage;
      TextView videoPlayerTvStorage = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerTvStorage == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as videoLayout, so the two
      // fields are the same RelativeLayout.
      return new ActivityVideoPlayer2Binding((RelativeLayout) rootView, backIv,
          videoBtnContainerLl, videoLayout, videoPlaySubmiteLl, videoPlayer2EditVideoTv,
          videoPlayer2SelCover, videoPlayerTvPublic, videoPlayerTvStorage);
    }
    // Example: if video_player2_sel_cover is missing, lookups for back_iv, video_btn_container_ll,
    // video_play_submite_ll and video_player2_edit_video_tv succeed, and the exception reports
    // video_player2_sel_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
