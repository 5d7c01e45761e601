/*
 * Wraps the views of the dialog_discount layout so callers reach its twelve named children through
 * typed final fields instead of repeated id lookups. Control runs inflate, then bind, then the
 * private constructor. The one-argument inflate delegates with no parent, the three-argument
 * inflate builds the view tree, and bind finds every required child before any instance is made. A
 * finished binding therefore holds only non-null views, and getRoot returns the RelativeLayout
 * that holds the whole tree.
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
import com.dorrevex.homeworkmaster.widget.CountDownTimerView;

/**
 * A view binding class for the layout 'dialog_discount'.
 */
public final class DialogDiscountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the given view to RelativeLayout, so
   * a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llWxPay;

  /**
   * Typed as the app's CountDownTimerView, so the my_timer element must be that class or a
   * subclass; otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CountDownTimerView myTimer;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after
   * confirming that each view is non-null.
   */
  private DialogDiscountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivClose, @NonNull ImageView ivWxPay, @NonNull LinearLayout llAliPay,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout llPay, @NonNull LinearLayout llWxPay,
      @NonNull CountDownTimerView myTimer, @NonNull TextView tvAlipay,
      @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvWxPay) {
    this.rootView = rootView;
    this.ivAliPay = ivAliPay;
    this.ivClose = ivClose;
    this.ivWxPay = ivWxPay;
    this.llAliPay = llAliPay;
    this.llOpen = llOpen;
    this.llPay = llPay;
    this.llWxPay = llWxPay;
    this.myTimer = myTimer;
    this.tvAlipay = tvAlipay;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvWxPay = tvWxPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true it would return the
    // parent rather than the layout root, and bind needs the layout root. The parent is still
    // passed so that the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.dialog_discount, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // Lookups run in field order, so if several views are absent only the first is reported. For
    // example, with iv_ali_pay present and iv_close absent, the break leaves id set to
    // R.id.iv_close.
    missingId: {
      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.ll_ali_pay;
      LinearLayout llAliPay = ViewBindings.findChildViewById(rootView, id);
      if (llAliPay == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = ViewBindings.findChildViewById(rootView, id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.my_timer;
      CountDownTimerView myTimer = ViewBindings.findChildViewById(rootView, id);
      if (myTimer == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new DialogDiscountBinding((RelativeLayout) rootView, ivAliPay, ivClose, ivWxPay,
          llAliPay, llOpen, llPay, llWxPay, myTimer, tvAlipay, tvNewPrice, tvOldPrice, tvWxPay);
    }
    // The full name, such as com.dorrevex.homeworkmaster:id/iv_ali_pay, shows exactly which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than at a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
