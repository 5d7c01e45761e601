/*
 * Binds the dialog_share_video layout, giving typed access to five text views under a LinearLayout
 * root. inflate builds the tree, and bind checks the views in order: tv_qq_share,
 * tv_qq_zone_share, tv_qrcode_share, tv_url_share, tv_wx_circle_share. bind stops at the first one
 * absent and throws an exception naming it; otherwise it creates the binding through the private
 * constructor.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * A view binding class for the layout 'dialog_share_video'.
 */
public final class DialogShareVideoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or the cast
   * throws.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvQqZoneShare;

  @NonNull
  public final TextView tvQrcodeShare;

  @NonNull
  public final TextView tvUrlShare;

  @NonNull
  public final TextView tvWxCircleShare;

  /**
   * Private, with bind as its only caller; each argument has already been null-checked.
   */
  private DialogShareVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQqShare,
      @NonNull TextView tvQqZoneShare, @NonNull TextView tvQrcodeShare,
      @NonNull TextView tvUrlShare, @NonNull TextView tvWxCircleShare) {
    this.rootView = rootView;
    this.tvQqShare = tvQqShare;
    this.tvQqZoneShare = tvQqZoneShare;
    this.tvQrcodeShare = tvQrcodeShare;
    this.tvUrlShare = tvUrlShare;
    this.tvWxCircleShare = tvWxCircleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make the inflater return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_share_video, parent, false);
    // A null parent combined with a true flag throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // When several share views are absent, only the earliest in the check order is reported; for
    // example, missing tv_qrcode_share and tv_url_share yields tv_qrcode_share.
    missingId: {
      id = R.id.tv_qq_share;
      TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_qq_zone_share;
      TextView tvQqZoneShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqZoneShare == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_share;
      TextView tvQrcodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeShare == null) {
        break missingId;
      }

      id = R.id.tv_url_share;
      TextView tvUrlShare = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlShare == null) {
        break missingId;
      }

      id = R.id.tv_wx_circle_share;
      TextView tvWxCircleShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCircleShare == null) {
        break missingId;
      }

      // Built only after all five lookups returned views, so no field of the new binding is null.
      return new DialogShareVideoBinding((LinearLayout) rootView, tvQqShare, tvQqZoneShare,
          tvQrcodeShare, tvUrlShare, tvWxCircleShare);
    }
    // Converts the id into a name such as com.dorrevex.homeworkmaster:id/tv_url_share for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
