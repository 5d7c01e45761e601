/*
 * Wraps the pop_phone_tip layout, whose LinearLayout root doubles as dialogContainer and whose one
 * required child is tv_content. bind resolves that child or throws, so both fields are non-null.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopPhoneTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes through either reference affect the one root view.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView tvContent;

  private PopPhoneTipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogContainer, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPhoneTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPhoneTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_phone_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPhoneTipBinding bind(@NonNull View rootView) {
    // Taken directly from the root by cast rather than by id lookup, since findChildViewById
    // searches only the root's descendants.
    LinearLayout dialogContainer = (LinearLayout) rootView;

    // With a single required child, no labeled block is needed; the id goes straight to both the
    // lookup and the error message.
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopPhoneTipBinding((LinearLayout) rootView, dialogContainer, tvContent);
  }
}
