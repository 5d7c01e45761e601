/*
 * Gives typed access to the three buttons of the activity_mp3_translate_aac layout. Each inflate
 * method inflates the layout and passes its root to bind. bind looks the buttons up by ID in a
 * fixed order and builds the binding only when all three are found; otherwise it throws.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityMp3TranslateAacBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind fills it by casting the view it receives to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button start1Btn;

  @NonNull
  public final Button start2Btn;

  @NonNull
  public final Button start3Btn;

  private ActivityMp3TranslateAacBinding(@NonNull RelativeLayout rootView,
      @NonNull Button start1Btn, @NonNull Button start2Btn, @NonNull Button start3Btn) {
    this.rootView = rootView;
    this.start1Btn = start1Btn;
    this.start2Btn = start2Btn;
    this.start3Btn = start3Btn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMp3TranslateAacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMp3TranslateAacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_mp3_translate_aac, parent, false);
    // Attaching is done by hand after inflation, and a true flag with a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMp3TranslateAacBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.start1_btn;
      Button start1Btn = ViewBindings.findChildViewById(rootView, id);
      if (start1Btn == null) {
        break missingId;
      }

      id = R.id.start2_btn;
      Button start2Btn = ViewBindings.findChildViewById(rootView, id);
      if (start2Btn == null) {
        break missingId;
      }

      id = R.id.start3_btn;
      Button start3Btn = ViewBindings.findChildViewById(rootView, id);
      if (start3Btn == null) {
        break missingId;
      }

      return new ActivityMp3TranslateAacBinding((RelativeLayout) rootView, start1Btn, start2Btn,
          start3Btn);
    }
    // Reached only through a break, so id holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
