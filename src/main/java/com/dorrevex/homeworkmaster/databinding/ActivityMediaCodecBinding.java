/*
 * Binds the activity_media_codec layout, whose FrameLayout root holds one required RecyclerView.
 * inflate inflates without attaching, attaches by hand when asked, then calls bind, which returns
 * the binding or throws if media_rv is absent.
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

public final class ActivityMediaCodecBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mediaRv;

  private ActivityMediaCodecBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mediaRv) {
    this.rootView = rootView;
    this.mediaRv = mediaRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaCodecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's root;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_media_codec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaCodecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.media_rv;
      // Only descendants of rootView are searched, so the root's own id never matches here.
      RecyclerView mediaRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaRv == null) {
        break missingId;
      }

      return new ActivityMediaCodecBinding((FrameLayout) rootView, mediaRv);
    }
    // id still holds media_rv here, the only lookup, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
