/*
 * Gives typed fields for the twenty-two required child views of the activity_app_share layout plus
 * its RelativeLayout root. inflate builds the tree from the layout resource, may attach it to a
 * parent, and then passes the root to bind. bind checks the children one by one in a fixed order
 * and creates the binding only if every one is present. The first id that cannot be found stops
 * the checks, and it is reported by resource name in a NullPointerException. All fields are final,
 * so each binding stays fixed to the tree it was built from.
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

/**
 * The private constructor is reached only from bind, so no instance can exist with a missing view.
 */
public final class ActivityAppShareBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it as a RelativeLayout. It is separate from the four
   * RelativeLayout fields, which bind finds by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final ImageView ivUrlPic;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlTaskShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUrl;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvShareDouyin;

  @NonNull
  public final TextView tvSharePic;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareUrl;

  @NonNull
  public final TextView tvShareWxCircle;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvUrlContent;

  @NonNull
  public final TextView tvUrlText;

  @NonNull
  public final TextView tvWxShare;

  /**
   * The arguments follow the same order as the lookups in bind, and each one is stored unchanged.
   */
  private ActivityAppShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQrcode, @NonNull ImageView ivSharePic, @NonNull ImageView ivTaskIcon,
      @NonNull ImageView ivUrlPic, @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlTaskShare, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlUrl, @NonNull TextView tvAppDesc, @NonNull TextView tvAppName,
      @NonNull TextView tvQqShare, @NonNull TextView tvShareDouyin, @NonNull TextView tvSharePic,
      @NonNull TextView tvShareQqZone, @NonNull TextView tvShareUrl,
      @NonNull TextView tvShareWxCircle, @NonNull TextView tvTask, @NonNull TextView tvUrlContent,
      @NonNull TextView tvUrlText, @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrcode = ivQrcode;
    this.ivSharePic = ivSharePic;
    this.ivTaskIcon = ivTaskIcon;
    this.ivUrlPic = ivUrlPic;
    this.llSwitch = llSwitch;
    this.rlPic = rlPic;
    this.rlTaskShare = rlTaskShare;
    this.rlTitle = rlTitle;
    this.rlUrl = rlUrl;
    this.tvAppDesc = tvAppDesc;
    this.tvAppName = tvAppName;
    this.tvQqShare = tvQqShare;
    this.tvShareDouyin = tvShareDouyin;
    this.tvSharePic = tvSharePic;
    this.tvShareQqZone = tvShareQqZone;
    this.tvShareUrl = tvShareUrl;
    this.tvShareWxCircle = tvShareWxCircle;
    this.tvTask = tvTask;
    this.tvUrlContent = tvUrlContent;
    this.tvUrlText = tvUrlText;
    this.tvWxShare = tvWxShare;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, so the caller must add the root to a container itself,
    // for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root rather than the parent, so bind always
    // receives the view it must cast. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_app_share, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // There are twenty-two lookups here. For example, if ll_switch is absent, the five image views
    // before it are found, then id is R.id.ll_switch when the block breaks. The sixteen lookups
    // after it are skipped, so only that one id appears in the error.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns null when the id is absent, which is
      // the case each check catches.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      ImageView ivSharePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.iv_url_pic;
      ImageView ivUrlPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUrlPic == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The four RelativeLayout children are each found by id like the other views; only rootView
      // is taken by casting.
      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_task_share;
      RelativeLayout rlTaskShare = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_url;
      RelativeLayout rlUrl = ViewBindings.findChildViewById(rootView, id);
      if (rlUrl == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_qq_share;
      TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_share_douyin;
      TextView tvShareDouyin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDouyin == null) {
        break missingId;
      }

      id = R.id.tv_share_pic;
      TextView tvSharePic = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePic == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_zone;
      TextView tvShareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQqZone == null) {
        break missingId;
      }

      id = R.id.tv_share_url;
      TextView tvShareUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvShareUrl == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_circle;
      TextView tvShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_url_content;
      TextView tvUrlContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlContent == null) {
        break missingId;
      }

      id = R.id.tv_url_text;
      TextView tvUrlText = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlText == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      // This runs only after all twenty-two lookups succeeded. The root is cast only here, so a
      // root that is not a RelativeLayout throws ClassCastException at this point.
      return new ActivityAppShareBinding((RelativeLayout) rootView, ivBack, ivQrcode, ivSharePic,
          ivTaskIcon, ivUrlPic, llSwitch, rlPic, rlTaskShare, rlTitle, rlUrl, tvAppDesc, tvAppName,
          tvQqShare, tvShareDouyin, tvSharePic, tvShareQqZone, tvShareUrl, tvShareWxCircle, tvTask,
          tvUrlContent, tvUrlText, tvWxShare);
    }
    // id holds the value from the lookup that failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
