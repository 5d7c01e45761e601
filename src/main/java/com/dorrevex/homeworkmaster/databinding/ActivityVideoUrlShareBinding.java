/*
 * Turns the activity_video_url_share layout into an object with five typed child views under a
 * LinearLayout root, one of them an EditText. inflate builds the tree and calls bind. bind checks
 * the five ids in a fixed order and throws on the first that is absent, so an instance only exists
 * when every field refers to a view that was found.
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

public final class ActivityVideoUrlShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTest;

  /**
   * Private, so bind is the only way to create an instance. The arguments are stored as given, and
   * bind is the only caller.
   */
  private ActivityVideoUrlShareBinding(@NonNull LinearLayout rootView, @NonNull EditText etUrl,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCopy,
      @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvCopy = tvCopy;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoUrlShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so it returns the layout root for bind. When
    // attachToParent is true the root is added to parent by hand, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_video_url_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoUrlShareBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, so when a break happens it
    // identifies the missing view. For example, if et_url and tv_copy are both absent, et_url is
    // reported because it is checked first.
    int id;
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ActivityVideoUrlShareBinding((LinearLayout) rootView, etUrl, ivBack, rlTitle,
          tvCopy, tvTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing tv_copy, the message becomes "Missing required view with ID: " followed by
    // that view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
