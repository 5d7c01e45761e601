/*
 * Turns the activity_video_save layout, whose root is a LinearLayout, into an object with eighteen
 * typed child views: image views, linear and relative layouts, a FrameLayout, a SeekBar, a
 * GifImageView and text views. Both inflate overloads end in bind. bind looks up the children one
 * at a time in a fixed order and stops at the first id it cannot find. Only a fully resolved set
 * reaches the private constructor, so once an instance exists none of its public fields is null,
 * and getRoot always returns the root that bind was given.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import pl.droidsonroids.gif.GifImageView;

public final class ActivityVideoSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library, not as a plain ImageView. The
   * view found under iv_gif must therefore be of that class or a subclass of it.
   */
  @NonNull
  public final GifImageView ivGif;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ImageView ivVideoThumb;

  @NonNull
  public final LinearLayout llAudioOperate;

  @NonNull
  public final LinearLayout llSaveVideo;

  @NonNull
  public final LinearLayout llShareDouyin;

  @NonNull
  public final LinearLayout llShareMore;

  @NonNull
  public final LinearLayout llShareWx;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVideoOperate;

  @NonNull
  public final SeekBar seekbarAudio;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTest;

  /**
   * The constructor only stores what bind passes in. Many neighbouring parameters share a type,
   * for example six ImageViews and five LinearLayouts in a row, so if two arguments were swapped
   * in bind the code would still compile but the fields would point at the wrong views.
   */
  private ActivityVideoSaveBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivAudioPlay, @NonNull ImageView ivBack, @NonNull GifImageView ivGif,
      @NonNull ImageView ivPlay, @NonNull ImageView ivVideoPlay, @NonNull ImageView ivVideoThumb,
      @NonNull LinearLayout llAudioOperate, @NonNull LinearLayout llSaveVideo,
      @NonNull LinearLayout llShareDouyin, @NonNull LinearLayout llShareMore,
      @NonNull LinearLayout llShareWx, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVideoOperate, @NonNull SeekBar seekbarAudio,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvDuration, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivAudioPlay = ivAudioPlay;
    this.ivBack = ivBack;
    this.ivGif = ivGif;
    this.ivPlay = ivPlay;
    this.ivVideoPlay = ivVideoPlay;
    this.ivVideoThumb = ivVideoThumb;
    this.llAudioOperate = llAudioOperate;
    this.llSaveVideo = llSaveVideo;
    this.llShareDouyin = llShareDouyin;
    this.llShareMore = llShareMore;
    this.llShareWx = llShareWx;
    this.rlTitle = rlTitle;
    this.rlVideoOperate = rlVideoOperate;
    this.seekbarAudio = seekbarAudio;
    this.tvAudioDuration = tvAudioDuration;
    this.tvDuration = tvDuration;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container. The caller attaches it later, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as attachToRoot, so inflate returns the layout root that bind needs,
    // not the parent. Attaching, when asked for, happens on the next line, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_video_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSaveBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup now under way. When a break leaves the block, it still names
    // the view that was missing, and the code after the block turns that id into the exception
    // message.
    int id;
    missingId: {
      // The lookups run in field order, so when several views are missing, only the first one in
      // this sequence is reported. For example, if both fl_video and tv_test are absent, the
      // message names fl_video.
      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      // findChildViewById is generic, and the cast to GifImageView happens at this assignment. A
      // view with id iv_gif that belongs to another class therefore raises ClassCastException here
      // instead of taking the null break.
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.ll_audio_operate;
      LinearLayout llAudioOperate = ViewBindings.findChildViewById(rootView, id);
      if (llAudioOperate == null) {
        break missingId;
      }

      id = R.id.ll_save_video;
      LinearLayout llSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSaveVideo == null) {
        break missingId;
      }

      id = R.id.ll_share_douyin;
      LinearLayout llShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (llShareDouyin == null) {
        break missingId;
      }

      id = R.id.ll_share_more;
      LinearLayout llShareMore = ViewBindings.findChildViewById(rootView, id);
      if (llShareMore == null) {
        break missingId;
      }

      id = R.id.ll_share_wx;
      LinearLayout llShareWx = ViewBindings.findChildViewById(rootView, id);
      if (llShareWx == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_video_operate;
      RelativeLayout rlVideoOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoOperate == null) {
        break missingId;
      }

      id = R.id.seekbar_audio;
      SeekBar seekbarAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekbarAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new ActivityVideoSaveBinding((LinearLayout) rootView, flVideo, ivAudioPlay, ivBack,
          ivGif, ivPlay, ivVideoPlay, ivVideoThumb, llAudioOperate, llSaveVideo, llShareDouyin,
          llShareMore, llShareWx, rlTitle, rlVideoOperate, seekbarAudio, tvAudioDuration, tvDuration,
          tvTest);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dorrevex.homeworkmaster:id/tv_test" when tv_test is the first view absent. The method
    // throws instead of returning a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whichever lookup failed, and its message is the
    // fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
