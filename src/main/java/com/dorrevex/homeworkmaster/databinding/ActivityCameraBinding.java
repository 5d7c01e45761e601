/*
 * Inflates or wraps the activity_camera layout and keeps typed references to its camera preview,
 * image views and text views. The inflate methods inflate the layout unattached and then call
 * bind, which finds each required child by id in order and throws on the first one missing, naming
 * it. Only bind calls the private constructor, so every field of a returned binding refers to a
 * view found under the root. getRoot returns that root as a LinearLayout.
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

import com.otaliastudios.cameraview.CameraView;
import com.dorrevex.homeworkmaster.R;

public final class ActivityCameraBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The preview type is CameraView from the otaliastudios cameraview library. bind therefore
     * needs the layout to declare that class under camera_preview; a view of another class with
     * that id fails the assignment with ClassCastException.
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

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvTakePage;

    @NonNull
    public final TextView tvTakeSingleQuestion;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTry;

    /**
     * Private and called only from bind, which passes views already checked for null. The argument
     * order must match the call in bind, since most parameters share the ImageView or TextView
     * type.
     */
    private ActivityCameraBinding(@NonNull LinearLayout rootView, @NonNull CameraView cameraPreview,
            @NonNull ImageView ivClose, @NonNull ImageView ivExample,
            @NonNull ImageView ivExampleClose, @NonNull ImageView ivImages,
            @NonNull ImageView ivRecord, @NonNull ImageView ivTakephoto,
            @NonNull TextView tvExample, @NonNull TextView tvLight, @NonNull TextView tvTakePage,
            @NonNull TextView tvTakeSingleQuestion, @NonNull TextView tvTip,
            @NonNull TextView tvTry) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.ivClose = ivClose;
        this.ivExample = ivExample;
        this.ivExampleClose = ivExampleClose;
        this.ivImages = ivImages;
        this.ivRecord = ivRecord;
        this.ivTakephoto = ivTakephoto;
        this.tvExample = tvExample;
        this.tvLight = tvLight;
        this.tvTakePage = tvTakePage;
        this.tvTakeSingleQuestion = tvTakeSingleQuestion;
        this.tvTip = tvTip;
        this.tvTry = tvTry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null. The layout is inflated unattached so that
     * root is the layout's own top view, then added to parent by hand.
     */
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids from camera_preview to tv_try in order and returns a binding only when all are
     * present. The root's type is checked only by the cast in the return, so a root that is not a
     * LinearLayout throws ClassCastException after every lookup has passed.
     */
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.camera_preview;
            // Searches only below rootView, so the root's own id is never matched; a null result
            // means the id is absent from the tree.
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

            id = R.id.tv_take_page;
            TextView tvTakePage = ViewBindings.findChildViewById(rootView, id);
            if (tvTakePage == null) {
                break missingId;
            }

            id = R.id.tv_take_single_question;
            TextView tvTakeSingleQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvTakeSingleQuestion == null) {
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

            // All ids were found; the cast here is the only check that the root is a LinearLayout.
            return new ActivityCameraBinding((LinearLayout) rootView, cameraPreview, ivClose,
                    ivExample, ivExampleClose, ivImages, ivRecord, ivTakephoto, tvExample, tvLight,
                    tvTakePage, tvTakeSingleQuestion, tvTip, tvTry);
        }
        // id still names the first absent view. For example, if camera_preview and iv_close exist
        // but iv_example does not, the message carries iv_example's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
