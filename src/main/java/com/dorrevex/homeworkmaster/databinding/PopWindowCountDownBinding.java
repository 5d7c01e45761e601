/*
 * Wraps the pop_window_count_down layout, whose LinearLayout root is exposed twice: through
 * getRoot and as countDownContainer. inflate creates the view tree and passes it to bind. bind
 * requires the count_down_btn button and the sel_time_tv text view below the root, and throws
 * naming the first one absent.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopWindowCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button countDownBtn;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself.
   */
  @NonNull
  public final LinearLayout countDownContainer;

  @NonNull
  public final TextView selTimeTv;

  private PopWindowCountDownBinding(@NonNull LinearLayout rootView, @NonNull Button countDownBtn,
      @NonNull LinearLayout countDownContainer, @NonNull TextView selTimeTv) {
    this.rootView = rootView;
    this.countDownBtn = countDownBtn;
    this.countDownContainer = countDownContainer;
    this.selTimeTv = selTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. When attachToParent is true the
    // root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.pop_window_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_down_btn;
      Button countDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (countDownBtn == null) {
        break missingId;
      }

      // No lookup is done for the container because it is the root itself, so its id can never be
      // the one reported as missing. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout countDownContainer = (LinearLayout) rootView;

      id = R.id.sel_time_tv;
      TextView selTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selTimeTv == null) {
        break missingId;
      }

      return new PopWindowCountDownBinding((LinearLayout) rootView, countDownBtn,
          countDownContainer, selTimeTv);
    }
    // id still holds whichever of count_down_btn or sel_time_tv failed, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
