/*
 * Maps the activity_translate layout onto typed fields: a RelativeLayout root plus eighteen
 * required descendants, namely one EditText, five ImageViews, three LinearLayouts, two
 * RelativeLayouts and seven TextViews. Both inflate overloads inflate the layout and pass the root
 * to bind, and bind can also be used on its own with a root inflated elsewhere. bind fills the
 * fields only when every id resolves; otherwise it throws, naming the first id it could not find.
 * All references are final and are set once in the private constructor.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as EditText rather than TextView, so if et_content belongs to a view of another type,
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQuestionSound;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivResultSound;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvJieguo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTest;

  private ActivityTranslateBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivQuestionSound, @NonNull ImageView ivRecord,
      @NonNull ImageView ivResultSound, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle, @NonNull TextView tvJieguo,
      @NonNull TextView tvLeft, @NonNull TextView tvPhoto, @NonNull TextView tvResult,
      @NonNull TextView tvRight, @NonNull TextView tvSearch, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivQuestionSound = ivQuestionSound;
    this.ivRecord = ivRecord;
    this.ivResultSound = ivResultSound;
    this.ivSwitch = ivSwitch;
    this.llLanguage = llLanguage;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tvJieguo = tvJieguo;
    this.tvLeft = tvLeft;
    this.tvPhoto = tvPhoto;
    this.tvResult = tvResult;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
    this.tvTest = tvTest;
  }

  /**
   * Returns the same RelativeLayout on every call; the binding never replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent and no attachment; layout_ attributes on the root then have
   * no parent to be applied against.
   */
  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root, which bind must
    // receive; passing true would return the parent instead. A given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, and requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked top to bottom and the first null ends the block: with et_content and iv_back
    // present but iv_question_sound absent, id is left at R.id.iv_question_sound and the fifteen
    // later lookups are skipped.
    missingId: {
      id = R.id.et_content;
      // findChildViewById returns null when rootView is not a ViewGroup or when no descendant has
      // the id, so a root that is a plain View fails at this first lookup.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_question_sound;
      ImageView ivQuestionSound = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionSound == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_result_sound;
      ImageView ivResultSound = ViewBindings.findChildViewById(rootView, id);
      if (ivResultSound == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_jieguo;
      TextView tvJieguo = ViewBindings.findChildViewById(rootView, id);
      if (tvJieguo == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a RelativeLayout throws ClassCastException only
      // after all eighteen children were found.
      return new ActivityTranslateBinding((RelativeLayout) rootView, etContent, ivBack,
          ivQuestionSound, ivRecord, ivResultSound, ivSwitch, llLanguage, llLeft, llRight, rlSearch,
          rlTitle, tvJieguo, tvLeft, tvPhoto, tvResult, tvRight, tvSearch, tvTest);
    }
    // Runs only after a break; getResourceName maps the kept id to its full name so the
    // NullPointerException message identifies the layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
