/*
 * Binds the business_correctquest_activity layout, a LinearLayout root with a ShapeTextView, a
 * FragmentContainerView and an ImageView. inflate produces the tree and passes its root to bind,
 * which resolves the three children by id and constructs the instance only when all are present.
 * Callers reach these views through the public final fields, and getRoot returns the LinearLayout.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectquestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnSwitchPage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so bind is the only way an instance is made, and every argument has been checked
   * non-null before it gets here.
   */
  private BusinessCorrectquestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnSwitchPage, @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.btnSwitchPage = btnSwitchPage;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectquestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectquestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because LayoutInflater would then return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.business_correctquest_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectquestActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups go btn_switch_page, fragment_container, iv_back; if more than one is absent, the
      // earliest in this order is the one reported.
      id = R.id.btn_switch_page;
      ShapeTextView btnSwitchPage = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchPage == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new BusinessCorrectquestActivityBinding((LinearLayout) rootView, btnSwitchPage,
          fragmentContainer, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
