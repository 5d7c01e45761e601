/*
 * Gives typed access to the ten views of the activity_phone_login layout: two edit fields, two
 * images, two linear layouts and four text views, under a RelativeLayout root. The inflate methods
 * build the view tree and pass its root to bind. bind fetches the ten views by ID in the order the
 * fields are declared and constructs the binding only when every one is found. A missing view
 * stops the lookup at once, so only the first absent ID is reported.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the layout IDs with underscores turned into camel case; for example,
   * et_sms_code becomes etSmsCode.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final TextView tvGetSms;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPrivate;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; this is why all
   * fields can be marked NonNull.
   */
  private ActivityPhoneLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etSmsCode, @NonNull ImageView ivBack, @NonNull ImageView ivPrivate,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSmsCode, @NonNull TextView tvGetSms,
      @NonNull TextView tvLogin, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPrivate) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivBack = ivBack;
    this.ivPrivate = ivPrivate;
    this.llPhone = llPhone;
    this.llSmsCode = llSmsCode;
    this.tvGetSms = tvGetSms;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPrivate = tvPrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Lookups follow the field order; for example, if both iv_private and tv_login are absent,
      // the block breaks here and the error names iv_private.
      id = R.id.iv_private;
      ImageView ivPrivate = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivate == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_sms_code;
      LinearLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_get_sms;
      TextView tvGetSms = ViewBindings.findChildViewById(rootView, id);
      if (tvGetSms == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; the root must be a
      // RelativeLayout or the cast throws.
      return new ActivityPhoneLoginBinding((RelativeLayout) rootView, etPhone, etSmsCode, ivBack,
          ivPrivate, llPhone, llSmsCode, tvGetSms, tvLogin, tvPhoneLogin, tvPrivate);
    }
    // getResourceName turns the int ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
