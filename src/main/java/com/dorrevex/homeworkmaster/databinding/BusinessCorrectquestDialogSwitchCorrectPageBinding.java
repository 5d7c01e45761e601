/*
 * Binds the business_correctquest_dialog_switch_correct_page layout, a ConstraintLayout root with
 * an ImageView and a RecyclerView, to typed fields. bind finds btn_close and then recycler by id
 * and builds the instance only when both exist; the inflate overloads create the tree and delegate
 * to bind.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectquestDialogSwitchCorrectPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recycler;

  private BusinessCorrectquestDialogSwitchCorrectPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attachToParent is false and the returned root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.business_correctquest_dialog_switch_correct_page, parent, false);
    // parent must be non-null when attaching, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestDialogSwitchCorrectPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of any other type throws ClassCastException.
      return new BusinessCorrectquestDialogSwitchCorrectPageBinding((ConstraintLayout) rootView,
          btnClose, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of id, for example the one for R.id.recycler when only
    // that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
