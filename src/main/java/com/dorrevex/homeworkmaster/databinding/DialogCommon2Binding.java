/*
 * Binds the dialog_common2 layout, a RelativeLayout root with two ShapeTextView buttons, a
 * LinearLayout button row, title and description TextViews and a ShapeLinearLayout, to typed
 * fields. inflate builds the tree and passes it to bind. bind checks the six children one after
 * another and throws at the first missing one, so every field of a returned binding refers to a
 * real view. The class keeps references only and adds no behaviour.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class DialogCommon2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnOk;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeLinearLayout umengUpdateFrame;

  /**
   * Private, so a binding can only come from bind, after all six references have passed their null
   * checks.
   */
  private DialogCommon2Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnOk,
      @NonNull LinearLayout layoutButtons, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull ShapeLinearLayout umengUpdateFrame) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.layoutButtons = layoutButtons;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.umengUpdateFrame = umengUpdateFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.dialog_common2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, btn_ok, layout_buttons, tv_desc, tv_title, umeng_update_frame. If
    // tv_desc and tv_title are both absent, the first three succeed and the error names tv_desc,
    // because the search stops at the first null.
    missingId: {
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.umeng_update_frame;
      ShapeLinearLayout umengUpdateFrame = ViewBindings.findChildViewById(rootView, id);
      if (umengUpdateFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout.
      return new DialogCommon2Binding((RelativeLayout) rootView, btnCancel, btnOk, layoutButtons,
          tvDesc, tvTitle, umengUpdateFrame);
    }
    // id is the one whose lookup failed; it becomes a full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
