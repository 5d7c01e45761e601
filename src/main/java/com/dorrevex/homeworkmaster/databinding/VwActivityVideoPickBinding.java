/*
 * Binds vw_activity_video_pick: a RelativeLayout root holding a ProgressBar, pb_video_pick, a
 * RecyclerView, rv_video_pick, and an included top bar, tb_pick. inflate builds the tree and hands
 * the root to bind. bind finds the three children in that order and wraps the top bar in its own
 * VwLayoutTopBarBinding. It then returns the combined holder, or throws naming the first absent
 * id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class VwActivityVideoPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbVideoPick;

  @NonNull
  public final RecyclerView rvVideoPick;

  /**
   * Nested binding for the included bar rather than a raw view; the bar's child views are reached
   * through it.
   */
  @NonNull
  public final VwLayoutTopBarBinding tbPick;

  private VwActivityVideoPickBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbVideoPick, @NonNull RecyclerView rvVideoPick,
      @NonNull VwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.pbVideoPick = pbVideoPick;
    this.rvVideoPick = rvVideoPick;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. A true attachToParent then calls addView on
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.vw_activity_video_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwActivityVideoPickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_video_pick;
      ProgressBar pbVideoPick = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoPick == null) {
        break missingId;
      }

      id = R.id.rv_video_pick;
      RecyclerView rvVideoPick = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoPick == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      // Found as a plain View, then handed to the nested binding's bind.
      View tbPick = ViewBindings.findChildViewById(rootView, id);
      if (tbPick == null) {
        break missingId;
      }
      // Called only after tb_pick was found, so it never receives null. Any failure inside it
      // leaves this method through this call, not through the missing-id message below.
      VwLayoutTopBarBinding binding_tbPick = VwLayoutTopBarBinding.bind(tbPick);

      return new VwActivityVideoPickBinding((RelativeLayout) rootView, pbVideoPick, rvVideoPick,
          binding_tbPick);
    }
    // id names whichever of pb_video_pick, rv_video_pick or tb_pick was absent, resolved to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
