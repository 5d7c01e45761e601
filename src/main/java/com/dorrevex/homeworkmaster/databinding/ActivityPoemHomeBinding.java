/*
 * Gives typed access to seven views of the activity_poem_home layout: two images, a RelativeLayout
 * and four text views, under a LinearLayout root. inflate creates the view tree and hands its root
 * to bind. bind resolves the IDs from iv_back to tv_yuanqu in order and builds the binding only if
 * none is missing; otherwise it throws for the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityPoemHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBack and ivRecord use the same ID names as the activity_poem binding, but each binding
   * searches only the root it is given.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSongci;

  @NonNull
  public final TextView tvTanshi;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvYuanqu;

  /**
   * Reachable only from bind, so a constructed binding always has all seven views.
   */
  private ActivityPoemHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRecord, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSongci,
      @NonNull TextView tvTanshi, @NonNull TextView tvTest, @NonNull TextView tvYuanqu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.rlTitle = rlTitle;
    this.tvSongci = tvSongci;
    this.tvTanshi = tvTanshi;
    this.tvTest = tvTest;
    this.tvYuanqu = tvYuanqu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_poem_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoemHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // From here the four text views are checked in declaration order; a missing tv_tanshi, for
      // instance, stops the lookup before tv_test and tv_yuanqu are tried.
      id = R.id.tv_songci;
      TextView tvSongci = ViewBindings.findChildViewById(rootView, id);
      if (tvSongci == null) {
        break missingId;
      }

      id = R.id.tv_tanshi;
      TextView tvTanshi = ViewBindings.findChildViewById(rootView, id);
      if (tvTanshi == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_yuanqu;
      TextView tvYuanqu = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanqu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPoemHomeBinding((LinearLayout) rootView, ivBack, ivRecord, rlTitle,
          tvSongci, tvTanshi, tvTest, tvYuanqu);
    }
    // For example, a missing tv_songci gives "com.dorrevex.homeworkmaster:id/tv_songci".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
