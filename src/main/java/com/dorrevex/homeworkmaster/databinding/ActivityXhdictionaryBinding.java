/*
 * Gives typed access to seventeen child views of the activity_xhdictionary layout, whose root is a
 * RelativeLayout. inflate creates the view tree and calls bind, which resolves each child by ID in
 * a fixed order. The binding is built only once every child is found; the first missing ID stops
 * binding with a NullPointerException that names it. Fields are public and final, set once by the
 * private constructor, so callers read them directly and cannot reassign them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityXhdictionaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText so callers can read and change its text without casting.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The binding only locates this RecyclerView; its adapter and layout manager must be set by the
   * caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvPinyin;

  @NonNull
  public final TextView tvBihua;

  @NonNull
  public final TextView tvBishun;

  @NonNull
  public final TextView tvBushou;

  @NonNull
  public final TextView tvJiegou;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvWubi;

  @NonNull
  public final TextView tvYingyu;

  /**
   * Private so instances come only from bind, which passes each argument only after finding it
   * non-null.
   */
  private ActivityXhdictionaryBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivRecord,
      @NonNull LinearLayout llAnswer, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvPinyin, @NonNull TextView tvBihua,
      @NonNull TextView tvBishun, @NonNull TextView tvBushou, @NonNull TextView tvJiegou,
      @NonNull TextView tvPhoto, @NonNull TextView tvRead, @NonNull TextView tvSearch,
      @NonNull TextView tvTest, @NonNull TextView tvWubi, @NonNull TextView tvYingyu) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.llAnswer = llAnswer;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvPinyin = rvPinyin;
    this.tvBihua = tvBihua;
    this.tvBishun = tvBishun;
    this.tvBushou = tvBushou;
    this.tvJiegou = tvJiegou;
    this.tvPhoto = tvPhoto;
    this.tvRead = tvRead;
    this.tvSearch = tvSearch;
    this.tvTest = tvTest;
    this.tvWubi = tvWubi;
    this.tvYingyu = tvYingyu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXhdictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root comes back unattached, and the caller places
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXhdictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the returned View is always the
    // layout root, which bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_xhdictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXhdictionaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was missing.
    missingId: {
      // Lookups run in the order below; the first null ends the search, so later views are not
      // checked at all.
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

      // A view found under this ID that is not a RecyclerView makes the assignment throw
      // ClassCastException rather than the missing-ID error.
      id = R.id.rv_pinyin;
      RecyclerView rvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (rvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_bihua;
      TextView tvBihua = ViewBindings.findChildViewById(rootView, id);
      if (tvBihua == null) {
        break missingId;
      }

      id = R.id.tv_bishun;
      TextView tvBishun = ViewBindings.findChildViewById(rootView, id);
      if (tvBishun == null) {
        break missingId;
      }

      id = R.id.tv_bushou;
      TextView tvBushou = ViewBindings.findChildViewById(rootView, id);
      if (tvBushou == null) {
        break missingId;
      }

      id = R.id.tv_jiegou;
      TextView tvJiegou = ViewBindings.findChildViewById(rootView, id);
      if (tvJiegou == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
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

      id = R.id.tv_wubi;
      TextView tvWubi = ViewBindings.findChildViewById(rootView, id);
      if (tvWubi == null) {
        break missingId;
      }

      id = R.id.tv_yingyu;
      TextView tvYingyu = ViewBindings.findChildViewById(rootView, id);
      if (tvYingyu == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityXhdictionaryBinding((RelativeLayout) rootView, etContent, ivBack, ivRecord,
          llAnswer, rlSearch, rlTitle, rvPinyin, tvBihua, tvBishun, tvBushou, tvJiegou, tvPhoto,
          tvRead, tvSearch, tvTest, tvWubi, tvYingyu);
    }
    // getResourceName turns the integer ID into its package:type/name form, so a missing tv_wubi
    // gives a message ending in id/tv_wubi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
