/*
 * Gives typed access to the ten required child views of the activity_login layout: four images,
 * three RelativeLayout containers and three text views. inflate inflates the layout and hands the
 * root to bind, which checks every view. bind builds the binding only when all ten exist and
 * otherwise throws. getRoot returns the same root view that bind cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLastOneKey;

  @NonNull
  public final ImageView ivLastQq;

  @NonNull
  public final ImageView ivLastWeixin;

  @NonNull
  public final ImageView ivPrivate;

  /**
   * Declared as RelativeLayout, so the view with this id must be a RelativeLayout, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout llPhoneLogin;

  @NonNull
  public final RelativeLayout llQqLogin;

  @NonNull
  public final RelativeLayout llWxLogin;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvWelcome;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLastOneKey,
      @NonNull ImageView ivLastQq, @NonNull ImageView ivLastWeixin, @NonNull ImageView ivPrivate,
      @NonNull RelativeLayout llPhoneLogin, @NonNull RelativeLayout llQqLogin,
      @NonNull RelativeLayout llWxLogin, @NonNull TextView tvLoginAccount,
      @NonNull TextView tvPrivate, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivLastOneKey = ivLastOneKey;
    this.ivLastQq = ivLastQq;
    this.ivLastWeixin = ivLastWeixin;
    this.ivPrivate = ivPrivate;
    this.llPhoneLogin = llPhoneLogin;
    this.llQqLogin = llQqLogin;
    this.llWxLogin = llWxLogin;
    this.tvLoginAccount = tvLoginAccount;
    this.tvPrivate = tvPrivate;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the return value is always the layout's
    // own root rather than parent; attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and id is updated before each one so the message below can
    // name whichever one failed.
    int id;
    missingId: {
      // Each lookup below follows one pattern: set id, search below the root, and break out of the
      // labeled block on null.
      id = R.id.iv_last_oneKey;
      ImageView ivLastOneKey = ViewBindings.findChildViewById(rootView, id);
      if (ivLastOneKey == null) {
        break missingId;
      }

      id = R.id.iv_last_qq;
      ImageView ivLastQq = ViewBindings.findChildViewById(rootView, id);
      if (ivLastQq == null) {
        break missingId;
      }

      id = R.id.iv_last_weixin;
      ImageView ivLastWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivLastWeixin == null) {
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.ll_phone_login;
      RelativeLayout llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneLogin == null) {
        break missingId;
      }

      id = R.id.ll_qq_login;
      RelativeLayout llQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (llQqLogin == null) {
        break missingId;
      }

      id = R.id.ll_wx_login;
      RelativeLayout llWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (llWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Only reachable when no check broke out, so every argument is non-null, as the
      // constructor's annotations require.
      return new ActivityLoginBinding((RelativeLayout) rootView, ivLastOneKey, ivLastQq,
          ivLastWeixin, ivPrivate, llPhoneLogin, llQqLogin, llWxLogin, tvLoginAccount, tvPrivate,
          tvWelcome);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // tv_welcome gives a message ending in id/tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
