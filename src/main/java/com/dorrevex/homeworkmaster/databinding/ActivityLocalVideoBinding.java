/*
 * Gives typed access to the seven required child views of the activity_local_video layout. Both
 * inflate methods end in bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks each view up below the root and either builds the binding or throws, so an instance
 * never holds a missing view. All fields are final and are assigned once by the private
 * constructor.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityLocalVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView localBackIv;

  @NonNull
  public final FrameLayout localFrameLayout;

  @NonNull
  public final RecyclerView localRecyclerView;

  @NonNull
  public final ImageView localRotateIv;

  @NonNull
  public final TextView localSelTimeTv;

  @NonNull
  public final RelativeLayout localTitle;

  @NonNull
  public final TextView localVideoNextTv;

  private ActivityLocalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView localBackIv, @NonNull FrameLayout localFrameLayout,
      @NonNull RecyclerView localRecyclerView, @NonNull ImageView localRotateIv,
      @NonNull TextView localSelTimeTv, @NonNull RelativeLayout localTitle,
      @NonNull TextView localVideoNextTv) {
    this.rootView = rootView;
    this.localBackIv = localBackIv;
    this.localFrameLayout = localFrameLayout;
    this.localRecyclerView = localRecyclerView;
    this.localRotateIv = localRotateIv;
    this.localSelTimeTv = localSelTimeTv;
    this.localTitle = localTitle;
    this.localVideoNextTv = localVideoNextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, and parent only supplies layout params here; a
    // true attachToParent with a null parent fails at addView below with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_local_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.local_back_iv;
      // The search covers descendants of rootView, not rootView itself, and yields null when none
      // of them has the id.
      ImageView localBackIv = ViewBindings.findChildViewById(rootView, id);
      if (localBackIv == null) {
        break missingId;
      }

      id = R.id.local_frame_layout;
      FrameLayout localFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (localFrameLayout == null) {
        break missingId;
      }

      id = R.id.local_recycler_view;
      RecyclerView localRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localRecyclerView == null) {
        break missingId;
      }

      id = R.id.local_rotate_iv;
      ImageView localRotateIv = ViewBindings.findChildViewById(rootView, id);
      if (localRotateIv == null) {
        break missingId;
      }

      id = R.id.local_sel_time_tv;
      TextView localSelTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (localSelTimeTv == null) {
        break missingId;
      }

      id = R.id.local_title;
      RelativeLayout localTitle = ViewBindings.findChildViewById(rootView, id);
      if (localTitle == null) {
        break missingId;
      }

      id = R.id.local_video_next_tv;
      TextView localVideoNextTv = ViewBindings.findChildViewById(rootView, id);
      if (localVideoNextTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLocalVideoBinding((RelativeLayout) rootView, localBackIv,
          localFrameLayout, localRecyclerView, localRotateIv, localSelTimeTv, localTitle,
          localVideoNextTv);
    }
    // Only the first absent view in lookup order is named: if local_rotate_iv and local_title are
    // both missing, the message names local_rotate_iv because its check breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
