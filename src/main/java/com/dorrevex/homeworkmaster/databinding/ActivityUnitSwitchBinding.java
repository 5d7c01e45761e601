/*
 * Binds the activity_unit_switch layout to typed references for its LinearLayout root and sixteen
 * named child views. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each child by id in a fixed order and passes them all to the private constructor, so a
 * returned instance never holds a null view. If any id is absent, bind stops at the first gap and
 * throws instead of returning a partial binding.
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

public final class ActivityUnitSwitchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type holds only because bind
   * casts the root to it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and those below are final and set once from bind's lookups, so callers can read
   * them directly for the life of the binding without null checks.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResultLeft;

  @NonNull
  public final TextView tvResultRight;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvUnitLeft;

  @NonNull
  public final TextView tvUnitRight;

  @NonNull
  public final TextView tvUnitSwitch;

  /**
   * Private so that bind is the only way to create an instance; it just stores references, since
   * bind has already checked every one.
   */
  private ActivityUnitSwitchBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRight, @NonNull ImageView ivSwitch, @NonNull LinearLayout llResult,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnit, @NonNull TextView tvConfirm,
      @NonNull TextView tvResultLeft, @NonNull TextView tvResultRight, @NonNull TextView tvTest,
      @NonNull TextView tvUnitLeft, @NonNull TextView tvUnitRight, @NonNull TextView tvUnitSwitch) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRecord = ivRecord;
    this.ivRight = ivRight;
    this.ivSwitch = ivSwitch;
    this.llResult = llResult;
    this.rlTitle = rlTitle;
    this.rlUnit = rlUnit;
    this.tvConfirm = tvConfirm;
    this.tvResultLeft = tvResultLeft;
    this.tvResultRight = tvResultRight;
    this.tvTest = tvTest;
    this.tvUnitLeft = tvUnitLeft;
    this.tvUnitRight = tvUnitRight;
    this.tvUnitSwitch = tvUnitSwitch;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build the root's layout params; attachment is
    // always false here and done by addView below, so the view is added at most once. Passing true
    // for attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_unit_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: each break skips the
    // constructor and falls through to the throw, with id still holding the id that just failed.
    missingId: {
      id = R.id.et_text;
      // The generic result is assigned straight to the declared type, so a view of another class
      // under this id fails with a ClassCastException rather than a null.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result_left;
      TextView tvResultLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLeft == null) {
        break missingId;
      }

      id = R.id.tv_result_right;
      TextView tvResultRight = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRight == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_unit_left;
      TextView tvUnitLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLeft == null) {
        break missingId;
      }

      id = R.id.tv_unit_right;
      TextView tvUnitRight = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitRight == null) {
        break missingId;
      }

      id = R.id.tv_unit_switch;
      TextView tvUnitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here even after every child was found.
      return new ActivityUnitSwitchBinding((LinearLayout) rootView, etText, ivBack, ivLeft,
          ivRecord, ivRight, ivSwitch, llResult, rlTitle, rlUnit, tvConfirm, tvResultLeft,
          tvResultRight, tvTest, tvUnitLeft, tvUnitRight, tvUnitSwitch);
    }
    // Example: if iv_record is missing, the first three lookups succeed, id is left as
    // R.id.iv_record, and the message ends with that id's full resource name, of the form
    // package:id/iv_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
