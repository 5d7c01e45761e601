/*
 * Binds the activity_correct_camera layout, a LinearLayout root holding a CameraView preview, six
 * image views, a RecyclerView and four text views, to twelve typed final fields. inflate builds
 * the hierarchy and passes its root to bind. bind looks each child up by ID in a fixed order and
 * either returns a fully populated binding or throws, naming the first ID it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.dorrevex.homeworkmaster.R;

public final class ActivityCorrectCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CameraView comes from the otaliastudios cameraview library. This binding only locates it, so
   * its lifecycle and camera setup are left to whoever holds the binding.
   */
  @NonNull
  public final CameraView cameraPreview;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivExampleClose;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTakephoto;

  /**
   * Only located here; this class assigns no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTry;

  /**
   * Private; bind is the only caller, and it has already checked every view for null.
   */
  private ActivityCorrectCameraBinding(@NonNull LinearLayout rootView,
      @NonNull CameraView cameraPreview, @NonNull ImageView ivClose, @NonNull ImageView ivExample,
      @NonNull ImageView ivExampleClose, @NonNull ImageView ivImages, @NonNull ImageView ivRecord,
      @NonNull ImageView ivTakephoto, @NonNull RecyclerView rvType, @NonNull TextView tvExample,
      @NonNull TextView tvLight, @NonNull TextView tvTip, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivClose = ivClose;
    this.ivExample = ivExample;
    this.ivExampleClose = ivExampleClose;
    this.ivImages = ivImages;
    this.ivRecord = ivRecord;
    this.ivTakephoto = ivTakephoto;
    this.rvType = rvType;
    this.tvExample = tvExample;
    this.tvLight = tvLight;
    this.tvTip = tvTip;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCorrectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCorrectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind instead of
    // parent. Attaching is done afterward and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_correct_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCorrectCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup. If camera_preview were missing, the block would exit at
    // once with id still holding camera_preview's ID, and none of the later eleven views would be
    // searched.
    missingId: {
      id = R.id.camera_preview;
      CameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_example;
      ImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.iv_example_close;
      ImageView ivExampleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleClose == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_takephoto;
      ImageView ivTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakephoto == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type ends in a
      // ClassCastException rather than the missing-view exception.
      return new ActivityCorrectCameraBinding((LinearLayout) rootView, cameraPreview, ivClose,
          ivExample, ivExampleClose, ivImages, ivRecord, ivTakephoto, rvType, tvExample, tvLight,
          tvTip, tvTry);
    }
    // Only reached via break; the message carries the full resource name from getResourceName
    // instead of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
