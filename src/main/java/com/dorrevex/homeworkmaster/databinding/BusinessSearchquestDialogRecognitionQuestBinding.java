/*
 * Ties the close button, question image and WebView of a layout rooted at a ShapeLinearLayout to
 * final fields. inflate creates the tree, optionally adds it to a parent, and delegates to bind.
 * bind checks the three children in a fixed order and either builds the holder or throws an
 * exception naming the first missing id. The instance only stores references and does no setup or
 * teardown of the views.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.dorrevex.homeworkmaster.R;

public final class BusinessSearchquestDialogRecognitionQuestBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final WebView webView;

  private BusinessSearchquestDialogRecognitionQuestBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView ivQuest, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivQuest = ivQuest;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessSearchquestDialogRecognitionQuestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessSearchquestDialogRecognitionQuestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as false here means the root is added to the parent by the addView
    // below.
    View root = inflater.inflate(R.layout.business_searchquest_dialog_recognition_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessSearchquestDialogRecognitionQuestBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups go btn_close, iv_quest, web_view. A layout that has the image but lacks both the
    // button and the WebView fails on btn_close, and that name is what appears in the message.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_quest;
      ImageView ivQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivQuest == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. The root must be a ShapeLinearLayout.
      return new BusinessSearchquestDialogRecognitionQuestBinding((ShapeLinearLayout) rootView,
          btnClose, ivQuest, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
