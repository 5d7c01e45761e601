/*
 * Wraps the item_video_export_format layout, a single TextView that is both the root and
 * tvExportFormat. bind needs no child lookup: it rejects a null root, then casts it, and both
 * inflate overloads go through it.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class ItemVideoExportFormatBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvExportFormat;

    private ItemVideoExportFormatBinding(@NonNull TextView rootView,
                                         @NonNull TextView tvExportFormat) {
        this.rootView = rootView;
        this.tvExportFormat = tvExportFormat;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoExportFormatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoExportFormatBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply; attaching happens separately, and
        // a true attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_video_export_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoExportFormatBinding bind(@NonNull View rootView) {
        // Without this, null would pass the casts and the binding would hold null references.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        TextView tvExportFormat = (TextView) rootView;

        return new ItemVideoExportFormatBinding((TextView) rootView, tvExportFormat);
    }
}
