/*
 * Binds the ll_play_video_view layout, a LinearLayout root exposed both as the root and as
 * llPlayVideo, holding one ImageView. Both inflate overloads feed bind, which must find that image
 * below the root or throws a NullPointerException naming its ID.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class LlPlayVideoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bigiconPlay;

    @NonNull
    public final LinearLayout llPlayVideo;

    private LlPlayVideoViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigiconPlay,
                                   @NonNull LinearLayout llPlayVideo) {
        this.rootView = rootView;
        this.bigiconPlay = bigiconPlay;
        this.llPlayVideo = llPlayVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LlPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent supplies layout params only; the layout root, not the parent, goes to bind,
        // and addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ll_play_video_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LlPlayVideoViewBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the message after the block can name it.
        int id;
        missingId:
        {
            id = R.id.bigicon_play;
            // Only views below the root are searched, which is why llPlayVideo comes from a cast
            // of the root instead.
            ImageView bigiconPlay = ViewBindings.findChildViewById(rootView, id);
            if (bigiconPlay == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout; rootView and
            // llPlayVideo are the same object.
            LinearLayout llPlayVideo = (LinearLayout) rootView;

            return new LlPlayVideoViewBinding((LinearLayout) rootView, bigiconPlay, llPlayVideo);
        }
        // Reached only by the single break, so the message always names bigicon_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
