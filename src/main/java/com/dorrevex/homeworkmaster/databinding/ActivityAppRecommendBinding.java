/*
 * Binds the four required views of the activity_app_recommend layout, rooted in a
 * NestedScrollView, to typed fields. inflate builds the tree and always routes it through bind,
 * which looks up each view by id and builds the binding only when all four are found. Otherwise it
 * throws a NullPointerException naming the first id that was absent.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.youth.banner.Banner;

/**
 * Created only through bind, so all four fields are non-null.
 */
public final class ActivityAppRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvAppH;

  @NonNull
  public final RecyclerView rvAppV;

  private ActivityAppRecommendBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAppH, @NonNull RecyclerView rvAppV) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivBack = ivBack;
    this.rvAppH = rvAppH;
    this.rvAppV = rvAppV;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind expects; the parent, if any,
    // only shapes the layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRecommendBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // As an example, if banner and iv_back are found but rv_app_h is not, id is R.id.rv_app_h at
    // the break, and rv_app_v is never looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_app_h;
      RecyclerView rvAppH = ViewBindings.findChildViewById(rootView, id);
      if (rvAppH == null) {
        break missingId;
      }

      id = R.id.rv_app_v;
      RecyclerView rvAppV = ViewBindings.findChildViewById(rootView, id);
      if (rvAppV == null) {
        break missingId;
      }

      // The root is cast only once every child is found; a root of another type throws
      // ClassCastException here.
      return new ActivityAppRecommendBinding((NestedScrollView) rootView, banner, ivBack, rvAppH,
          rvAppV);
    }
    // The numeric id is turned into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
