/*
 * Binds the activity_translate_by_photo layout, whose root is a LinearLayout holding nine required
 * views, among them a CropImageView from the app's cropper widget package. inflate produces the
 * root, and bind resolves each id. bind builds the binding only when all nine views are found;
 * otherwise it throws with the name of the first id it could not find. The fields are final
 * references, set once and shared by whoever holds the binding.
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
import com.dorrevex.homeworkmaster.widget.cropper.CropImageView;

public final class ActivityTranslateByPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as CropImageView, so if the layout puts a plain ImageView at iv_photo, the lookup in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CropImageView ivPhoto;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind is the only caller and passes its arguments only once each has been found.
   */
  private ActivityTranslateByPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull CropImageView ivPhoto, @NonNull ImageView ivRotate, @NonNull ImageView ivSwitch,
      @NonNull RelativeLayout rlLanguage, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvScan, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.ivRotate = ivRotate;
    this.ivSwitch = ivSwitch;
    this.rlLanguage = rlLanguage;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslateByPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout's root, then adds the root to
   * parent itself; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTranslateByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_translate_by_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateByPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first missing id wins: if iv_close and iv_photo resolve but iv_rotate does not, the
    // block exits with id set to R.id.iv_rotate and the six remaining lookups never run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CropImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new ActivityTranslateByPhotoBinding((LinearLayout) rootView, ivClose, ivPhoto,
          ivRotate, ivSwitch, rlLanguage, tvLeft, tvRight, tvScan, tvSearch);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
