/*
 * Holds typed references to the views of the activity_spoken_evaluation layout: a RelativeLayout
 * root and sixteen required descendants. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind looks up each id in
 * turn and builds an instance only when every view is found, so a returned binding never holds a
 * null view. All references are final and are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.dorrevex.homeworkmaster.R;

public final class ActivitySpokenEvaluationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to RelativeLayout so
   * callers get the concrete root type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMicro;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final RelativeLayout rlSpoken;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvJingzhun;

  @NonNull
  public final TextView tvLiuli;

  @NonNull
  public final TextView tvPinfen;

  @NonNull
  public final TextView tvPrepare;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWanzheng;

  /**
   * Typed as VoiceLineView, so if the voicLine id belongs to another view type, bind's lookup
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final VoiceLineView voicLine;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ActivitySpokenEvaluationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMicro, @NonNull ImageView ivRecord, @NonNull RelativeLayout rlResult,
      @NonNull RelativeLayout rlSpoken, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvExample, @NonNull TextView tvJingzhun, @NonNull TextView tvLiuli,
      @NonNull TextView tvPinfen, @NonNull TextView tvPrepare, @NonNull TextView tvTest,
      @NonNull TextView tvText, @NonNull TextView tvTip, @NonNull TextView tvWanzheng,
      @NonNull VoiceLineView voicLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMicro = ivMicro;
    this.ivRecord = ivRecord;
    this.rlResult = rlResult;
    this.rlSpoken = rlSpoken;
    this.rlTitle = rlTitle;
    this.tvExample = tvExample;
    this.tvJingzhun = tvJingzhun;
    this.tvLiuli = tvLiuli;
    this.tvPinfen = tvPinfen;
    this.tvPrepare = tvPrepare;
    this.tvTest = tvTest;
    this.tvText = tvText;
    this.tvTip = tvTip;
    this.tvWanzheng = tvWanzheng;
    this.voicLine = voicLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build layout params from, and
   * the root is left unattached.
   */
  @NonNull
  public static ActivitySpokenEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpokenEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root rather than
    // the parent, and bind needs the root; the parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_spoken_evaluation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpokenEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so only the first missing id is reported: if iv_back is found
    // but iv_micro is not, id still holds R.id.iv_micro when the block exits and the later ids are
    // never checked.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_micro;
      ImageView ivMicro = ViewBindings.findChildViewById(rootView, id);
      if (ivMicro == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.rl_spoken;
      RelativeLayout rlSpoken = ViewBindings.findChildViewById(rootView, id);
      if (rlSpoken == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_jingzhun;
      TextView tvJingzhun = ViewBindings.findChildViewById(rootView, id);
      if (tvJingzhun == null) {
        break missingId;
      }

      id = R.id.tv_liuli;
      TextView tvLiuli = ViewBindings.findChildViewById(rootView, id);
      if (tvLiuli == null) {
        break missingId;
      }

      id = R.id.tv_pinfen;
      TextView tvPinfen = ViewBindings.findChildViewById(rootView, id);
      if (tvPinfen == null) {
        break missingId;
      }

      id = R.id.tv_prepare;
      TextView tvPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepare == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wanzheng;
      TextView tvWanzheng = ViewBindings.findChildViewById(rootView, id);
      if (tvWanzheng == null) {
        break missingId;
      }

      id = R.id.voicLine;
      VoiceLineView voicLine = ViewBindings.findChildViewById(rootView, id);
      if (voicLine == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast assumes the root passed to bind
      // is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivitySpokenEvaluationBinding((RelativeLayout) rootView, ivBack, ivMicro,
          ivRecord, rlResult, rlSpoken, rlTitle, tvExample, tvJingzhun, tvLiuli, tvPinfen,
          tvPrepare, tvTest, tvText, tvTip, tvWanzheng, voicLine);
    }
    // Turns the numeric id into its resource name, in the form package:id/iv_micro for the example
    // above, so the unchecked exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
