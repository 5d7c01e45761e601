/*
 * Wraps the pop_paster_view layout, a LinearLayout root holding a SeekBar and three TextViews, all
 * required. inflate yields the tree, bind finds each child by id in a fixed order and throws on
 * the first one absent, and the private constructor stores the results in public final fields.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class PopPasterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the SeekBar reference is held here; its range and progress come from the layout and are
   * neither read nor set in this class.
   */
  @NonNull
  public final SeekBar seekbarTextTransparent;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvColorTransparent;

  @NonNull
  public final TextView tvConfirm;

  private PopPasterViewBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekbarTextTransparent,
      @NonNull TextView tvAlpha, @NonNull TextView tvColorTransparent,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.seekbarTextTransparent = seekbarTextTransparent;
    this.tvAlpha = tvAlpha;
    this.tvColorTransparent = tvColorTransparent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPasterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPasterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned, letting parent only supply
    // layout params. addView then attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_paster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPasterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break leaves it naming the missing view. For
    // example, if tv_alpha and tv_confirm are both absent, only tv_alpha is reported.
    missingId: {
      id = R.id.seekbar_text_transparent;
      SeekBar seekbarTextTransparent = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextTransparent == null) {
        break missingId;
      }

      id = R.id.tv_alpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tv_color_transparent;
      TextView tvColorTransparent = ViewBindings.findChildViewById(rootView, id);
      if (tvColorTransparent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new PopPasterViewBinding((LinearLayout) rootView, seekbarTextTransparent, tvAlpha,
          tvColorTransparent, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
