/*
 * Wraps the pop_filter_camera layout, a RelativeLayout root with nineteen required children:
 * fifteen TextViews, an ImageView, two LinearLayouts and a HorizontalScrollView. Control runs
 * inflate, then bind, then the private constructor. bind resolves each child by id in a fixed
 * order and stops at the first absent one, so a returned binding always has all nineteen fields
 * set. Callers reach the views through the public final fields and the root through getRoot, and
 * nothing is cached or shared between instances.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopFilterCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView beautyTv;

  @NonNull
  public final TextView delta;

  @NonNull
  public final TextView electric;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final TextView fiveTv;

  @NonNull
  public final TextView fourTv;

  @NonNull
  public final TextView mkingTv;

  @NonNull
  public final ImageView noneIv;

  @NonNull
  public final TextView oneTv;

  @NonNull
  public final TextView origin;

  /**
   * popBeautyLl and popFilterLl are both LinearLayouts, and bind checks only presence and type. It
   * cannot tell them apart beyond their ids.
   */
  @NonNull
  public final LinearLayout popBeautyLl;

  @NonNull
  public final LinearLayout popFilterLl;

  @NonNull
  public final HorizontalScrollView popFilterSv;

  @NonNull
  public final TextView popFilterTv;

  @NonNull
  public final TextView slowlived;

  @NonNull
  public final TextView threeTv;

  @NonNull
  public final TextView tokyo;

  @NonNull
  public final TextView twoTv;

  @NonNull
  public final TextView warm;

  /**
   * The constructor is private, so the only path to an instance is bind, which has already
   * rejected any missing child.
   */
  private PopFilterCameraBinding(@NonNull RelativeLayout rootView, @NonNull TextView beautyTv,
      @NonNull TextView delta, @NonNull TextView electric, @NonNull TextView filterTv,
      @NonNull TextView fiveTv, @NonNull TextView fourTv, @NonNull TextView mkingTv,
      @NonNull ImageView noneIv, @NonNull TextView oneTv, @NonNull TextView origin,
      @NonNull LinearLayout popBeautyLl, @NonNull LinearLayout popFilterLl,
      @NonNull HorizontalScrollView popFilterSv, @NonNull TextView popFilterTv,
      @NonNull TextView slowlived, @NonNull TextView threeTv, @NonNull TextView tokyo,
      @NonNull TextView twoTv, @NonNull TextView warm) {
    this.rootView = rootView;
    this.beautyTv = beautyTv;
    this.delta = delta;
    this.electric = electric;
    this.filterTv = filterTv;
    this.fiveTv = fiveTv;
    this.fourTv = fourTv;
    this.mkingTv = mkingTv;
    this.noneIv = noneIv;
    this.oneTv = oneTv;
    this.origin = origin;
    this.popBeautyLl = popBeautyLl;
    this.popFilterLl = popFilterLl;
    this.popFilterSv = popFilterSv;
    this.popFilterTv = popFilterTv;
    this.slowlived = slowlived;
    this.threeTv = threeTv;
    this.tokyo = tokyo;
    this.twoTv = twoTv;
    this.warm = warm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same RelativeLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static PopFilterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the view comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than
    // parent, and parent still provides layout params. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_filter_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterCameraBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches each child subtree of rootView but not rootView
    // itself, so each id may sit at any depth below the root. id is reassigned before every lookup
    // so that a break leaves it naming the missing child.
    missingId: {
      id = R.id.beauty_tv;
      TextView beautyTv = ViewBindings.findChildViewById(rootView, id);
      if (beautyTv == null) {
        break missingId;
      }

      id = R.id.delta;
      TextView delta = ViewBindings.findChildViewById(rootView, id);
      if (delta == null) {
        break missingId;
      }

      id = R.id.electric;
      TextView electric = ViewBindings.findChildViewById(rootView, id);
      if (electric == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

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

      id = R.id.mking_tv;
      TextView mkingTv = ViewBindings.findChildViewById(rootView, id);
      if (mkingTv == null) {
        break missingId;
      }

      // noneIv is the only ImageView among these lookups, so a non-ImageView carrying none_iv
      // fails the cast here.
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

      id = R.id.origin;
      TextView origin = ViewBindings.findChildViewById(rootView, id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.pop_beauty_ll;
      LinearLayout popBeautyLl = ViewBindings.findChildViewById(rootView, id);
      if (popBeautyLl == null) {
        break missingId;
      }

      id = R.id.pop_filter_ll;
      LinearLayout popFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (popFilterLl == null) {
        break missingId;
      }

      // Typed HorizontalScrollView, so a plain ScrollView with this id would not satisfy the cast.
      id = R.id.pop_filter_sv;
      HorizontalScrollView popFilterSv = ViewBindings.findChildViewById(rootView, id);
      if (popFilterSv == null) {
        break missingId;
      }

      id = R.id.pop_filter_tv;
      TextView popFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (popFilterTv == null) {
        break missingId;
      }

      id = R.id.slowlived;
      TextView slowlived = ViewBindings.findChildViewById(rootView, id);
      if (slowlived == null) {
        break missingId;
      }

      id = R.id.three_tv;
      TextView threeTv = ViewBindings.findChildViewById(rootView, id);
      if (threeTv == null) {
        break missingId;
      }

      id = R.id.tokyo;
      TextView tokyo = ViewBindings.findChildViewById(rootView, id);
      if (tokyo == null) {
        break missingId;
      }

      id = R.id.two_tv;
      TextView twoTv = ViewBindings.findChildViewById(rootView, id);
      if (twoTv == null) {
        break missingId;
      }

      id = R.id.warm;
      TextView warm = ViewBindings.findChildViewById(rootView, id);
      if (warm == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Since most arguments are
      // TextViews, a swap would still compile and bind the wrong view to a field.
      return new PopFilterCameraBinding((RelativeLayout) rootView, beautyTv, delta, electric,
          filterTv, fiveTv, fourTv, mkingTv, noneIv, oneTv, origin, popBeautyLl, popFilterLl,
          popFilterSv, popFilterTv, slowlived, threeTv, tokyo, twoTv, warm);
    }
    // Reached only through a break. For example, if warm is the sole missing id, eighteen lookups
    // succeed and the message ends in id/warm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
