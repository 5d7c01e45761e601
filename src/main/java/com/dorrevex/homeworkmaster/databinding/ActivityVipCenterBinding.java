/*
 * Turns the activity_vip_center layout into an object with seventeen typed child views under a
 * RelativeLayout root, among them two RecyclerViews and one untyped View. Both inflate overloads
 * lead to bind. bind looks up each id in a fixed order and, on the first miss, leaves the labelled
 * block and throws with that id's resource name. The private constructor only receives a complete
 * set, so every public field of an instance is non-null and getRoot always returns the view that
 * bind received.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * An androidx RecyclerView, so an adapter and layout manager must still be set on it before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvPayPrivate;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvVipRight;

  @NonNull
  public final TextView tvWxPay;

  /**
   * Declared as plain View, so any view class with id view_line is accepted and only its presence
   * is checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor only stores what bind passes in. Seven ImageViews and six TextViews appear in
   * long runs of the same type, so the argument order in bind is the only thing tying each field
   * to its id.
   */
  private ActivityVipCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAliPay,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg2, @NonNull ImageView ivBg3,
      @NonNull ImageView ivLine, @NonNull ImageView ivOrders, @NonNull ImageView ivWxPay,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvDiscount,
      @NonNull RecyclerView rvRight, @NonNull TextView tvAlipay, @NonNull TextView tvOpenVip,
      @NonNull TextView tvPayPrivate, @NonNull TextView tvTest, @NonNull TextView tvVipRight,
      @NonNull TextView tvWxPay, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAliPay = ivAliPay;
    this.ivBack = ivBack;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivLine = ivLine;
    this.ivOrders = ivOrders;
    this.ivWxPay = ivWxPay;
    this.rlTitle = rlTitle;
    this.rvDiscount = rvDiscount;
    this.rvRight = rvRight;
    this.tvAlipay = tvAlipay;
    this.tvOpenVip = tvOpenVip;
    this.tvPayPrivate = tvPayPrivate;
    this.tvTest = tvTest;
    this.tvVipRight = tvVipRight;
    this.tvWxPay = tvWxPay;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root rather than the
    // parent, and bind receives the view it expects. A true attachToParent then adds the root to
    // parent by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the id that was not found. For
    // example, if iv_bg3 is missing, the lookups stop there and iv_line and everything after it
    // are never searched.
    int id;
    missingId: {
      // The lookup order matches the field order. When several views are missing, the one earliest
      // in this sequence is the one reported.
      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_orders;
      ImageView ivOrders = ViewBindings.findChildViewById(rootView, id);
      if (ivOrders == null) {
        break missingId;
      }

      id = R.id.iv_wx_pay;
      ImageView ivWxPay = ViewBindings.findChildViewById(rootView, id);
      if (ivWxPay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_discount;
      // findChildViewById casts to the declared type at this assignment, so a view with id
      // rv_discount that is not a RecyclerView throws ClassCastException here and does not take
      // the break.
      RecyclerView rvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_pay_private;
      TextView tvPayPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrivate == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_vip_right;
      TextView tvVipRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVipRight == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay;
      TextView tvWxPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxPay == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only after all seventeen lookups have succeeded, and
      // it throws ClassCastException if the root is of another class.
      return new ActivityVipCenterBinding((RelativeLayout) rootView, ivAliPay, ivBack, ivBg2, ivBg3,
          ivLine, ivOrders, ivWxPay, rlTitle, rvDiscount, rvRight, tvAlipay, tvOpenVip,
          tvPayPrivate, tvTest, tvVipRight, tvWxPay, viewLine);
    }
    // Gives "package:type/entry", for example "com.dorrevex.homeworkmaster:id/rv_right" if that
    // RecyclerView is the first one missing. Throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
