/*
 * Binds the base_activity layout: a FrameLayout root with one required RecyclerView under
 * opengl_recycler_view. inflate builds the tree and calls bind. bind finds that child and returns
 * the binding, or throws a NullPointerException naming the missing ID.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only locates this RecyclerView; the caller must set its adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView openglRecyclerView;

  private BaseActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView openglRecyclerView) {
    this.rootView = rootView;
    this.openglRecyclerView = openglRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the FrameLayout root; addView
    // follows only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.opengl_recycler_view;
      RecyclerView openglRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openglRecyclerView == null) {
        break missingId;
      }

      return new BaseActivityBinding((FrameLayout) rootView, openglRecyclerView);
    }
    // id can only be R.id.opengl_recycler_view here, because that is the single lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
