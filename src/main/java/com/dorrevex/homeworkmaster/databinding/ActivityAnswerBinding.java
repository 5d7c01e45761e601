/*
 * Gives typed access to the views of the activity_answer layout so callers use fields instead of
 * repeated id lookups. Callers reach it through inflate, which builds the view tree and hands the
 * root to bind, or they call bind directly on a tree inflated elsewhere. bind resolves each
 * required child by id once, and an instance exists only when all of them are found. The first
 * absent id ends the lookup with a NullPointerException that names it. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * The constructor is private, so instances come only from bind, and every field then holds a view
 * that was actually found.
 */
public final class ActivityAnswerBinding implements ViewBinding {
  /**
   * The layout's own root, handed out by getRoot; it is the same object that clRoot holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always refers to the same view
   * as rootView.
   */
  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivToVip;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDayin;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvShare;

  private ActivityAnswerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CoordinatorLayout clRoot,
      @NonNull FrameLayout flAd, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivToVip, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvAnswer, @NonNull TextView tvDayin,
      @NonNull TextView tvNext, @NonNull TextView tvQuestion, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clRoot = clRoot;
    this.flAd = flAd;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivToVip = ivToVip;
    this.rlBottom = rlBottom;
    this.rvAnswer = rvAnswer;
    this.rvQuestion = rvQuestion;
    this.tvAnswer = tvAnswer;
    this.tvDayin = tvDayin;
    this.tvNext = tvNext;
    this.tvQuestion = tvQuestion;
    this.tvShare = tvShare;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which is what bind needs,
    // while a non-null parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // id is set before each lookup so that after a break it still holds the one that failed; for
    // example, if bottom_sheet is found but fl_ad is not, id equals R.id.fl_ad when control leaves
    // the block.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException before any
      // later child is looked up.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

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

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_question;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_dayin;
      TextView tvDayin = ViewBindings.findChildViewById(rootView, id);
      if (tvDayin == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root goes in twice, as rootView and
      // as clRoot.
      return new ActivityAnswerBinding((CoordinatorLayout) rootView, bottomSheet, clRoot, flAd,
          ivBack, ivImage, ivToVip, rlBottom, rvAnswer, rvQuestion, tvAnswer, tvDayin, tvNext,
          tvQuestion, tvShare);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in id/fl_ad in
    // the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
