/*
 * Wraps the item_paster layout, whose root is itself the image view, so rootView and pasterview
 * refer to the same object. inflate builds the view and passes it to bind, which does no child
 * lookup.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class ItemPasterBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView pasterview;

  private ItemPasterBinding(@NonNull ImageView rootView, @NonNull ImageView pasterview) {
    this.rootView = rootView;
    this.pasterview = pasterview;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException. With false,
    // the view stays detached but takes the parent's layout parameters.
    View root = inflater.inflate(R.layout.item_paster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done here. The root is cast to ImageView, which throws ClassCastException
    // for any other view type.
    ImageView pasterview = (ImageView) rootView;

    return new ItemPasterBinding((ImageView) rootView, pasterview);
  }
}
