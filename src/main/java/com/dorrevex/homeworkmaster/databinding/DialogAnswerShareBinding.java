/*
 * Binds the dialog_answer_share layout, a LinearLayout root holding a Banner and six TextViews, to
 * typed fields. inflate creates the tree and hands it to bind; bind then checks all seven children
 * in a fixed order. The first missing child ends the search and is reported by resource name, so a
 * binding is returned only when every view exists. Callers use the public fields directly; this
 * class only holds the references.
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
import com.youth.banner.Banner;

public final class DialogAnswerShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvShareDouyin;

  @NonNull
  public final TextView tvShareQqZone;

  @NonNull
  public final TextView tvShareWxCircle;

  @NonNull
  public final TextView tvWxShare;

  /**
   * Private; bind is the only caller, and it passes references already checked against null.
   */
  private DialogAnswerShareBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView tvCancel, @NonNull TextView tvQqShare, @NonNull TextView tvShareDouyin,
      @NonNull TextView tvShareQqZone, @NonNull TextView tvShareWxCircle,
      @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.banner = banner;
    this.tvCancel = tvCancel;
    this.tvQqShare = tvQqShare;
    this.tvShareDouyin = tvShareDouyin;
    this.tvShareQqZone = tvShareQqZone;
    this.tvShareWxCircle = tvShareWxCircle;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_answer_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so the exception names the first absent view. For
    // example, if tv_share_douyin is missing, banner, tv_cancel and tv_qq_share succeed, the
    // fourth lookup breaks, and id holds tv_share_douyin.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_share_qq_zone;
      TextView tvShareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQqZone == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_circle;
      TextView tvShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or the cast throws ClassCastException.
      return new DialogAnswerShareBinding((LinearLayout) rootView, banner, tvCancel, tvQqShare,
          tvShareDouyin, tvShareQqZone, tvShareWxCircle, tvWxShare);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
