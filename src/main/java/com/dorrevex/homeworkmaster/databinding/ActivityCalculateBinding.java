/*
 * Inflates or wraps the view tree of the activity_calculate layout and keeps typed references to
 * its buttons, image views, text views and row containers. Both inflate methods end in bind, which
 * looks up each required child by id in a fixed order and throws on the first one it cannot find.
 * Only bind calls the private constructor, so every field of a returned binding refers to a view
 * found in that tree. getRoot hands back the top LinearLayout of that tree.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;

public final class ActivityCalculateBinding implements ViewBinding {
    /**
     * Top of the bound tree. It is the same object as layoutRoot, because bind casts the root for
     * both instead of searching the children for layout_root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor. bind passes only views it
     * has checked as non-null, so callers can use them without null checks for the life of the
     * binding.
     */
    @NonNull
    public final Button btn2nd;

    @NonNull
    public final Button btnCos;

    @NonNull
    public final Button btnDegRad;

    @NonNull
    public final Button btnE;

    @NonNull
    public final Button btnFac;

    @NonNull
    public final Button btnLeftP;

    @NonNull
    public final Button btnLg;

    @NonNull
    public final Button btnLn;

    @NonNull
    public final Button btnPadAc;

    @NonNull
    public final Button btnPadDel;

    @NonNull
    public final Button btnPadDiv;

    @NonNull
    public final Button btnPadDot;

    @NonNull
    public final Button btnPadEqual;

    @NonNull
    public final Button btnPadExpandCollapse;

    @NonNull
    public final Button btnPadMinus;

    @NonNull
    public final Button btnPadMul;

    @NonNull
    public final Button btnPadNumber0;

    @NonNull
    public final Button btnPadNumber1;

    @NonNull
    public final Button btnPadNumber2;

    @NonNull
    public final Button btnPadNumber3;

    @NonNull
    public final Button btnPadNumber4;

    @NonNull
    public final Button btnPadNumber5;

    @NonNull
    public final Button btnPadNumber6;

    @NonNull
    public final Button btnPadNumber7;

    @NonNull
    public final Button btnPadNumber8;

    @NonNull
    public final Button btnPadNumber9;

    @NonNull
    public final Button btnPadPercent;

    @NonNull
    public final Button btnPadPlus;

    @NonNull
    public final Button btnPi;

    @NonNull
    public final Button btnPow;

    @NonNull
    public final Button btnRightP;

    @NonNull
    public final Button btnRpc;

    @NonNull
    public final Button btnSin;

    @NonNull
    public final Button btnSqrt;

    @NonNull
    public final Button btnTan;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * Holds the root itself, not a child. findChildViewById searches only below the root and skips
     * the root, so the root's own id could not be found that way, and bind casts rootView instead.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final LinearLayout layoutRow1;

    @NonNull
    public final LinearLayout layoutRow2;

    @NonNull
    public final LinearLayout layoutRow3;

    @NonNull
    public final LinearLayout layoutRow4;

    @NonNull
    public final LinearLayout layoutRow5;

    @NonNull
    public final LinearLayout layoutRow6;

    @NonNull
    public final LinearLayout layoutRow7;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTest;

    /**
     * Private, so bind is the only way to build a binding. The argument order must match the call
     * in bind exactly: many adjacent parameters share a type, so a swap would still compile but
     * attach the wrong view to a field.
     */
    private ActivityCalculateBinding(@NonNull LinearLayout rootView, @NonNull Button btn2nd,
            @NonNull Button btnCos, @NonNull Button btnDegRad, @NonNull Button btnE,
            @NonNull Button btnFac, @NonNull Button btnLeftP, @NonNull Button btnLg,
            @NonNull Button btnLn, @NonNull Button btnPadAc, @NonNull Button btnPadDel,
            @NonNull Button btnPadDiv, @NonNull Button btnPadDot, @NonNull Button btnPadEqual,
            @NonNull Button btnPadExpandCollapse, @NonNull Button btnPadMinus,
            @NonNull Button btnPadMul, @NonNull Button btnPadNumber0, @NonNull Button btnPadNumber1,
            @NonNull Button btnPadNumber2, @NonNull Button btnPadNumber3,
            @NonNull Button btnPadNumber4, @NonNull Button btnPadNumber5,
            @NonNull Button btnPadNumber6, @NonNull Button btnPadNumber7,
            @NonNull Button btnPadNumber8, @NonNull Button btnPadNumber9,
            @NonNull Button btnPadPercent, @NonNull Button btnPadPlus, @NonNull Button btnPi,
            @NonNull Button btnPow, @NonNull Button btnRightP, @NonNull Button btnRpc,
            @NonNull Button btnSin, @NonNull Button btnSqrt, @NonNull Button btnTan,
            @NonNull ImageView ivBack, @NonNull ImageView ivRecord,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutRoot,
            @NonNull LinearLayout layoutRow1, @NonNull LinearLayout layoutRow2,
            @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
            @NonNull LinearLayout layoutRow5, @NonNull LinearLayout layoutRow6,
            @NonNull LinearLayout layoutRow7, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvContent, @NonNull TextView tvTest) {
        // Only stores references. The non-null guarantee comes entirely from the checks in bind,
        // not from this constructor.
        this.rootView = rootView;
        this.btn2nd = btn2nd;
        this.btnCos = btnCos;
        this.btnDegRad = btnDegRad;
        this.btnE = btnE;
        this.btnFac = btnFac;
        this.btnLeftP = btnLeftP;
        this.btnLg = btnLg;
        this.btnLn = btnLn;
        this.btnPadAc = btnPadAc;
        this.btnPadDel = btnPadDel;
        this.btnPadDiv = btnPadDiv;
        this.btnPadDot = btnPadDot;
        this.btnPadEqual = btnPadEqual;
        this.btnPadExpandCollapse = btnPadExpandCollapse;
        this.btnPadMinus = btnPadMinus;
        this.btnPadMul = btnPadMul;
        this.btnPadNumber0 = btnPadNumber0;
        this.btnPadNumber1 = btnPadNumber1;
        this.btnPadNumber2 = btnPadNumber2;
        this.btnPadNumber3 = btnPadNumber3;
        this.btnPadNumber4 = btnPadNumber4;
        this.btnPadNumber5 = btnPadNumber5;
        this.btnPadNumber6 = btnPadNumber6;
        this.btnPadNumber7 = btnPadNumber7;
        this.btnPadNumber8 = btnPadNumber8;
        this.btnPadNumber9 = btnPadNumber9;
        this.btnPadPercent = btnPadPercent;
        this.btnPadPlus = btnPadPlus;
        this.btnPi = btnPi;
        this.btnPow = btnPow;
        this.btnRightP = btnRightP;
        this.btnRpc = btnRpc;
        this.btnSin = btnSin;
        this.btnSqrt = btnSqrt;
        this.btnTan = btnTan;
        this.ivBack = ivBack;
        this.ivRecord = ivRecord;
        this.layoutBottom = layoutBottom;
        this.layoutRoot = layoutRoot;
        this.layoutRow1 = layoutRow1;
        this.layoutRow2 = layoutRow2;
        this.layoutRow3 = layoutRow3;
        this.layoutRow4 = layoutRow4;
        this.layoutRow5 = layoutRow5;
        this.layoutRow6 = layoutRow6;
        this.layoutRow7 = layoutRow7;
        this.rlTitle = rlTitle;
        this.tvContent = tvContent;
        this.tvTest = tvTest;
    }

    /**
     * Returns the stored root typed as LinearLayout rather than View, so callers get the narrower
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached. With a null parent, the root's own
     * layout_ attributes get no container to apply to.
     */
    @NonNull
    public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null and false, so the attach branch in the three-argument inflate never runs on
        // this path.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
     * throws NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityCalculateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching. This makes the returned
        // View the layout's own root rather than parent, while a non-null parent still supplies
        // layout params for that root.
        View root = inflater.inflate(R.layout.activity_calculate, parent, false);
        // Adding the view by hand after inflation keeps root pointing at the inflated tree, which
        // is what bind needs as its argument.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths meet here, so a layout missing any required id fails in bind exactly
        // as a tree the caller inflated itself would.
        return bind(root);
    }

    /**
     * Builds the binding only once every lookup below has succeeded, and ids after the first miss
     * are never checked. For example, if btn_2nd is present but btn_cos is absent, the error names
     * btn_cos even when btn_tan is missing too.
     */
    @NonNull
    public static ActivityCalculateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it names the view just
            // found missing.
            id = R.id.btn_2nd;
            // findChildViewById returns null rather than throwing when no view below rootView
            // carries the id. Its generic result is assigned straight to Button, so a view with
            // this id but an unrelated class fails here with ClassCastException instead of taking
            // the null branch.
            Button btn2nd = ViewBindings.findChildViewById(rootView, id);
            // A null here skips every remaining lookup and the constructor call, going straight to
            // the exception code after the block.
            if (btn2nd == null) {
                break missingId;
            }

            id = R.id.btn_cos;
            Button btnCos = ViewBindings.findChildViewById(rootView, id);
            if (btnCos == null) {
                break missingId;
            }

            id = R.id.btn_deg_rad;
            Button btnDegRad = ViewBindings.findChildViewById(rootView, id);
            if (btnDegRad == null) {
                break missingId;
            }

            id = R.id.btn_e;
            Button btnE = ViewBindings.findChildViewById(rootView, id);
            if (btnE == null) {
                break missingId;
            }

            id = R.id.btn_fac;
            Button btnFac = ViewBindings.findChildViewById(rootView, id);
            if (btnFac == null) {
                break missingId;
            }

            id = R.id.btn_left_p;
            Button btnLeftP = ViewBindings.findChildViewById(rootView, id);
            if (btnLeftP == null) {
                break missingId;
            }

            id = R.id.btn_lg;
            Button btnLg = ViewBindings.findChildViewById(rootView, id);
            if (btnLg == null) {
                break missingId;
            }

            id = R.id.btn_ln;
            Button btnLn = ViewBindings.findChildViewById(rootView, id);
            if (btnLn == null) {
                break missingId;
            }

            id = R.id.btn_pad_ac;
            Button btnPadAc = ViewBindings.findChildViewById(rootView, id);
            if (btnPadAc == null) {
                break missingId;
            }

            id = R.id.btn_pad_del;
            Button btnPadDel = ViewBindings.findChildViewById(rootView, id);
            if (btnPadDel == null) {
                break missingId;
            }

            id = R.id.btn_pad_div;
            Button btnPadDiv = ViewBindings.findChildViewById(rootView, id);
            if (btnPadDiv == null) {
                break missingId;
            }

            id = R.id.btn_pad_dot;
            Button btnPadDot = ViewBindings.findChildViewById(rootView, id);
            if (btnPadDot == null) {
                break missingId;
            }

            id = R.id.btn_pad_equal;
            Button btnPadEqual = ViewBindings.findChildViewById(rootView, id);
            if (btnPadEqual == null) {
                break missingId;
            }

            id = R.id.btn_pad_expand_collapse;
            Button btnPadExpandCollapse = ViewBindings.findChildViewById(rootView, id);
            if (btnPadExpandCollapse == null) {
                break missingId;
            }

            id = R.id.btn_pad_minus;
            Button btnPadMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnPadMinus == null) {
                break missingId;
            }

            id = R.id.btn_pad_mul;
            Button btnPadMul = ViewBindings.findChildViewById(rootView, id);
            if (btnPadMul == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_0;
            Button btnPadNumber0 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber0 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_1;
            Button btnPadNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber1 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_2;
            Button btnPadNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber2 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_3;
            Button btnPadNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber3 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_4;
            Button btnPadNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber4 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_5;
            Button btnPadNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber5 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_6;
            Button btnPadNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber6 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_7;
            Button btnPadNumber7 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber7 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_8;
            Button btnPadNumber8 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber8 == null) {
                break missingId;
            }

            id = R.id.btn_pad_number_9;
            Button btnPadNumber9 = ViewBindings.findChildViewById(rootView, id);
            if (btnPadNumber9 == null) {
                break missingId;
            }

            id = R.id.btn_pad_percent;
            Button btnPadPercent = ViewBindings.findChildViewById(rootView, id);
            if (btnPadPercent == null) {
                break missingId;
            }

            id = R.id.btn_pad_plus;
            Button btnPadPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPadPlus == null) {
                break missingId;
            }

            id = R.id.btn_pi;
            Button btnPi = ViewBindings.findChildViewById(rootView, id);
            if (btnPi == null) {
                break missingId;
            }

            id = R.id.btn_pow;
            Button btnPow = ViewBindings.findChildViewById(rootView, id);
            if (btnPow == null) {
                break missingId;
            }

            id = R.id.btn_right_p;
            Button btnRightP = ViewBindings.findChildViewById(rootView, id);
            if (btnRightP == null) {
                break missingId;
            }

            id = R.id.btn_rpc;
            Button btnRpc = ViewBindings.findChildViewById(rootView, id);
            if (btnRpc == null) {
                break missingId;
            }

            id = R.id.btn_sin;
            Button btnSin = ViewBindings.findChildViewById(rootView, id);
            if (btnSin == null) {
                break missingId;
            }

            id = R.id.btn_sqrt;
            Button btnSqrt = ViewBindings.findChildViewById(rootView, id);
            if (btnSqrt == null) {
                break missingId;
            }

            id = R.id.btn_tan;
            Button btnTan = ViewBindings.findChildViewById(rootView, id);
            if (btnTan == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_record;
            ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // Unlike the other fields, layoutRoot comes from casting rootView. If the root is not
            // a LinearLayout, this throws ClassCastException here, after the lookups above have
            // passed but before the row containers are checked.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            // Row containers are checked after the root cast. A missing row id is reported only
            // when every view before it and the root cast have succeeded.
            id = R.id.layout_row_1;
            LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow1 == null) {
                break missingId;
            }

            id = R.id.layout_row_2;
            LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow2 == null) {
                break missingId;
            }

            id = R.id.layout_row_3;
            LinearLayout layoutRow3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow3 == null) {
                break missingId;
            }

            id = R.id.layout_row_4;
            LinearLayout layoutRow4 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow4 == null) {
                break missingId;
            }

            id = R.id.layout_row_5;
            LinearLayout layoutRow5 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow5 == null) {
                break missingId;
            }

            id = R.id.layout_row_6;
            LinearLayout layoutRow6 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow6 == null) {
                break missingId;
            }

            id = R.id.layout_row_7;
            LinearLayout layoutRow7 = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow7 == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every id was present.
            id = R.id.tv_test;
            TextView tvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvTest == null) {
                break missingId;
            }

            // The rootView cast here repeats the one made for layoutRoot, so both constructor
            // arguments are the same object.
            return new ActivityCalculateBinding((LinearLayout) rootView, btn2nd, btnCos, btnDegRad,
                    btnE, btnFac, btnLeftP, btnLg, btnLn, btnPadAc, btnPadDel, btnPadDiv, btnPadDot,
                    btnPadEqual, btnPadExpandCollapse, btnPadMinus, btnPadMul, btnPadNumber0,
                    btnPadNumber1, btnPadNumber2, btnPadNumber3, btnPadNumber4, btnPadNumber5,
                    btnPadNumber6, btnPadNumber7, btnPadNumber8, btnPadNumber9, btnPadPercent,
                    btnPadPlus, btnPi, btnPow, btnRightP, btnRpc, btnSin, btnSqrt, btnTan, ivBack,
                    ivRecord, layoutBottom, layoutRoot, layoutRow1, layoutRow2, layoutRow3,
                    layoutRow4, layoutRow5, layoutRow6, layoutRow7, rlTitle, tvContent, tvTest);
        }
        // Reached only through a break, with id holding the first missing view. getResourceName
        // turns that id into a full name of the form package:id/entry, for example ending in
        // id/btn_cos, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull result true. A layout out of
        // step with this class therefore fails at bind time, not at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
