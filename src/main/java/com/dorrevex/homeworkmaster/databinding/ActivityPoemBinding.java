/*
 * Gives typed access to thirteen views of the activity_poem layout, all under a RelativeLayout
 * root: one edit field, two images, a linear layout, two relative layouts and seven text views.
 * Callers get an instance only from inflate or bind. inflate produces the view tree and defers to
 * bind, which checks the IDs one by one from et_content to tv_translation and throws on the first
 * missing one.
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

public final class ActivityPoemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llAnswer;

  /**
   * rlSearch and rlTitle share the RelativeLayout type with the root but are looked up separately
   * by their own IDs.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPoem;

  @NonNull
  public final TextView tvPoemTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Every parameter is NonNull because bind calls this only after all thirteen lookups have
   * returned a view.
   */
  private ActivityPoemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivRecord, @NonNull LinearLayout llAnswer,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAuthor,
      @NonNull TextView tvDetail, @NonNull TextView tvPoem, @NonNull TextView tvPoemTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvTest, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.llAnswer = llAnswer;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.tvAuthor = tvAuthor;
    this.tvDetail = tvDetail;
    this.tvPoem = tvPoem;
    this.tvPoemTitle = tvPoemTitle;
    this.tvSearch = tvSearch;
    this.tvTest = tvTest;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityPoemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root even when a parent is given, so bind always
    // receives that root.
    View root = inflater.inflate(R.layout.activity_poem, parent, false);
    // Attaching is done separately here, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // First lookup: if et_content is missing, no other ID is checked and the error names
      // et_content.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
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

      // The seven text views are looked up last, in declaration order from tv_author to
      // tv_translation.
      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_poem;
      TextView tvPoem = ViewBindings.findChildViewById(rootView, id);
      if (tvPoem == null) {
        break missingId;
      }

      id = R.id.tv_poem_title;
      TextView tvPoemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemTitle == null) {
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

      // This is the last check; passing it means all thirteen views exist under the root.
      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, else ClassCastException is
      // thrown.
      return new ActivityPoemBinding((RelativeLayout) rootView, etContent, ivBack, ivRecord,
          llAnswer, rlSearch, rlTitle, tvAuthor, tvDetail, tvPoem, tvPoemTitle, tvSearch, tvTest,
          tvTranslation);
    }
    // The name has the form package:type/entry, for example
    // "com.dorrevex.homeworkmaster:id/tv_translation".
    String missingId = rootView.getResources().getResourceName(id);
    // The label shares the name missingId with the local variable above; Java keeps labels and
    // variables in separate namespaces, so both compile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
