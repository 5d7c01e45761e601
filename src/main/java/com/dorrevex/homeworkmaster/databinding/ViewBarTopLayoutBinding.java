/*
 * Binds the view_bar_top_layout layout: a RelativeLayout root that also serves as
 * viewBarTopLayout, plus three required children, left_back_image, top_right_image and top_title.
 * inflate builds the tree and hands the root to bind. bind looks the children up in that order and
 * either returns the holder or throws naming the first absent id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ViewBarTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftBackImage;

  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final TextView topTitle;

  /**
   * Same object as rootView, assigned from the root without a lookup.
   */
  @NonNull
  public final RelativeLayout viewBarTopLayout;

  private ViewBarTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leftBackImage, @NonNull ImageView topRightImage,
      @NonNull TextView topTitle, @NonNull RelativeLayout viewBarTopLayout) {
    this.rootView = rootView;
    this.leftBackImage = leftBackImage;
    this.topRightImage = topRightImage;
    this.topTitle = topTitle;
    this.viewBarTopLayout = viewBarTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the result is the layout root. Attaching by hand
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_bar_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_back_image;
      ImageView leftBackImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.top_right_image;
      ImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      // top_title is looked up last, so it is reported only when both images were found.
      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for. No id is set for it, so it can never appear in
      // the missing-view message, and a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout viewBarTopLayout = (RelativeLayout) rootView;

      return new ViewBarTopLayoutBinding((RelativeLayout) rootView, leftBackImage, topRightImage,
          topTitle, viewBarTopLayout);
    }
    // id names the image or title view whose lookup returned null, resolved to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
