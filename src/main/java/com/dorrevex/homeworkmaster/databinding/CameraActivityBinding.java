/*
 * Collects nineteen typed child references from a layout rooted at a LinearLayout: a CameraView,
 * three ViewStub placeholders, a ConstraintLayout Group, a RecyclerView and assorted image and
 * text views. As in the other bindings, inflate builds the tree and calls bind. bind resolves each
 * id in alphabetical field order and throws on the first one missing, so a constructed instance
 * has every field set. The holder keeps references only; any behaviour for these views must be
 * added by the code that uses the binding.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.otaliastudios.cameraview.CameraView;
import com.dorrevex.homeworkmaster.R;

public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnMultiplePhotoCorrect;

  /**
   * These fields keep the ViewStub objects themselves. ViewStub removes itself from its parent
   * when it is inflated, so bind has to run while the stubs are still in the tree, or their ids
   * are no longer found. Once a stub is inflated, the field still points to the detached stub
   * rather than to the inflated content.
   */
  @NonNull
  public final ViewStub cameraAdornCommon;

  @NonNull
  public final ViewStub cameraAdornMultiplePhotos;

  @NonNull
  public final ViewStub cameraAdornMultipleQuests;

  @NonNull
  public final CameraView cameraPreview;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own. Visibility set on it is
   * applied to the views it references.
   */
  @NonNull
  public final Group groupMultiplePhotoCorrect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final ImageView ivExampleClose;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivMultiplePhotos;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTakephoto;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final ShapeTextView tvMultiplePhotoCount;

  @NonNull
  public final TextView tvTry;

  private CameraActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnMultiplePhotoCorrect, @NonNull ViewStub cameraAdornCommon,
      @NonNull ViewStub cameraAdornMultiplePhotos, @NonNull ViewStub cameraAdornMultipleQuests,
      @NonNull CameraView cameraPreview, @NonNull Group groupMultiplePhotoCorrect,
      @NonNull ImageView ivClose, @NonNull ImageView ivExample,
      @NonNull ImageView ivExampleClose, @NonNull ImageView ivImages,
      @NonNull ImageView ivMultiplePhotos, @NonNull ImageView ivPreview,
      @NonNull ImageView ivRecord, @NonNull ImageView ivTakephoto, @NonNull RecyclerView rvType,
      @NonNull TextView tvExample, @NonNull TextView tvLight,
      @NonNull ShapeTextView tvMultiplePhotoCount, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.btnMultiplePhotoCorrect = btnMultiplePhotoCorrect;
    this.cameraAdornCommon = cameraAdornCommon;
    this.cameraAdornMultiplePhotos = cameraAdornMultiplePhotos;
    this.cameraAdornMultipleQuests = cameraAdornMultipleQuests;
    this.cameraPreview = cameraPreview;
    this.groupMultiplePhotoCorrect = groupMultiplePhotoCorrect;
    this.ivClose = ivClose;
    this.ivExample = ivExample;
    this.ivExampleClose = ivExampleClose;
    this.ivImages = ivImages;
    this.ivMultiplePhotos = ivMultiplePhotos;
    this.ivPreview = ivPreview;
    this.ivRecord = ivRecord;
    this.ivTakephoto = ivTakephoto;
    this.rvType = rvType;
    this.tvExample = tvExample;
    this.tvLight = tvLight;
    this.tvMultiplePhotoCount = tvMultiplePhotoCount;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params. The caller is expected to use
    // getRoot(), for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the addView below is the only place the root is
    // attached, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // With this many lookups, the labeled block keeps a single throw site. Any failed check breaks
    // out of the block with id set to the view just searched. For example, if iv_close and tv_try
    // are both absent, the six lookups before iv_close succeed and iv_close is the one reported.
    missingId: {
      id = R.id.btn_multiple_photo_correct;
      ShapeTextView btnMultiplePhotoCorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiplePhotoCorrect == null) {
        break missingId;
      }

      // The stubs are matched by their own ids, which is why this lookup depends on the stubs
      // still being in the tree.
      id = R.id.camera_adorn_common;
      ViewStub cameraAdornCommon = ViewBindings.findChildViewById(rootView, id);
      if (cameraAdornCommon == null) {
        break missingId;
      }

      id = R.id.camera_adorn_multiple_photos;
      ViewStub cameraAdornMultiplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (cameraAdornMultiplePhotos == null) {
        break missingId;
      }

      id = R.id.camera_adorn_multiple_quests;
      ViewStub cameraAdornMultipleQuests = ViewBindings.findChildViewById(rootView, id);
      if (cameraAdornMultipleQuests == null) {
        break missingId;
      }

      // The camera preview is checked like any other child. bind does not configure it or start
      // it.
      id = R.id.camera_preview;
      CameraView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.group_multiple_photo_correct;
      Group groupMultiplePhotoCorrect = ViewBindings.findChildViewById(rootView, id);
      if (groupMultiplePhotoCorrect == null) {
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

      id = R.id.iv_multiple_photos;
      ImageView ivMultiplePhotos = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiplePhotos == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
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

      id = R.id.tv_multiple_photo_count;
      ShapeTextView tvMultiplePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiplePhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups succeed. The constructor argument order must match
      // the parameter list exactly, and several neighbouring parameters share a type, so a swap
      // would still compile. The cast requires a LinearLayout root.
      return new CameraActivityBinding((LinearLayout) rootView, btnMultiplePhotoCorrect,
          cameraAdornCommon, cameraAdornMultiplePhotos, cameraAdornMultipleQuests, cameraPreview,
          groupMultiplePhotoCorrect, ivClose, ivExample, ivExampleClose, ivImages, ivMultiplePhotos,
          ivPreview, ivRecord, ivTakephoto, rvType, tvExample, tvLight, tvMultiplePhotoCount,
          tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
