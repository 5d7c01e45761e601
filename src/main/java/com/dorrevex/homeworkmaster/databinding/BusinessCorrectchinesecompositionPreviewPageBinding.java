/*
 * Binds the preview page layout, a FrameLayout root holding an OverlayView2 and a ScanningView, to
 * typed fields. Inflation and binding share one path: inflate creates the root, then bind looks up
 * both children by id and returns a binding only when both are found.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.OverlayView2;
import com.dorrevex.homeworkmaster.widget.ScanningView;

public final class BusinessCorrectchinesecompositionPreviewPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OverlayView2 viewOverlay;

  @NonNull
  public final ScanningView viewScanning;

  private BusinessCorrectchinesecompositionPreviewPageBinding(@NonNull FrameLayout rootView,
      @NonNull OverlayView2 viewOverlay, @NonNull ScanningView viewScanning) {
    this.rootView = rootView;
    this.viewOverlay = viewOverlay;
    this.viewScanning = viewScanning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectchinesecompositionPreviewPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionPreviewPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets the method return the FrameLayout itself; parent is
    // needed only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.business_correctchinesecomposition_preview_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectchinesecompositionPreviewPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // view_overlay is checked before view_scanning, so if both are absent only view_overlay
      // appears in the exception.
      id = R.id.view_overlay;
      OverlayView2 viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      id = R.id.view_scanning;
      ScanningView viewScanning = ViewBindings.findChildViewById(rootView, id);
      if (viewScanning == null) {
        break missingId;
      }

      // The cast requires a FrameLayout at the top of the layout, else ClassCastException.
      return new BusinessCorrectchinesecompositionPreviewPageBinding((FrameLayout) rootView,
          viewOverlay, viewScanning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
