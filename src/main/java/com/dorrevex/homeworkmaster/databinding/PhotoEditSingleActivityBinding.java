/*
 * Wraps the photo_edit_single_activity layout, a LinearLayout root with six required children:
 * three ImageViews, the app's CropView and two TextViews. inflate builds the view tree and hands
 * it to bind, which resolves every child or throws, so each public field is non-null once an
 * instance exists. The binding only holds references and does not change the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.CropView;

public final class PhotoEditSingleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPage;

  /**
   * Typed as CropView, and the lookup result is cast to that type, so a view with id iv_photo of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final CropView ivPhoto;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSearch;

  private PhotoEditSingleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPage, @NonNull CropView ivPhoto,
      @NonNull ImageView ivRotate, @NonNull TextView tvScan, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPage = ivPage;
    this.ivPhoto = ivPhoto;
    this.ivRotate = ivRotate;
    this.tvScan = tvScan;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditSingleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so those
    // come from whoever later adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditSingleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_edit_single_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditSingleActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order. When two ids are missing, e.g. tv_scan and tv_search, the
    // exception names only tv_scan, because id holds the first one that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_page;
      ImageView ivPage = ViewBindings.findChildViewById(rootView, id);
      if (ivPage == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      CropView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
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

      return new PhotoEditSingleActivityBinding((LinearLayout) rootView, ivClose, ivPage, ivPhoto,
          ivRotate, tvScan, tvSearch);
    }
    // getResourceName gives the full package:type/entry form, e.g. a name ending in id/iv_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
