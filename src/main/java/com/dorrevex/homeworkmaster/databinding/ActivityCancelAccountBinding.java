/*
 * Gives typed, final references to the views of the activity_cancel_account layout: a LinearLayout
 * root holding back and lock images, a title bar, a SlideLockView rail, a ShineTextView and two
 * text views. Either inflate builds the layout and passes its root to bind, or a caller hands bind
 * a hierarchy that is already inflated. bind resolves every child by ID and throws before
 * construction if any child is absent, so no public field can be null.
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
import com.dorrevex.homeworkmaster.widget.ShineTextView;
import com.dorrevex.homeworkmaster.widget.SlideLockView;

public final class ActivityCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView lockBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SlideLockView slideRail;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ShineTextView tvSlideText;

  @NonNull
  public final TextView tvTest;

  private ActivityCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView lockBtn, @NonNull RelativeLayout rlTitle, @NonNull SlideLockView slideRail,
      @NonNull TextView tvConfirm, @NonNull ShineTextView tvSlideText, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lockBtn = lockBtn;
    this.rlTitle = rlTitle;
    this.slideRail = slideRail;
    this.tvConfirm = tvConfirm;
    this.tvSlideText = tvSlideText;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. The parent is still passed so the root gets its layout
    // params from it. Attaching happens separately below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the labeled block it holds the
    // first ID not found. For example, if lock_btn and tv_test are both absent, only lock_btn is
    // reported and tv_test is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lock_btn;
      ImageView lockBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBtn == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.slide_rail;
      SlideLockView slideRail = ViewBindings.findChildViewById(rootView, id);
      if (slideRail == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_slide_text;
      ShineTextView tvSlideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideText == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      return new ActivityCancelAccountBinding((LinearLayout) rootView, ivBack, lockBtn, rlTitle,
          slideRail, tvConfirm, tvSlideText, tvTest);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
