/*
 * Binds the dialog_common layout, a RelativeLayout root with four TextViews and a LinearLayout, to
 * typed fields. Callers use inflate, which creates the tree and calls bind, or call bind on an
 * existing tree. bind finds each child in a fixed order and throws with the resource name of the
 * first one that is missing, so each public field of a returned binding is non-null.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * Fields are final and set once, so a binding always refers to the views it was created with.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleNo;

  @NonNull
  public final TextView cancleOk;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final LinearLayout umengUpdateFrame;

  private DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleNo,
      @NonNull TextView cancleOk, @NonNull TextView tvDialogTitle, @NonNull TextView tvHead,
      @NonNull LinearLayout umengUpdateFrame) {
    this.rootView = rootView;
    this.cancleNo = cancleNo;
    this.cancleOk = cancleOk;
    this.tvDialogTitle = tvDialogTitle;
    this.tvHead = tvHead;
    this.umengUpdateFrame = umengUpdateFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // cancle_no is looked up first and umeng_update_frame last, so if several views are absent the
    // message names the earliest in this order.
    missingId: {
      id = R.id.cancle_no;
      TextView cancleNo = ViewBindings.findChildViewById(rootView, id);
      if (cancleNo == null) {
        break missingId;
      }

      id = R.id.cancle_ok;
      TextView cancleOk = ViewBindings.findChildViewById(rootView, id);
      if (cancleOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.umeng_update_frame;
      LinearLayout umengUpdateFrame = ViewBindings.findChildViewById(rootView, id);
      if (umengUpdateFrame == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogCommonBinding((RelativeLayout) rootView, cancleNo, cancleOk, tvDialogTitle,
          tvHead, umengUpdateFrame);
    }
    // Reached only after a break; getResourceName throws Resources.NotFoundException if id is not
    // a resource in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
