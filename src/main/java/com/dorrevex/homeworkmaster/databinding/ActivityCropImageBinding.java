/*
 * Binds the activity_crop_image layout: a RelativeLayout root and twelve required children, one of
 * them the app's own CropImageView widget and seven of them LinearLayouts whose ids start with
 * ll_video_crop_. inflate creates the tree from R.layout.activity_crop_image and sends its root to
 * bind. bind resolves the ids in a fixed order and throws a NullPointerException naming the first
 * one it cannot find; otherwise it hands all views to the private constructor. The fields are
 * final, so an instance always refers to the same views.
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

/**
 * Final with a private constructor; bind is the only place instances are made.
 */
public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CropImageView rather than a platform view, so callers reach its own methods
   * directly; its id, R.id.cropImageView, is in camel case, unlike the other ids here.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final TextView editVideoNextTv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Field names drop the underscores of their ids, so llVideoCrop11 is R.id.ll_video_crop_1_1 and
   * llVideoCrop169 is R.id.ll_video_crop_16_9, with the digits kept as written.
   */
  @NonNull
  public final LinearLayout llVideoCrop11;

  @NonNull
  public final LinearLayout llVideoCrop169;

  @NonNull
  public final LinearLayout llVideoCrop34;

  @NonNull
  public final LinearLayout llVideoCrop43;

  @NonNull
  public final LinearLayout llVideoCrop916;

  @NonNull
  public final LinearLayout llVideoCropFree;

  @NonNull
  public final LinearLayout llVideoCropRatio;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTest;

  /**
   * Receives views bind has already found, so it does no checks of its own.
   */
  private ActivityCropImageBinding(@NonNull RelativeLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull TextView editVideoNextTv,
      @NonNull ImageView ivBack, @NonNull LinearLayout llVideoCrop11,
      @NonNull LinearLayout llVideoCrop169, @NonNull LinearLayout llVideoCrop34,
      @NonNull LinearLayout llVideoCrop43, @NonNull LinearLayout llVideoCrop916,
      @NonNull LinearLayout llVideoCropFree, @NonNull LinearLayout llVideoCropRatio,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.editVideoNextTv = editVideoNextTv;
    this.ivBack = ivBack;
    this.llVideoCrop11 = llVideoCrop11;
    this.llVideoCrop169 = llVideoCrop169;
    this.llVideoCrop34 = llVideoCrop34;
    this.llVideoCrop43 = llVideoCrop43;
    this.llVideoCrop916 = llVideoCrop916;
    this.llVideoCropFree = llVideoCropFree;
    this.llVideoCropRatio = llVideoCropRatio;
    this.rlTitle = rlTitle;
    this.tvTest = tvTest;
  }

  /**
   * Exposes the root as a RelativeLayout, narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the view returned here is
    // always this layout's root.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookup order follows the fields, cropImageView first and tvTest last, and decides which id
    // is named when several are missing.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.edit_video_next_tv;
      TextView editVideoNextTv = ViewBindings.findChildViewById(rootView, id);
      if (editVideoNextTv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_1_1;
      LinearLayout llVideoCrop11 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCrop11 == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_16_9;
      LinearLayout llVideoCrop169 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCrop169 == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_3_4;
      LinearLayout llVideoCrop34 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCrop34 == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_4_3;
      LinearLayout llVideoCrop43 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCrop43 == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_9_16;
      LinearLayout llVideoCrop916 = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCrop916 == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_free;
      LinearLayout llVideoCropFree = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCropFree == null) {
        break missingId;
      }

      id = R.id.ll_video_crop_ratio;
      LinearLayout llVideoCropRatio = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCropRatio == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties bind to layouts whose root is that type, the same type
      // getRoot returns.
      return new ActivityCropImageBinding((RelativeLayout) rootView, cropImageView, editVideoNextTv,
          ivBack, llVideoCrop11, llVideoCrop169, llVideoCrop34, llVideoCrop43, llVideoCrop916,
          llVideoCropFree, llVideoCropRatio, rlTitle, tvTest);
    }
    // Example: if rl_title and tv_test are both missing, the ten earlier lookups succeed, the
    // break happens with id set to R.id.rl_title, and the message names only rl_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
