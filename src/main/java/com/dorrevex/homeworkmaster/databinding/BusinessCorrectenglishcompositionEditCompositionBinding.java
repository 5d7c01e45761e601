/*
 * Gives typed access to the composition edit screen layout: a LinearLayout root holding a
 * ShapeTextView, an EditText, an ImageView and a TextView. Both inflate overloads pass the new
 * root to bind, which resolves the four children in order and throws, naming the first absent id,
 * instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectenglishcompositionEditCompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnRecorrect;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLetterCount;

  private BusinessCorrectenglishcompositionEditCompositionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnRecorrect, @NonNull EditText etContent, @NonNull ImageView ivBack,
      @NonNull TextView tvLetterCount) {
    this.rootView = rootView;
    this.btnRecorrect = btnRecorrect;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.tvLetterCount = tvLetterCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionEditCompositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionEditCompositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned binding wraps the inflated LinearLayout, not parent;
    // when attachToParent is true, addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_edit_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionEditCompositionBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order is btn_recorrect, et_content, iv_back, tv_letter_count; e.g. if the first two
      // resolve and iv_back does not, id holds R.id.iv_back at the break and tv_letter_count is
      // never searched.
      id = R.id.btn_recorrect;
      ShapeTextView btnRecorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorrect == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_letter_count;
      TextView tvLetterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a LinearLayout root, else
      // ClassCastException.
      return new BusinessCorrectenglishcompositionEditCompositionBinding((LinearLayout) rootView,
          btnRecorrect, etContent, ivBack, tvLetterCount);
    }
    // Converts the failing id into package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
