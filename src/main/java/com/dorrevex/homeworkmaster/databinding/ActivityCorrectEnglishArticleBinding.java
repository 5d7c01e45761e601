/*
 * Turns the activity_correct_english_article layout into an object whose final fields hold its
 * sixteen named views plus the root CoordinatorLayout. Callers get an instance only through
 * inflate or bind. inflate builds the view tree with a LayoutInflater, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each view id beneath that root, stops at the
 * first one that is absent, and throws with that id's resource name. When every id resolves, bind
 * passes the views to the private constructor, and nothing is looked up again after that.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * Final and with a private constructor, so every instance comes from bind and all of its view
 * fields are non-null.
 */
public final class ActivityCorrectEnglishArticleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public view fields are set once in the constructor and never reassigned; each holds the
   * view bind found for the matching id, for example bottomSheet for R.id.bottom_sheet.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final LinearLayout llGrammarScore;

  @NonNull
  public final LinearLayout llWordScore;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTotalScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContentScore;

  @NonNull
  public final TextView tvGrammarScore;

  @NonNull
  public final TextView tvLogicScore;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWordsScore;

  /**
   * Only stores its arguments, because the null checks have already happened in bind, its single
   * caller.
   */
  private ActivityCorrectEnglishArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivToVip, @NonNull LinearLayout llGrammarScore,
      @NonNull LinearLayout llWordScore, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTotalScore, @NonNull TextView tvComment,
      @NonNull TextView tvContentScore, @NonNull TextView tvGrammarScore,
      @NonNull TextView tvLogicScore, @NonNull TextView tvNext, @NonNull TextView tvScore,
      @NonNull TextView tvWordsScore) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.llGrammarScore = llGrammarScore;
    this.llWordScore = llWordScore;
    this.rlBottom = rlBottom;
    this.rlTotalScore = rlTotalScore;
    this.tvComment = tvComment;
    this.tvContentScore = tvContentScore;
    this.tvGrammarScore = tvGrammarScore;
    this.tvLogicScore = tvLogicScore;
    this.tvNext = tvNext;
    this.tvScore = tvScore;
    this.tvWordsScore = tvWordsScore;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so no parent is available to build
   * the root's layout parameters.
   */
  @NonNull
  public static ActivityCorrectEnglishArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectEnglishArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching: the parent supplies LayoutParams for the root,
    // while inflate still returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_correct_english_article, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectEnglishArticleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared before the labeled block so that, after a break, it still holds the id of the
    // lookup that just failed.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_to_vip;
      ImageView ivToVip = ViewBindings.findChildViewById(rootView, id);
      if (ivToVip == null) {
        break missingId;
      }

      id = R.id.ll_grammar_score;
      LinearLayout llGrammarScore = ViewBindings.findChildViewById(rootView, id);
      if (llGrammarScore == null) {
        break missingId;
      }

      id = R.id.ll_word_score;
      LinearLayout llWordScore = ViewBindings.findChildViewById(rootView, id);
      if (llWordScore == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_total_score;
      RelativeLayout rlTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content_score;
      TextView tvContentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvContentScore == null) {
        break missingId;
      }

      id = R.id.tv_grammar_score;
      TextView tvGrammarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarScore == null) {
        break missingId;
      }

      id = R.id.tv_logic_score;
      TextView tvLogicScore = ViewBindings.findChildViewById(rootView, id);
      if (tvLogicScore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_words_score;
      TextView tvWordsScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsScore == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; any other type fails this cast with a
      // ClassCastException rather than the missing-view error.
      return new ActivityCorrectEnglishArticleBinding((CoordinatorLayout) rootView, bottomSheet,
          flAd, ivBack, ivImage, ivToVip, llGrammarScore, llWordScore, rlBottom, rlTotalScore,
          tvComment, tvContentScore, tvGrammarScore, tvLogicScore, tvNext, tvScore, tvWordsScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Example: if ivToVip and tvNext are both absent, the break happens at R.id.iv_to_vip, so only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
