/*
 * Binds the dialog_feedback layout, exposing an edit field, a close icon, a RecyclerView and a
 * text view as typed fields. inflate builds the tree and hands its root to bind, which checks all
 * four children before the private constructor runs. As a result, a binding never exists with a
 * missing child.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * A view binding class for the layout 'dialog_feedback'.
 */
public final class DialogFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of any other type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager must be set by the
   * caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvFeedback;

  /**
   * Called only from bind, after the four lookups have all returned non-null views.
   */
  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedback,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPic, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.ivClose = ivClose;
    this.rvPic = rvPic;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent; the
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is not found.
    int id;
    // The checks go et_feedback, iv_close, rv_pic, tv_feedback; the first null among them sets the
    // id that is reported.
    missingId: {
      id = R.id.et_feedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Every argument here has passed its null check.
      return new DialogFeedbackBinding((LinearLayout) rootView, etFeedback, ivClose, rvPic,
          tvFeedback);
    }
    // Produces a message such as "Missing required view with ID:
    // com.dorrevex.homeworkmaster:id/rv_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
