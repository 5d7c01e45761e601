/*
 * Gives typed access to the business_correctenglishcomposition_result_fragment layout, whose
 * ShapeLinearLayout root holds sixteen required children: buttons, images, shape layouts, text
 * views, a ColorTrackTextView and a ScanningView. Both inflate overloads build the tree and
 * delegate to bind, the only path to the private constructor. bind resolves each child by id in a
 * fixed order and throws as soon as one is absent, so a returned instance has every field set. The
 * fields are final, so one instance stays tied to the view tree it was bound to.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.ColorTrackTextView;
import com.dorrevex.homeworkmaster.widget.ScanningView;

/**
 * Fields are public and final so callers read views directly; each is assigned once, in the
 * constructor, and never changes.
 */
public final class BusinessCorrectenglishcompositionResultFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it as a ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCopy;

  @NonNull
  public final ShapeTextView btnEdit;

  @NonNull
  public final ShapeTextView btnTranslate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComposition;

  @NonNull
  public final ShapeConstraintLayout layoutCorrectInfo;

  @NonNull
  public final ShapeConstraintLayout layoutMockLoading;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvComposition;

  @NonNull
  public final ColorTrackTextView tvMockComposition;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final TextView tvWordInfo;

  @NonNull
  public final TextView tvWordInfo2;

  @NonNull
  public final ScanningView viewScan;

  /**
   * Parameter order must match the argument list in bind's return statement; six parameters are
   * plain TextView, so swapping two would still compile and bind the wrong views.
   */
  private BusinessCorrectenglishcompositionResultFragmentBinding(
      @NonNull ShapeLinearLayout rootView, @NonNull ShapeTextView btnCopy,
      @NonNull ShapeTextView btnEdit, @NonNull ShapeTextView btnTranslate, @NonNull ImageView ivBack,
      @NonNull ImageView ivComposition, @NonNull ShapeConstraintLayout layoutCorrectInfo,
      @NonNull ShapeConstraintLayout layoutMockLoading, @NonNull LinearLayout layoutTranslate,
      @NonNull TextView tvComment, @NonNull TextView tvComposition,
      @NonNull ColorTrackTextView tvMockComposition, @NonNull TextView tvScore,
      @NonNull TextView tvTranslation, @NonNull TextView tvWordInfo, @NonNull TextView tvWordInfo2,
      @NonNull ScanningView viewScan) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnTranslate = btnTranslate;
    this.ivBack = ivBack;
    this.ivComposition = ivComposition;
    this.layoutCorrectInfo = layoutCorrectInfo;
    this.layoutMockLoading = layoutMockLoading;
    this.layoutTranslate = layoutTranslate;
    this.tvComment = tvComment;
    this.tvComposition = tvComposition;
    this.tvMockComposition = tvMockComposition;
    this.tvScore = tvScore;
    this.tvTranslation = tvTranslation;
    this.tvWordInfo = tvWordInfo;
    this.tvWordInfo2 = tvWordInfo2;
    this.viewScan = viewScan;
  }

  /**
   * Narrows ViewBinding's View return type to ShapeLinearLayout, so callers can use the root
   * without casting.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCorrectenglishcompositionResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionResultFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned value as the layout root; passing
    // true would hand back the parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.business_correctenglishcomposition_result_fragment, parent, false);
    // If true, parent must not be null, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCorrectenglishcompositionResultFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Children are looked up in this order, so when several are absent only the earliest is
      // reported; missing both btn_copy and tv_score yields a message naming btn_copy.
      id = R.id.btn_copy;
      ShapeTextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ShapeTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      ShapeTextView btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      // R.id values are app-wide and iv_back also appears in other bindings, but the lookup is
      // confined to rootView's children, so each binding finds its own view.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_composition;
      ImageView ivComposition = ViewBindings.findChildViewById(rootView, id);
      if (ivComposition == null) {
        break missingId;
      }

      id = R.id.layout_correct_info;
      ShapeConstraintLayout layoutCorrectInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectInfo == null) {
        break missingId;
      }

      id = R.id.layout_mock_loading;
      ShapeConstraintLayout layoutMockLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutMockLoading == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_composition;
      TextView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tv_mock_composition;
      ColorTrackTextView tvMockComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvMockComposition == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.tv_word_info;
      TextView tvWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInfo == null) {
        break missingId;
      }

      id = R.id.tv_word_info2;
      TextView tvWordInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWordInfo2 == null) {
        break missingId;
      }

      id = R.id.view_scan;
      ScanningView viewScan = ViewBindings.findChildViewById(rootView, id);
      if (viewScan == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast expects the root to be a
      // ShapeLinearLayout and throws ClassCastException for any other view.
      return new BusinessCorrectenglishcompositionResultFragmentBinding((ShapeLinearLayout) rootView,
          btnCopy, btnEdit, btnTranslate, ivBack, ivComposition, layoutCorrectInfo,
          layoutMockLoading, layoutTranslate, tvComment, tvComposition, tvMockComposition, tvScore,
          tvTranslation, tvWordInfo, tvWordInfo2, viewScan);
    }
    // Converts the numeric id into its resource name so the error names the view, for example one
    // ending in id/tv_word_info2 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps bind's @NonNull result
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
