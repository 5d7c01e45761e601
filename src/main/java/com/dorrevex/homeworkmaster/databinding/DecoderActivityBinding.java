/*
 * Binds the decoder_activity layout, a RelativeLayout root holding a SurfaceView and a Button, to
 * typed fields. inflate builds the tree and passes it to bind, which finds both children in order
 * and throws an exception naming the first one that is missing. The resulting object only holds
 * references to the views and does no work with them itself.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class DecoderActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView decoderActivity;

  @NonNull
  public final Button decoderBtn;

  private DecoderActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView decoderActivity, @NonNull Button decoderBtn) {
    this.rootView = rootView;
    this.decoderActivity = decoderActivity;
    this.decoderBtn = decoderBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecoderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecoderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; a true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.decoder_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecoderActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error message: decoder_activity is checked before decoder_btn, so
    // if both are absent the message names decoder_activity.
    missingId: {
      id = R.id.decoder_activity;
      SurfaceView decoderActivity = ViewBindings.findChildViewById(rootView, id);
      if (decoderActivity == null) {
        break missingId;
      }

      id = R.id.decoder_btn;
      Button decoderBtn = ViewBindings.findChildViewById(rootView, id);
      if (decoderBtn == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DecoderActivityBinding((RelativeLayout) rootView, decoderActivity, decoderBtn);
    }
    // Only reached by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
