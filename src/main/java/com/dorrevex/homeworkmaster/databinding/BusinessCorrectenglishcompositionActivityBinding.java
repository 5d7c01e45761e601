/*
 * Binds a layout whose root is itself a FragmentContainerView, exposed both through getRoot() and
 * as fragmentContainer. bind does no child lookup: it checks for a null root and casts it, so both
 * fields refer to the same view object.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

public final class BusinessCorrectenglishcompositionActivityBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private BusinessCorrectenglishcompositionActivityBinding(
      @NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FragmentContainerView is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionActivityBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the container, so it is cast rather than searched for; a root of another
    // type throws ClassCastException.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new BusinessCorrectenglishcompositionActivityBinding((FragmentContainerView) rootView,
        fragmentContainer);
  }
}
