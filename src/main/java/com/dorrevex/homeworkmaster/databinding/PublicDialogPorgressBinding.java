/*
 * Holds the views of the public_dialog_porgress layout: a FrameLayout root and the required
 * txt_load text view. inflate creates the tree and forwards its root to bind. bind finds txt_load
 * below the root and builds the holder, or throws a NullPointerException carrying the resource
 * name of txt_load.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PublicDialogPorgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required text view found by the id txt_load. It is non-null whenever construction succeeds.
   */
  @NonNull
  public final TextView txtLoad;

  private PublicDialogPorgressBinding(@NonNull FrameLayout rootView, @NonNull TextView txtLoad) {
    this.rootView = rootView;
    this.txtLoad = txtLoad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicDialogPorgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicDialogPorgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. Attaching happens afterwards
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_dialog_porgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicDialogPorgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_load;
      TextView txtLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtLoad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new PublicDialogPorgressBinding((FrameLayout) rootView, txtLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
