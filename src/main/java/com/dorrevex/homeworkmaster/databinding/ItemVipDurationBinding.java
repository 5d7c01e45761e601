/*
 * Binds the item_vip_duration layout: a RelativeLayout root holding a background image, a
 * LinearLayout and seven text views. Both inflate overloads pass the inflated root to bind, which
 * looks the nine children up one after another and aborts at the first missing ID. All nine fields
 * are final and set only once, by the private constructor, so a binding always holds every view.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

/**
 * View Binding 布局类
 */
public final class ItemVipDurationBinding implements ViewBinding {
    /**
     * Not also exposed as a field; the root is reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvAnniversary;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvExperience;

    @NonNull
    public final TextView tvFuhao;

    @NonNull
    public final TextView tvOldPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceMonth;

    private ItemVipDurationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
                                   @NonNull LinearLayout llPrice, @NonNull TextView tvAnniversary,
                                   @NonNull TextView tvDuration, @NonNull TextView tvExperience,
                                   @NonNull TextView tvFuhao, @NonNull TextView tvOldPrice,
                                   @NonNull TextView tvPrice, @NonNull TextView tvPriceMonth) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llPrice = llPrice;
        this.tvAnniversary = tvAnniversary;
        this.tvDuration = tvDuration;
        this.tvExperience = tvExperience;
        this.tvFuhao = tvFuhao;
        this.tvOldPrice = tvOldPrice;
        this.tvPrice = tvPrice;
        this.tvPriceMonth = tvPriceMonth;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipDurationBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so the returned view is the RelativeLayout root that
        // bind expects; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vip_duration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipDurationBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the failing
        // view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss: if iv_bg, ll_price and
            // tv_anniversary are found but tv_duration is not, the error names tv_duration and the
            // five later IDs are never checked.
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_price;
            // findChildViewById infers its return type from the variable, so a view with this ID
            // but of another class throws ClassCastException here rather than returning null.
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tv_anniversary;
            TextView tvAnniversary = ViewBindings.findChildViewById(rootView, id);
            if (tvAnniversary == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_experience;
            TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
            if (tvExperience == null) {
                break missingId;
            }

            id = R.id.tv_fuhao;
            TextView tvFuhao = ViewBindings.findChildViewById(rootView, id);
            if (tvFuhao == null) {
                break missingId;
            }

            id = R.id.tv_old_price;
            TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOldPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_month;
            TextView tvPriceMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMonth == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws if the root is not a
            // RelativeLayout.
            return new ItemVipDurationBinding((RelativeLayout) rootView, ivBg, llPrice,
                    tvAnniversary, tvDuration, tvExperience, tvFuhao, tvOldPrice, tvPrice,
                    tvPriceMonth);
        }
        // Resolves the failing numeric ID to its resource name, e.g. a missing tv_price gives a
        // message ending in id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
