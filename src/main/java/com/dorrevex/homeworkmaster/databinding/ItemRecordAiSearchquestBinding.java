/*
 * Binds the item_record_ai_searchquest layout, a LinearLayout holding three image views (one of
 * them a RoundImageView) and two text views. inflate creates the tree and delegates to bind. bind
 * resolves the five ids in a fixed order and returns an instance only when all are found.
 * Otherwise it throws naming the first missing id.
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

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.widget.RoundImageView;

public final class ItemRecordAiSearchquestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Reachable only through bind, so once an instance exists every field is non-null.
   */
  private ItemRecordAiSearchquestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull TextView tvAnswerCount, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvAnswerCount = tvAnswerCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordAiSearchquestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordAiSearchquestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout parameters.
    // A non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_ai_searchquest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordAiSearchquestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check order decides which id is reported. If iv_delete and iv_image resolve but
    // iv_select does not, id is R.id.iv_select and tv_answer_count and tv_time are never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The result is assigned as a RoundImageView, so a view of another type under iv_image
      // throws ClassCastException rather than yielding null.
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other type makes the cast throw ClassCastException.
      return new ItemRecordAiSearchquestBinding((LinearLayout) rootView, ivDelete, ivImage, ivSelect,
          tvAnswerCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
