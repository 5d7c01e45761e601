/*
 * Binds the views of the activity_app_detail layout, whose root is a NestedScrollView, to final
 * typed fields. inflate creates the tree from the layout resource, may attach it to a parent, and
 * then always passes the root to bind. bind finds the thirteen required children by id in a fixed
 * order and builds the instance only after all thirteen are present. If any is absent, no instance
 * is made and a NullPointerException reports the resource name of the first absent id. Fields
 * never change after construction, so a binding stays tied to the tree it was built from.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.youth.banner.Banner;

/**
 * Only bind calls the private constructor, so a binding cannot exist with a missing view.
 */
public final class ActivityAppDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDi;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppNameMiddle;

  @NonNull
  public final TextView tvAppNameTop;

  @NonNull
  public final TextView tvAppTip;

  @NonNull
  public final TextView tvDownload;

  private ActivityAppDetailBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivDi, @NonNull RecyclerView rvDesc, @NonNull TextView tvAppDesc,
      @NonNull TextView tvAppInfo, @NonNull TextView tvAppName, @NonNull TextView tvAppNameMiddle,
      @NonNull TextView tvAppNameTop, @NonNull TextView tvAppTip, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAppIcon = ivAppIcon;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDi = ivDi;
    this.rvDesc = rvDesc;
    this.tvAppDesc = tvAppDesc;
    this.tvAppInfo = tvAppInfo;
    this.tvAppName = tvAppName;
    this.tvAppNameMiddle = tvAppNameMiddle;
    this.tvAppNameTop = tvAppNameTop;
    this.tvAppTip = tvAppTip;
    this.tvDownload = tvDownload;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the returned view as the layout root instead of the parent. Any
    // attaching is done by the check below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_app_detail, parent, false);
    // A true value with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The lookups run in the order written, and only the first one that fails is reported. For
    // example, if both iv_bg and tv_download are absent, the first four lookups succeed, iv_bg
    // stops the block, and tv_download is never checked.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null when nothing below rootView has this id, and that null is
      // what triggers the break.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_di;
      ImageView ivDi = ViewBindings.findChildViewById(rootView, id);
      if (ivDi == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_info;
      TextView tvAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_name_middle;
      TextView tvAppNameMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameMiddle == null) {
        break missingId;
      }

      id = R.id.tv_app_name_top;
      TextView tvAppNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNameTop == null) {
        break missingId;
      }

      id = R.id.tv_app_tip;
      TextView tvAppTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTip == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The root is cast only here, after all the children were found; a root of another type
      // throws ClassCastException at this point.
      return new ActivityAppDetailBinding((NestedScrollView) rootView, banner, ivAppIcon, ivBack,
          ivBg, ivDi, rvDesc, tvAppDesc, tvAppInfo, tvAppName, tvAppNameMiddle, tvAppNameTop,
          tvAppTip, tvDownload);
    }
    // id still holds the value assigned just before the failed lookup, so its name is what gets
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
