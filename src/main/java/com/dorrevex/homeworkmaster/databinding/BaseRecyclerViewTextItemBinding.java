/*
 * Binds the base_recycler_view_text_item layout, a CardView root holding one TextView. bind finds
 * the TextView, reuses the root as baseRvTextItemCv, and returns the binding. When inflate is
 * given a parent with attachToParent false, the inflater uses the parent to build the root's
 * layout parameters but leaves the root unattached.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class BaseRecyclerViewTextItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView baseRecyclerViewItemTv;

  /**
   * Same object as the root: bind assigns the cast root view here instead of searching by ID.
   */
  @NonNull
  public final CardView baseRvTextItemCv;

  private BaseRecyclerViewTextItemBinding(@NonNull CardView rootView,
      @NonNull TextView baseRecyclerViewItemTv, @NonNull CardView baseRvTextItemCv) {
    this.rootView = rootView;
    this.baseRecyclerViewItemTv = baseRecyclerViewItemTv;
    this.baseRvTextItemCv = baseRvTextItemCv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_recycler_view_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewTextItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the ID is passed in directly and used again
    // in the error message below.
    TextView baseRecyclerViewItemTv = ViewBindings.findChildViewById(rootView, R.id.base_recycler_view_item_tv);
    if (baseRecyclerViewItemTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.base_recycler_view_item_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a CardView fails here with ClassCastException, after the TextView has
    // already been found.
    CardView baseRvTextItemCv = (CardView) rootView;

    return new BaseRecyclerViewTextItemBinding((CardView) rootView, baseRecyclerViewItemTv,
        baseRvTextItemCv);
  }
}
