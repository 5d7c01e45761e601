/*
 * Binds the views of the camera_adorn_multiple_quests layout to typed fields, so callers can reach
 * its radio group, two radio buttons, two ConstraintLayout sections and a ShapeView without
 * repeated lookups. Callers either inflate, which builds the view tree and passes it to bind, or
 * call bind on a tree they already have. bind looks up each child in a fixed order and gives up at
 * the first one that is absent. Every field is final and set once in the private constructor, so
 * an instance exists only when all six child views were found.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeRadioButton;
import com.hjq.shape.view.ShapeView;
import com.dorrevex.homeworkmaster.R;

public final class CameraAdornMultipleQuestsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRadioGroup groupSearchQuestType;

  @NonNull
  public final ConstraintLayout layoutMultipleAdorn;

  @NonNull
  public final ConstraintLayout layoutSingleAdorn;

  @NonNull
  public final ShapeRadioButton rbtnMultiple;

  @NonNull
  public final ShapeRadioButton rbtnSingle;

  @NonNull
  public final ShapeView viewCropSpace;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private CameraAdornMultipleQuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRadioGroup groupSearchQuestType,
      @NonNull ConstraintLayout layoutMultipleAdorn, @NonNull ConstraintLayout layoutSingleAdorn,
      @NonNull ShapeRadioButton rbtnMultiple, @NonNull ShapeRadioButton rbtnSingle,
      @NonNull ShapeView viewCropSpace) {
    this.rootView = rootView;
    this.groupSearchQuestType = groupSearchQuestType;
    this.layoutMultipleAdorn = layoutMultipleAdorn;
    this.layoutSingleAdorn = layoutSingleAdorn;
    this.rbtnMultiple = rbtnMultiple;
    this.rbtnSingle = rbtnSingle;
    this.viewCropSpace = viewCropSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAdornMultipleQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAdornMultipleQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always done by hand below, and with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.camera_adorn_multiple_quests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAdornMultipleQuestsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if only layout_single_adorn is absent, the first two lookups succeed, the third
    // breaks, and the exception names layout_single_adorn.
    missingId: {
      id = R.id.group_search_quest_type;
      ShapeRadioGroup groupSearchQuestType = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchQuestType == null) {
        break missingId;
      }

      id = R.id.layout_multiple_adorn;
      ConstraintLayout layoutMultipleAdorn = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleAdorn == null) {
        break missingId;
      }

      id = R.id.layout_single_adorn;
      ConstraintLayout layoutSingleAdorn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleAdorn == null) {
        break missingId;
      }

      id = R.id.rbtn_multiple;
      ShapeRadioButton rbtnMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbtnMultiple == null) {
        break missingId;
      }

      id = R.id.rbtn_single;
      ShapeRadioButton rbtnSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbtnSingle == null) {
        break missingId;
      }

      id = R.id.view_crop_space;
      ShapeView viewCropSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewCropSpace == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new CameraAdornMultipleQuestsBinding((ConstraintLayout) rootView, groupSearchQuestType,
          layoutMultipleAdorn, layoutSingleAdorn, rbtnMultiple, rbtnSingle, viewCropSpace);
    }
    // Turns the numeric id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
