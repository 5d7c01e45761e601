/*
 * Wraps the pop_myreport_view layout, a RelativeLayout root whose ten required children are a
 * Button, three CheckBoxes, four RelativeLayouts and two TextViews. inflate builds the tree and
 * bind maps ids to fields, failing fast on the first missing one, so every field is non-null in a
 * returned instance. The binding only holds view references; reading or changing check state is
 * left to its users.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopMyreportViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three CheckBox fields share one type and are told apart only by their ids.
   */
  @NonNull
  public final CheckBox cbHarass;

  @NonNull
  public final CheckBox cbIssueViolenceContent;

  @NonNull
  public final CheckBox cbReleasePornographicContent;

  @NonNull
  public final TextView nickName;

  /**
   * The four rl fields are RelativeLayout children distinct from rootView, which is also a
   * RelativeLayout; the root itself is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlChallenge;

  @NonNull
  public final RelativeLayout rlHarass;

  @NonNull
  public final RelativeLayout rlIssueViolenceContent;

  @NonNull
  public final RelativeLayout rlReleasePornographicContent;

  @NonNull
  public final TextView tvSetChallenge;

  private PopMyreportViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull CheckBox cbHarass, @NonNull CheckBox cbIssueViolenceContent,
      @NonNull CheckBox cbReleasePornographicContent, @NonNull TextView nickName,
      @NonNull RelativeLayout rlChallenge, @NonNull RelativeLayout rlHarass,
      @NonNull RelativeLayout rlIssueViolenceContent,
      @NonNull RelativeLayout rlReleasePornographicContent, @NonNull TextView tvSetChallenge) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbHarass = cbHarass;
    this.cbIssueViolenceContent = cbIssueViolenceContent;
    this.cbReleasePornographicContent = cbReleasePornographicContent;
    this.nickName = nickName;
    this.rlChallenge = rlChallenge;
    this.rlHarass = rlHarass;
    this.rlIssueViolenceContent = rlIssueViolenceContent;
    this.rlReleasePornographicContent = rlReleasePornographicContent;
    this.tvSetChallenge = tvSetChallenge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopMyreportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyreportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is what bind receives, while
    // parent still supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_myreport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyreportViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field-name order. The first that returns null breaks out with id still
    // naming it, and the rest are skipped.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_harass;
      CheckBox cbHarass = ViewBindings.findChildViewById(rootView, id);
      if (cbHarass == null) {
        break missingId;
      }

      id = R.id.cb_issue_violence_content;
      CheckBox cbIssueViolenceContent = ViewBindings.findChildViewById(rootView, id);
      if (cbIssueViolenceContent == null) {
        break missingId;
      }

      // The type comes from the declared variable, so a view with this id that is not a CheckBox
      // throws ClassCastException here rather than reaching the missing-view message.
      id = R.id.cb_release_pornographic_content;
      CheckBox cbReleasePornographicContent = ViewBindings.findChildViewById(rootView, id);
      if (cbReleasePornographicContent == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rl_challenge;
      RelativeLayout rlChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rlChallenge == null) {
        break missingId;
      }

      id = R.id.rl_harass;
      RelativeLayout rlHarass = ViewBindings.findChildViewById(rootView, id);
      if (rlHarass == null) {
        break missingId;
      }

      id = R.id.rl_issue_violence_content;
      RelativeLayout rlIssueViolenceContent = ViewBindings.findChildViewById(rootView, id);
      if (rlIssueViolenceContent == null) {
        break missingId;
      }

      id = R.id.rl_release_pornographic_content;
      RelativeLayout rlReleasePornographicContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReleasePornographicContent == null) {
        break missingId;
      }

      id = R.id.tv_set_challenge;
      TextView tvSetChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvSetChallenge == null) {
        break missingId;
      }

      // Parameter order follows the fields. Because three CheckBoxes and four RelativeLayouts sit
      // in a row, a swapped argument would still compile.
      return new PopMyreportViewBinding((RelativeLayout) rootView, btnSubmit, cbHarass,
          cbIssueViolenceContent, cbReleasePornographicContent, nickName, rlChallenge, rlHarass,
          rlIssueViolenceContent, rlReleasePornographicContent, tvSetChallenge);
    }
    // For example, with nick_name absent, four earlier lookups succeed and the message ends in
    // id/nick_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
