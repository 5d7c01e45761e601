/*
 * Binds the wrong-word fix dialog layout: a ShapeLinearLayout root holding three ShapeTextViews, a
 * ShapeImageView, an EditText, two ConstraintLayout Groups and two TextViews. Either inflate
 * overload ends in bind, which resolves all nine children in a fixed order and returns a binding
 * only when each is present; otherwise it throws NullPointerException naming the first absent id.
 * The Group fields let callers change the visibility of several views in one call, since a Group
 * applies its visibility to the views it references.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectenglishcompositionDialogWrongWordFixBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnBackout;

  @NonNull
  public final ShapeImageView btnClose;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView btnIgnore;

  @NonNull
  public final EditText etFixWord;

  /**
   * A ConstraintLayout Group draws nothing of its own; setting its visibility changes that of the
   * views it references.
   */
  @NonNull
  public final Group groupFixed;

  @NonNull
  public final Group groupUnFix;

  @NonNull
  public final TextView tvWrongDescription;

  @NonNull
  public final TextView tvWrongWord;

  private BusinessCorrectenglishcompositionDialogWrongWordFixBinding(
      @NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView btnBackout,
      @NonNull ShapeImageView btnClose, @NonNull ShapeTextView btnConfirm,
      @NonNull ShapeTextView btnIgnore, @NonNull EditText etFixWord, @NonNull Group groupFixed,
      @NonNull Group groupUnFix, @NonNull TextView tvWrongDescription,
      @NonNull TextView tvWrongWord) {
    this.rootView = rootView;
    this.btnBackout = btnBackout;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnIgnore = btnIgnore;
    this.etFixWord = etFixWord;
    this.groupFixed = groupFixed;
    this.groupUnFix = groupUnFix;
    this.tvWrongDescription = tvWrongDescription;
    this.tvWrongWord = tvWrongWord;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving getRoot() detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the ShapeLinearLayout is what gets bound; addView below runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_dialog_wrong_word_fix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionDialogWrongWordFixBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Nine lookups follow in field order with id updated before each, so if btn_backout is found
      // but btn_close is not, the break leaves id at R.id.btn_close and later views are never
      // searched.
      id = R.id.btn_backout;
      ShapeTextView btnBackout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackout == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ShapeImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_ignore;
      ShapeTextView btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.et_fix_word;
      EditText etFixWord = ViewBindings.findChildViewById(rootView, id);
      if (etFixWord == null) {
        break missingId;
      }

      id = R.id.group_fixed;
      // Groups are looked up like any other view, so each must exist under the root with its id
      // for bind to succeed.
      Group groupFixed = ViewBindings.findChildViewById(rootView, id);
      if (groupFixed == null) {
        break missingId;
      }

      id = R.id.group_un_fix;
      Group groupUnFix = ViewBindings.findChildViewById(rootView, id);
      if (groupUnFix == null) {
        break missingId;
      }

      id = R.id.tv_wrong_description;
      TextView tvWrongDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongDescription == null) {
        break missingId;
      }

      id = R.id.tv_wrong_word;
      TextView tvWrongWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongWord == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the cast requires a ShapeLinearLayout root,
      // otherwise ClassCastException.
      return new BusinessCorrectenglishcompositionDialogWrongWordFixBinding((ShapeLinearLayout) rootView,
          btnBackout, btnClose, btnConfirm, btnIgnore, etFixWord, groupFixed, groupUnFix,
          tvWrongDescription, tvWrongWord);
    }
    // getResourceName gives the package:id/name form, e.g. ending in id/et_fix_word when the four
    // views before it resolve and the EditText does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
