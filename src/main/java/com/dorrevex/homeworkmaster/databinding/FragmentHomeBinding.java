/*
 * Gives typed access to the eighteen required views of the fragment_home resource under a
 * RelativeLayout root. These include a Banner from the com.youth.banner library, three
 * RecyclerViews, several ImageViews and TextViews, and nested RelativeLayouts. Both inflate
 * overloads end in bind, which looks up every id in a fixed order and builds the binding only if
 * none is missing. The fields are assigned once through a positional constructor and never change.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.youth.banner.Banner;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCorrectVip;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHomeMore;

  @NonNull
  public final ImageView ivHomeworkCorrect;

  @NonNull
  public final ImageView ivQuestionVip;

  @NonNull
  public final ImageView ivSearchQuestion;

  @NonNull
  public final RelativeLayout rlHomework;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RecyclerView rvChinese;

  @NonNull
  public final RecyclerView rvEnglish;

  @NonNull
  public final RecyclerView rvMath;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvHomework;

  @NonNull
  public final TextView tvSearchQuestion;

  /**
   * Arguments are positional, and eight consecutive parameters are ImageViews. Swapping two of
   * them in a call still compiles but binds the wrong views, so the order in bind must match this
   * signature exactly.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout bannerLayout, @NonNull ImageView imageView, @NonNull ImageView ivAd,
      @NonNull ImageView ivCorrectVip, @NonNull ImageView ivDelete, @NonNull ImageView ivHomeMore,
      @NonNull ImageView ivHomeworkCorrect, @NonNull ImageView ivQuestionVip,
      @NonNull ImageView ivSearchQuestion, @NonNull RelativeLayout rlHomework,
      @NonNull RelativeLayout rlPhoto, @NonNull RecyclerView rvChinese,
      @NonNull RecyclerView rvEnglish, @NonNull RecyclerView rvMath, @NonNull TextView tvAdTitle,
      @NonNull TextView tvHomework, @NonNull TextView tvSearchQuestion) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.imageView = imageView;
    this.ivAd = ivAd;
    this.ivCorrectVip = ivCorrectVip;
    this.ivDelete = ivDelete;
    this.ivHomeMore = ivHomeMore;
    this.ivHomeworkCorrect = ivHomeworkCorrect;
    this.ivQuestionVip = ivQuestionVip;
    this.ivSearchQuestion = ivSearchQuestion;
    this.rlHomework = rlHomework;
    this.rlPhoto = rlPhoto;
    this.rvChinese = rvChinese;
    this.rvEnglish = rvEnglish;
    this.rvMath = rvMath;
    this.tvAdTitle = tvAdTitle;
    this.tvHomework = tvHomework;
    this.tvSearchQuestion = tvSearchQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params from the XML are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; a non-null parent here only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eighteen lookups run in sequence, and the first null breaks out of this labeled block
    // with id still naming that view. For example, if iv_ad is absent, the banner, banner_layout
    // and imageView lookups have already succeeded and iv_ad is the only id reported.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      RelativeLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camelCase imageView. The R constant
      // mirrors the XML spelling, so it must stay in step with the layout.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_correct_vip;
      ImageView ivCorrectVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectVip == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_home_more;
      ImageView ivHomeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMore == null) {
        break missingId;
      }

      id = R.id.iv_homework_correct;
      ImageView ivHomeworkCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkCorrect == null) {
        break missingId;
      }

      id = R.id.iv_question_vip;
      ImageView ivQuestionVip = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionVip == null) {
        break missingId;
      }

      id = R.id.iv_search_question;
      ImageView ivSearchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchQuestion == null) {
        break missingId;
      }

      id = R.id.rl_homework;
      RelativeLayout rlHomework = ViewBindings.findChildViewById(rootView, id);
      if (rlHomework == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      // The three RecyclerViews are each required. A layout lacking any of them makes bind throw
      // rather than leave a null field.
      id = R.id.rv_chinese;
      RecyclerView rvChinese = ViewBindings.findChildViewById(rootView, id);
      if (rvChinese == null) {
        break missingId;
      }

      id = R.id.rv_english;
      RecyclerView rvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rvEnglish == null) {
        break missingId;
      }

      id = R.id.rv_math;
      RecyclerView rvMath = ViewBindings.findChildViewById(rootView, id);
      if (rvMath == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      TextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_search_question;
      TextView tvSearchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuestion == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root must be a
      // RelativeLayout or the cast throws ClassCastException, and the argument order must follow
      // the constructor's parameter list.
      return new FragmentHomeBinding((RelativeLayout) rootView, banner, bannerLayout, imageView,
          ivAd, ivCorrectVip, ivDelete, ivHomeMore, ivHomeworkCorrect, ivQuestionVip,
          ivSearchQuestion, rlHomework, rlPhoto, rvChinese, rvEnglish, rvMath, tvAdTitle, tvHomework,
          tvSearchQuestion);
    }
    // getResourceName turns the id left by the failed lookup into a readable resource name for the
    // message. It throws Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
