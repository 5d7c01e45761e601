/*
 * Binds the views of the pop_window_beauty_level layout to typed fields. inflate builds the layout
 * from resources and hands its root to bind. bind looks up seven required children by id and casts
 * the root, then returns a holder whose fields never change, or throws when any child is absent.
 * Callers read the public final fields directly and use getRoot to get the FrameLayout to display.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopWindowBeautyLevelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final ImageView noneIv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final LinearLayout popBeautyLl;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView twoTv;

  private PopWindowBeautyLevelBinding(@NonNull FrameLayout rootView, @NonNull TextView fiveTv,
      @NonNull TextView fourTv, @NonNull ImageView noneIv, @NonNull TextView oneTv,
      @NonNull LinearLayout popBeautyLl, @NonNull TextView threeTv, @NonNull TextView twoTv) {
    this.rootView = rootView;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.noneIv = noneIv;
    this.oneTv = oneTv;
    this.popBeautyLl = popBeautyLl;
    this.threeTv = threeTv;
    this.twoTv = twoTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBeautyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBeautyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. Attaching is then done by hand, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_window_beauty_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBeautyLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first absent view in search order. For example, if none_iv and two_tv are both absent,
    // only none_iv is reported.
    missingId: {
      id = R.id.five_tv;
      TextView fiveTv = ViewBindings.findChildViewById(rootView, id);
      if (fiveTv == null) {
        break missingId;
      }

      id = R.id.four_tv;
      TextView fourTv = ViewBindings.findChildViewById(rootView, id);
      if (fourTv == null) {
        break missingId;
      }

      id = R.id.none_iv;
      ImageView noneIv = ViewBindings.findChildViewById(rootView, id);
      if (noneIv == null) {
        break missingId;
      }

      id = R.id.one_tv;
      TextView oneTv = ViewBindings.findChildViewById(rootView, id);
      if (oneTv == null) {
        break missingId;
      }

      id = R.id.pop_beauty_ll;
      LinearLayout popBeautyLl = ViewBindings.findChildViewById(rootView, id);
      if (popBeautyLl == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      return new PopWindowBeautyLevelBinding((FrameLayout) rootView, fiveTv, fourTv, noneIv, oneTv,
          popBeautyLl, threeTv, twoTv);
    }
    // getResourceName turns the integer id back into its full resource name for the message. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
