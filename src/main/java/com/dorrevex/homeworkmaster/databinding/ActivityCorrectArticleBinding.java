/*
 * Collects the views of the activity_correct_article layout, rooted in a CoordinatorLayout, into
 * nineteen typed final fields. These cover a bottom sheet, an ad container, back, image and VIP
 * images, score rows and score text views, a comment, a next text view, and the bottom and
 * total-score layouts. inflate produces the hierarchy and passes its root to bind. bind looks up
 * every child by ID in a fixed order and either constructs the binding with all of them or throws,
 * naming the first one that is absent.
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

public final class ActivityCorrectArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, whereas every child view is a public final field set
   * once by the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  /**
   * Only three scores have a LinearLayout row bound here: essay fluence, sentiment sincerity and
   * structure strict. The good-sentence, satisfy-requirement and theme-explicit scores and the
   * overall tvScore are bound only as TextViews.
   */
  @NonNull
  public final LinearLayout llEssayFluenceScore;

  @NonNull
  public final LinearLayout llSentimentSincerityScore;

  @NonNull
  public final LinearLayout llStructureStrictScore;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTotalScore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvEssayFluenceScore;

  @NonNull
  public final TextView tvGoodSentScore;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSatisfyRequirementScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSentimentSincerityScore;

  @NonNull
  public final TextView tvStructureStrictScore;

  @NonNull
  public final TextView tvThemeExplicitScore;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument for null.
   */
  private ActivityCorrectArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivImage, @NonNull ImageView ivToVip,
      @NonNull LinearLayout llEssayFluenceScore,
      @NonNull LinearLayout llSentimentSincerityScore,
      @NonNull LinearLayout llStructureStrictScore, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlTotalScore, @NonNull TextView tvComment,
      @NonNull TextView tvEssayFluenceScore, @NonNull TextView tvGoodSentScore,
      @NonNull TextView tvNext, @NonNull TextView tvSatisfyRequirementScore,
      @NonNull TextView tvScore, @NonNull TextView tvSentimentSincerityScore,
      @NonNull TextView tvStructureStrictScore, @NonNull TextView tvThemeExplicitScore) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.llEssayFluenceScore = llEssayFluenceScore;
    this.llSentimentSincerityScore = llSentimentSincerityScore;
    this.llStructureStrictScore = llStructureStrictScore;
    this.rlBottom = rlBottom;
    this.rlTotalScore = rlTotalScore;
    this.tvComment = tvComment;
    this.tvEssayFluenceScore = tvEssayFluenceScore;
    this.tvGoodSentScore = tvGoodSentScore;
    this.tvNext = tvNext;
    this.tvSatisfyRequirementScore = tvSatisfyRequirementScore;
    this.tvScore = tvScore;
    this.tvSentimentSincerityScore = tvSentimentSincerityScore;
    this.tvStructureStrictScore = tvStructureStrictScore;
    this.tvThemeExplicitScore = tvThemeExplicitScore;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers can use
   * coordinator-specific APIs without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's
    // CoordinatorLayout root that bind expects rather than parent. parent only lends layout
    // params. When attachToParent is true the root is added afterward, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_correct_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectArticleBinding bind(@NonNull View rootView) {
    // On a break, id still holds the ID assigned just before the failed lookup, and that is the ID
    // the message after the block reports.
    int id;
    missingId: {
      // Lookups go alphabetically by ID, from bottom_sheet to tv_themeExplicit_score, and stop at
      // the first miss. If iv_back and tv_next were both absent, the exception would name iv_back
      // and tv_next would never be searched.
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

      id = R.id.ll_essayFluence_score;
      LinearLayout llEssayFluenceScore = ViewBindings.findChildViewById(rootView, id);
      if (llEssayFluenceScore == null) {
        break missingId;
      }

      id = R.id.ll_sentimentSincerity_score;
      LinearLayout llSentimentSincerityScore = ViewBindings.findChildViewById(rootView, id);
      if (llSentimentSincerityScore == null) {
        break missingId;
      }

      id = R.id.ll_structureStrict_score;
      LinearLayout llStructureStrictScore = ViewBindings.findChildViewById(rootView, id);
      if (llStructureStrictScore == null) {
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

      id = R.id.tv_essayFluence_score;
      TextView tvEssayFluenceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayFluenceScore == null) {
        break missingId;
      }

      id = R.id.tv_goodSent_score;
      TextView tvGoodSentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodSentScore == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_satisfyRequirement_score;
      TextView tvSatisfyRequirementScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfyRequirementScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sentimentSincerity_score;
      TextView tvSentimentSincerityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSentimentSincerityScore == null) {
        break missingId;
      }

      id = R.id.tv_structureStrict_score;
      TextView tvStructureStrictScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureStrictScore == null) {
        break missingId;
      }

      id = R.id.tv_themeExplicit_score;
      TextView tvThemeExplicitScore = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeExplicitScore == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast requires the inflated root to
      // be a CoordinatorLayout; otherwise a ClassCastException is thrown instead of the
      // missing-view exception.
      return new ActivityCorrectArticleBinding((CoordinatorLayout) rootView, bottomSheet, flAd,
          ivBack, ivImage, ivToVip, llEssayFluenceScore, llSentimentSincerityScore,
          llStructureStrictScore, rlBottom, rlTotalScore, tvComment, tvEssayFluenceScore,
          tvGoodSentScore, tvNext, tvSatisfyRequirementScore, tvScore, tvSentimentSincerityScore,
          tvStructureStrictScore, tvThemeExplicitScore);
    }
    // getResourceName maps the failed int ID to its full package:type/entry resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
