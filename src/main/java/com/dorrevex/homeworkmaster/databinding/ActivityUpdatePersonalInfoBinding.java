/*
 * Binds the activity_update_personal_info layout to typed references for its LinearLayout root and
 * twelve named children. inflate creates the tree and delegates to bind. bind resolves the
 * children one by one and builds the binding only when all of them exist; otherwise it throws with
 * the name of the first missing id.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityUpdatePersonalInfoBinding implements ViewBinding {
  /**
   * Private, and returned as-is by getRoot; bind's cast makes it a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edNickName;

  @NonNull
  public final FrameLayout frMyIcon;

  @NonNull
  public final LinearLayout linLabel;

  @NonNull
  public final ImageView myIcon;

  @NonNull
  public final RelativeLayout publicTitleBg;

  @NonNull
  public final TextView rightOpt;

  @NonNull
  public final RelativeLayout rlCityArea;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvUpdateAddress;

  /**
   * Reachable only from bind, so every instance has all twelve child references filled.
   */
  private ActivityUpdatePersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edNickName, @NonNull FrameLayout frMyIcon, @NonNull LinearLayout linLabel,
      @NonNull ImageView myIcon, @NonNull RelativeLayout publicTitleBg,
      @NonNull TextView rightOpt, @NonNull RelativeLayout rlCityArea, @NonNull TextView title,
      @NonNull TextView tvBack, @NonNull TextView tvCity, @NonNull TextView tvProvince,
      @NonNull TextView tvUpdateAddress) {
    this.rootView = rootView;
    this.edNickName = edNickName;
    this.frMyIcon = frMyIcon;
    this.linLabel = linLabel;
    this.myIcon = myIcon;
    this.publicTitleBg = publicTitleBg;
    this.rightOpt = rightOpt;
    this.rlCityArea = rlCityArea;
    this.title = title;
    this.tvBack = tvBack;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvUpdateAddress = tvUpdateAddress;
  }

  /**
   * Covariant override: callers get a LinearLayout rather than a plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // once by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null one decides which id the exception reports;
    // reordering the blocks changes which name appears when several views are missing.
    missingId: {
      id = R.id.ed_nick_name;
      EditText edNickName = ViewBindings.findChildViewById(rootView, id);
      if (edNickName == null) {
        break missingId;
      }

      id = R.id.fr_my_icon;
      FrameLayout frMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (frMyIcon == null) {
        break missingId;
      }

      id = R.id.lin_label;
      LinearLayout linLabel = ViewBindings.findChildViewById(rootView, id);
      if (linLabel == null) {
        break missingId;
      }

      id = R.id.my_icon;
      ImageView myIcon = ViewBindings.findChildViewById(rootView, id);
      if (myIcon == null) {
        break missingId;
      }

      id = R.id.public_title_bg;
      RelativeLayout publicTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleBg == null) {
        break missingId;
      }

      id = R.id.right_opt;
      TextView rightOpt = ViewBindings.findChildViewById(rootView, id);
      if (rightOpt == null) {
        break missingId;
      }

      id = R.id.rl_city_area;
      RelativeLayout rlCityArea = ViewBindings.findChildViewById(rootView, id);
      if (rlCityArea == null) {
        break missingId;
      }

      // Looked up by the plain id title like any other child, and checked for null the same way.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      // Assumes the root element is a LinearLayout; another root type fails with
      // ClassCastException here.
      return new ActivityUpdatePersonalInfoBinding((LinearLayout) rootView, edNickName, frMyIcon,
          linLabel, myIcon, publicTitleBg, rightOpt, rlCityArea, title, tvBack, tvCity, tvProvince,
          tvUpdateAddress);
    }
    // Reached only through a break, so id holds the failed lookup's id. For example, a layout
    // without rl_city_area stops after right_opt succeeds and reports rl_city_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
