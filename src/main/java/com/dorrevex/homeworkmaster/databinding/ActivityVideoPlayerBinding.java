/*
 * Turns the activity_video_player layout into an object that holds typed references to its views.
 * inflate builds the view tree from the layout resource and passes the root to bind. bind finds
 * three required children by id and throws as soon as one is missing. The constructor is private
 * and only bind calls it, so every instance holds non-null views, and getRoot returns the same
 * RelativeLayout that bind received.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meetDownload;

  @NonNull
  public final ImageView pictureClose;

  @NonNull
  public final Chronometer timer;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView meetDownload, @NonNull ImageView pictureClose,
      @NonNull Chronometer timer) {
    this.rootView = rootView;
    this.meetDownload = meetDownload;
    this.pictureClose = pictureClose;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent, and bind works on the right view. Attaching is done by hand below. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // id is set again before each lookup, so after a break it holds the id of the first missing
    // view. For example, with picture_close absent, timer is never searched and picture_close is
    // the id reported.
    int id;
    missingId: {
      id = R.id.meet_download;
      ImageView meetDownload = ViewBindings.findChildViewById(rootView, id);
      if (meetDownload == null) {
        break missingId;
      }

      id = R.id.picture_close;
      ImageView pictureClose = ViewBindings.findChildViewById(rootView, id);
      if (pictureClose == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // when all three children were found.
      return new ActivityVideoPlayerBinding((RelativeLayout) rootView, meetDownload, pictureClose,
          timer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
