/*
 * Binds the business_correctenglishcomposition_loading_fragment layout to typed fields. inflate
 * builds the view tree and passes its root to bind, which finds the ImageView and ScanningView
 * children by id and wraps them with the root. An instance keeps no state beyond these final
 * references.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.ScanningView;

public final class BusinessCorrectenglishcompositionLoadingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQuest;

  @NonNull
  public final ScanningView viewScanning;

  private BusinessCorrectenglishcompositionLoadingFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivQuest,
      @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.ivQuest = ivQuest;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionLoadingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionLoadingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated view when it attaches itself, and bind needs this layout's own root.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_loading_fragment, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionLoadingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_quest;
      ImageView ivQuest = ViewBindings.findChildViewById(rootView, id);
      if (ivQuest == null) {
        break missingId;
      }

      id = R.id.view_scanning;
      ScanningView viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding a view of any other
      // type throws ClassCastException here.
      return new BusinessCorrectenglishcompositionLoadingFragmentBinding((ConstraintLayout) rootView,
          ivQuest, viewScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if view_scanning is absent, id still holds R.id.view_scanning, so the message ends
    // with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
