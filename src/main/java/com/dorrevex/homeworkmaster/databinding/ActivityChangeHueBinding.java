/*
 * Binds the activity_change_hue layout, whose RelativeLayout root holds an image, a SeekBar and a
 * text view, to three typed final fields. inflate creates the hierarchy and delegates to bind,
 * which finds each child by ID and throws if one is missing, so a returned binding always holds
 * all three views.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityChangeHueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changeHueIv;

  @NonNull
  public final SeekBar changeHueSb;

  @NonNull
  public final TextView changeHueTv;

  private ActivityChangeHueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView changeHueIv, @NonNull SeekBar changeHueSb,
      @NonNull TextView changeHueTv) {
    this.rootView = rootView;
    this.changeHueIv = changeHueIv;
    this.changeHueSb = changeHueSb;
    this.changeHueTv = changeHueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeHueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeHueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, comes back for bind. parent
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_hue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeHueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, SeekBar, text; when a break exits this block, id holds the
    // ID of whichever view was found missing first.
    missingId: {
      id = R.id.change_hue_iv;
      ImageView changeHueIv = ViewBindings.findChildViewById(rootView, id);
      if (changeHueIv == null) {
        break missingId;
      }

      id = R.id.change_hue_sb;
      SeekBar changeHueSb = ViewBindings.findChildViewById(rootView, id);
      if (changeHueSb == null) {
        break missingId;
      }

      id = R.id.change_hue_tv;
      TextView changeHueTv = ViewBindings.findChildViewById(rootView, id);
      if (changeHueTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityChangeHueBinding((RelativeLayout) rootView, changeHueIv, changeHueSb,
          changeHueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
