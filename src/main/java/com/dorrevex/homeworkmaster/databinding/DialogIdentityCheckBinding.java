/*
 * Binds the dialog_identity_check layout: two edit fields, a close icon and two text views,
 * exposed as typed fields. The path is inflate, then bind, then the private constructor. bind
 * verifies all five children in a fixed order and throws, naming the first missing one, before any
 * instance is built, so callers can use every field without null checks.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * A view binding class for the layout 'dialog_identity_check'.
 */
public final class DialogIdentityCheckBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one, or a
   * ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * et_id and et_name both resolve to EditText, so each layout element must be an EditText or a
   * subclass.
   */
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvWarn;

  /**
   * Reachable only through bind, which supplies five non-null views.
   */
  private DialogIdentityCheckBinding(@NonNull RelativeLayout rootView, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull TextView tvCommit,
      @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.etId = etId;
    this.etName = etName;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdentityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdentityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; attaching happens separately just
    // below, after inflation.
    View root = inflater.inflate(R.layout.dialog_identity_check, parent, false);
    // parent is nullable in general but must be non-null here, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdentityCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // If both et_id and et_name were absent, only et_id would be named, because it is checked
    // first.
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // All five lookups succeeded, so the constructor receives no nulls.
      return new DialogIdentityCheckBinding((RelativeLayout) rootView, etId, etName, ivClose,
          tvCommit, tvWarn);
    }
    // Turns the numeric id into a name such as com.dorrevex.homeworkmaster:id/et_name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
