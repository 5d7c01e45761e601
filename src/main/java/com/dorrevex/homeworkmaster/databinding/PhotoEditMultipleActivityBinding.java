/*
 * Binds the photo_edit_multiple_activity layout: a LinearLayout root with a ShapeButton, three
 * ImageViews, a RecyclerView, a TextView and a ViewPager2. Both inflate overloads pass the root to
 * bind, which looks up the seven children in a fixed order. A missing child ends the lookups with
 * a NullPointerException naming its ID, so a binding exists only when all seven views are present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeButton;
import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class PhotoEditMultipleActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnCommit;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final ImageView btnPrev;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView tvIndicator;

    @NonNull
    public final ViewPager2 viewPager2;

    private PhotoEditMultipleActivityBinding(@NonNull LinearLayout rootView,
                                             @NonNull ShapeButton btnCommit, @NonNull ImageView btnNext, @NonNull ImageView btnPrev,
                                             @NonNull ImageView ivBack, @NonNull RecyclerView recycler, @NonNull TextView tvIndicator,
                                             @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnNext = btnNext;
        this.btnPrev = btnPrev;
        this.ivBack = ivBack;
        this.recycler = recycler;
        this.tvIndicator = tvIndicator;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoEditMultipleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoEditMultipleActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params but not attached, so bind receives the
        // LinearLayout root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.photo_edit_multiple_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoEditMultipleActivityBinding bind(@NonNull View rootView) {
        // After any break this holds the ID whose lookup returned null, never an earlier one that
        // succeeded.
        int id;
        missingId:
        {
            id = R.id.btn_commit;
            // The generic lookup takes its type from the variable, so a view with this ID that is
            // not a ShapeButton throws ClassCastException here instead of being reported as
            // missing.
            ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_prev;
            ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler;
            // If recycler is absent, the error names it and tv_indicator and view_pager2 are never
            // looked up, because each check breaks out at once.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.tv_indicator;
            TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new PhotoEditMultipleActivityBinding((LinearLayout) rootView, btnCommit, btnNext,
                    btnPrev, ivBack, recycler, tvIndicator, viewPager2);
        }
        // Converts the failing numeric ID into its resource name, so a missing view_pager2 gives a
        // message ending in id/view_pager2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
