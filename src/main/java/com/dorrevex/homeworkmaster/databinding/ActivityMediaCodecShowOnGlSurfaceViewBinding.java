/*
 * Gives typed access to the activity_media_codec_show_on_gl_surface_view layout: three buttons and
 * a SurfaceView inside a FrameLayout root. inflate ends in bind, which finds the four views in a
 * fixed order and builds the binding only when all exist. Otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityMediaCodecShowOnGlSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button decodeShowBtn;

  @NonNull
  public final Button detailVideoBtn;

  /**
   * Typed as SurfaceView, so the view with id mSurface must be a SurfaceView or a subclass of it,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SurfaceView mSurface;

  @NonNull
  public final Button selBtn;

  private ActivityMediaCodecShowOnGlSurfaceViewBinding(@NonNull FrameLayout rootView,
      @NonNull Button decodeShowBtn, @NonNull Button detailVideoBtn, @NonNull SurfaceView mSurface,
      @NonNull Button selBtn) {
    this.rootView = rootView;
    this.decodeShowBtn = decodeShowBtn;
    this.detailVideoBtn = detailVideoBtn;
    this.mSurface = mSurface;
    this.selBtn = selBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaCodecShowOnGlSurfaceViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaCodecShowOnGlSurfaceViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that happens below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_media_codec_show_on_gl_surface_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaCodecShowOnGlSurfaceViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.decode_show_btn;
      Button decodeShowBtn = ViewBindings.findChildViewById(rootView, id);
      if (decodeShowBtn == null) {
        break missingId;
      }

      id = R.id.detail_video_btn;
      Button detailVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailVideoBtn == null) {
        break missingId;
      }

      id = R.id.mSurface;
      SurfaceView mSurface = ViewBindings.findChildViewById(rootView, id);
      if (mSurface == null) {
        break missingId;
      }

      id = R.id.sel_btn;
      Button selBtn = ViewBindings.findChildViewById(rootView, id);
      if (selBtn == null) {
        break missingId;
      }

      // All four views were found; the root cast requires a FrameLayout.
      return new ActivityMediaCodecShowOnGlSurfaceViewBinding((FrameLayout) rootView,
          decodeShowBtn, detailVideoBtn, mSurface, selBtn);
    }
    // If decode_show_btn is present but detail_video_btn is missing, the break comes from the
    // second check and the message names detail_video_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
