/*
 * Gives typed access to the six required child views of the activity_more_photo layout: four
 * images, a RecyclerView and a text view under a LinearLayout root. The inflate methods end in
 * bind, which looks the views up below the root in declaration order and builds the binding only
 * when every one exists. A missing view ends bind with a NullPointerException naming that view's
 * id; a view of the wrong type ends it with a ClassCastException.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityMorePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivToCamera;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvFinish;

  private ActivityMorePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeft, @NonNull ImageView ivPhoto, @NonNull ImageView ivToCamera,
      @NonNull RecyclerView rvPhoto, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivPhoto = ivPhoto;
    this.ivToCamera = ivToCamera;
    this.rvPhoto = rvPhoto;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMorePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMorePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflater call; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_more_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMorePhotoBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it is still in scope on the error path below,
    // where it holds the failed lookup.
    int id;
    missingId: {
      // iv_back is the same id that the math_public binding looks up; the search only covers this
      // root's descendants, so the two do not clash.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_to_camera;
      ImageView ivToCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivToCamera == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast.
      return new ActivityMorePhotoBinding((LinearLayout) rootView, ivBack, ivLeft, ivPhoto,
          ivToCamera, rvPhoto, tvFinish);
    }
    // For instance, with rv_photo absent, the lookups for iv_back through iv_to_camera succeed,
    // the rv_photo check breaks, and the message names rv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
