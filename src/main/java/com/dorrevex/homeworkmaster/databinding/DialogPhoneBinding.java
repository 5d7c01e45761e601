/*
 * Binds the dialog_phone layout: two text views named cancleNo and cancleOk, an icon, a title and
 * a LinearLayout frame, all under a RelativeLayout root. A caller goes through inflate, which
 * builds the tree and passes its root to bind. bind confirms that all five children exist in
 * declaration order and then calls the private constructor. Any absent child stops the process
 * with an exception naming it, so a returned binding has every field set.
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
 * A view binding class for the layout 'dialog_phone'.
 */
public final class DialogPhoneBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancleNo;

  @NonNull
  public final TextView cancleOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Bound as a plain LinearLayout; only its type and its id umeng_update_frame are fixed by this
   * binding.
   */
  @NonNull
  public final LinearLayout umengUpdateFrame;

  /**
   * Private; only bind creates instances, and only after five successful lookups.
   */
  private DialogPhoneBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancleNo,
      @NonNull TextView cancleOk, @NonNull ImageView ivIcon, @NonNull TextView tvDialogTitle,
      @NonNull LinearLayout umengUpdateFrame) {
    this.rootView = rootView;
    this.cancleNo = cancleNo;
    this.cancleOk = cancleOk;
    this.ivIcon = ivIcon;
    this.tvDialogTitle = tvDialogTitle;
    this.umengUpdateFrame = umengUpdateFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root; attaching to the
    // parent is done in the step below.
    View root = inflater.inflate(R.layout.dialog_phone, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // Order matters only for reporting: if cancle_no and iv_icon are both absent, the message
    // names cancle_no, which is checked first.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.umeng_update_frame;
      LinearLayout umengUpdateFrame = ViewBindings.findChildViewById(rootView, id);
      if (umengUpdateFrame == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so every argument is non-null.
      return new DialogPhoneBinding((RelativeLayout) rootView, cancleNo, cancleOk, ivIcon,
          tvDialogTitle, umengUpdateFrame);
    }
    // Gives a readable id such as com.dorrevex.homeworkmaster:id/cancle_ok in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
