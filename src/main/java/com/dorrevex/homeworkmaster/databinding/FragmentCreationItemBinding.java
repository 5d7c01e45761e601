/*
 * Gives typed access to the fragment_creation_item resource: a FrameLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a TextView. inflate builds the tree and passes it to
 * bind, which confirms all three ids exist before creating the binding. A binding is built only
 * after all three lookups succeed, so its fields are non-null.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorrevex.homeworkmaster.R;

public final class FragmentCreationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCreationItemBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCreation,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvCreation = rvCreation;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root keeps no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching, when asked for, happens in the addView call
    // below, which fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_creation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and the first missing view ends the block with id set to
    // that view's id.
    missingId: {
      // This id is camelCase refreshLayout while the others are snake_case. The R constant follows
      // the XML id exactly, so a rename there changes this reference too.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_creation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentCreationItemBinding((FrameLayout) rootView, refreshLayout, rvCreation,
          tvEmpty);
    }
    // The resource name of the missing id becomes part of the exception message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
