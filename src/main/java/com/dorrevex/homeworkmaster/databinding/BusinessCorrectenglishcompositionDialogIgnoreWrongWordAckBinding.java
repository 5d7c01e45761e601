/*
 * Wraps the ignore-wrong-word acknowledgement dialog layout, a ShapeLinearLayout root with cancel
 * and confirm ShapeTextViews, in typed fields. inflate produces the root and hands it to bind,
 * which finds both buttons by id and throws if either is absent, so callers can use the fields
 * without null checks.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding implements
    ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  private BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding(
      @NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView btnCancel,
      @NonNull ShapeTextView btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving getRoot() unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView runs only for attachToParent true and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_dialog_ignore_wrong_word_ack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_cancel is resolved first, then btn_confirm; id tracks the current lookup, so a break
      // reports the one not found.
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Requires the layout root to be a ShapeLinearLayout, or the cast throws ClassCastException.
      return new BusinessCorrectenglishcompositionDialogIgnoreWrongWordAckBinding((ShapeLinearLayout) rootView,
          btnCancel, btnConfirm);
    }
    // With only btn_confirm absent, for example, the message ends in id/btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
