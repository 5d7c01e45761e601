/*
 * Holds typed references to the views of the activity_welcome layout, so callers need no
 * findViewById calls of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by ID, casts the root to RelativeLayout, and throws a
 * NullPointerException naming the first ID it cannot find. Every field is final and set once in
 * the private constructor, so inflating the layout again means building a new binding.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrevex.homeworkmaster.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvPassAd;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull LinearLayout llPoint, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvPassAd, @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.llPoint = llPoint;
    this.rlRoot = rlRoot;
    this.tvCountdownTime = tvCountdownTime;
    this.tvPassAd = tvPassAd;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards makes the returned View the
    // layout root rather than the parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path while id still holds the
    // ID that was being searched for.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_pass_ad;
      TextView tvPassAd = ViewBindings.findChildViewById(rootView, id);
      if (tvPassAd == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = ViewBindings.findChildViewById(rootView, id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, ivAd, llPoint, rlRoot,
          tvCountdownTime, tvPassAd, vpGuide);
    }
    // For example, if ll_point is absent, id is R.id.ll_point when the break happens, so the
    // message names that resource and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
