/*
 * Binds the views of the layout_main resource into one object, so callers reach each button,
 * panel, radio button and text view through a typed final field instead of repeated findViewById
 * calls. Callers either call inflate, which inflates R.layout.layout_main and hands the result to
 * bind, or call bind directly on a view tree they already inflated. bind resolves every expected
 * id under the root. It stops at the first id it cannot find and throws with that id's resource
 * name; otherwise it passes every view to the private constructor. After construction the object
 * holds no other state, its fields never change, and getRoot returns the RelativeLayout at the top
 * of the tree.
 */
package com.dorrevex.homeworkmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrevex.homeworkmaster.R;
import com.dorrevex.homeworkmaster.autocalc.widgets.AutofitTextView;

/**
 * 主要布局 */
public final class LayoutMainBinding implements ViewBinding {
  /**
   * The top of the inflated tree, held privately and exposed only through getRoot. bind casts the
   * view it is given to RelativeLayout before storing it, so a root of any other type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set once by the private constructor, from a view
   * that bind has already checked for null. Callers may therefore use them without null checks for
   * as long as this binding object lives.
   */
  @NonNull
  public final Button btn2nd;

  @NonNull
  public final Button btnAnd;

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
  public final Button btnLeftP2;

  @NonNull
  public final Button btnLeftShift;

  @NonNull
  public final Button btnLg;

  @NonNull
  public final Button btnLn;

  @NonNull
  public final Button btnNegate;

  @NonNull
  public final Button btnNot;

  @NonNull
  public final Button btnOr;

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

  /**
   * btnPadNumber0 through btnPadNumber9 are looked up by the ids btn_pad_number_0 to
   * btn_pad_number_9. Nothing here attaches behaviour to them, so listeners must be set by whoever
   * holds the binding.
   */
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

  /**
   * The A to F pad buttons follow the same pattern as the digit buttons. Their ids end in an
   * upper-case letter, for example btn_pad_number_A, and bind refers to them by exactly that
   * spelling.
   */
  @NonNull
  public final Button btnPadNumberA;

  @NonNull
  public final Button btnPadNumberB;

  @NonNull
  public final Button btnPadNumberC;

  @NonNull
  public final Button btnPadNumberD;

  @NonNull
  public final Button btnPadNumberE;

  @NonNull
  public final Button btnPadNumberF;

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
  public final Button btnRightP2;

  @NonNull
  public final Button btnRightShift;

  @NonNull
  public final Button btnRightShiftUnsigned;

  @NonNull
  public final Button btnRpc;

  @NonNull
  public final Button btnSin;

  @NonNull
  public final Button btnSqrt;

  @NonNull
  public final Button btnTan;

  @NonNull
  public final Button btnXor;

  /**
   * Both image views are typed as plain ImageView, so bind accepts any ImageView subclass under
   * the ids iv_back and iv_record.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRecord;

  /**
   * The LinearLayout fields below are containers. If one of them is changed in the layout file to
   * another ViewGroup type, its type here must change too, or the assignment in bind fails with a
   * ClassCastException at run time.
   */
  @NonNull
  public final LinearLayout layoutBinaryConversion;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutHistory;

  /**
   * layoutRoot is found by the id layout_root and is a LinearLayout. It is not the same object as
   * rootView, which is the RelativeLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow1Programmer;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutRow2Programmer;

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

  /**
   * layoutTop is the only ScrollView field; a ScrollView with the id layout_top must exist below
   * the root, or bind throws.
   */
  @NonNull
  public final ScrollView layoutTop;

  /**
   * The four RadioButton fields are independent references; this class neither groups them nor
   * reads or sets their checked state.
   */
  @NonNull
  public final RadioButton radioBinaryConversionBin;

  @NonNull
  public final RadioButton radioBinaryConversionDec;

  @NonNull
  public final RadioButton radioBinaryConversionHex;

  @NonNull
  public final RadioButton radioBinaryConversionOct;

  /**
   * textBin, textDec, textHex and textOct are plain TextView fields, unlike textMain and
   * textMainPreResult, which bind requires to be AutofitTextView instances.
   */
  @NonNull
  public final TextView textBin;

  @NonNull
  public final TextView textDec;

  @NonNull
  public final TextView textHex;

  /**
   * Declared as AutofitTextView rather than TextView, so the view with id text_main must be that
   * class or a subclass. A plain TextView there would make the generic lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final AutofitTextView textMain;

  @NonNull
  public final AutofitTextView textMainPreResult;

  @NonNull
  public final TextView textOct;

  /**
   * Private, so bind is the only way to obtain an instance. The parameter order must match the
   * argument list at the end of bind exactly: many parameters share the type Button, so a swap
   * would compile but wire the wrong view to a field.
   */
  private LayoutMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btn2nd,
      @NonNull Button btnAnd, @NonNull Button btnCos, @NonNull Button btnDegRad,
      @NonNull Button btnE, @NonNull Button btnFac, @NonNull Button btnLeftP,
      @NonNull Button btnLeftP2, @NonNull Button btnLeftShift, @NonNull Button btnLg,
      @NonNull Button btnLn, @NonNull Button btnNegate, @NonNull Button btnNot,
      @NonNull Button btnOr, @NonNull Button btnPadAc, @NonNull Button btnPadDel,
      @NonNull Button btnPadDiv, @NonNull Button btnPadDot, @NonNull Button btnPadEqual,
      @NonNull Button btnPadExpandCollapse, @NonNull Button btnPadMinus, @NonNull Button btnPadMul,
      @NonNull Button btnPadNumber0, @NonNull Button btnPadNumber1, @NonNull Button btnPadNumber2,
      @NonNull Button btnPadNumber3, @NonNull Button btnPadNumber4, @NonNull Button btnPadNumber5,
      @NonNull Button btnPadNumber6, @NonNull Button btnPadNumber7, @NonNull Button btnPadNumber8,
      @NonNull Button btnPadNumber9, @NonNull Button btnPadNumberA, @NonNull Button btnPadNumberB,
      @NonNull Button btnPadNumberC, @NonNull Button btnPadNumberD, @NonNull Button btnPadNumberE,
      @NonNull Button btnPadNumberF, @NonNull Button btnPadPercent, @NonNull Button btnPadPlus,
      @NonNull Button btnPi, @NonNull Button btnPow, @NonNull Button btnRightP,
      @NonNull Button btnRightP2, @NonNull Button btnRightShift,
      @NonNull Button btnRightShiftUnsigned, @NonNull Button btnRpc, @NonNull Button btnSin,
      @NonNull Button btnSqrt, @NonNull Button btnTan, @NonNull Button btnXor,
      @NonNull ImageView ivBack, @NonNull ImageView ivRecord,
      @NonNull LinearLayout layoutBinaryConversion, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutHistory, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutRow1, @NonNull LinearLayout layoutRow1Programmer,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutRow2Programmer,
      @NonNull LinearLayout layoutRow3, @NonNull LinearLayout layoutRow4,
      @NonNull LinearLayout layoutRow5, @NonNull LinearLayout layoutRow6,
      @NonNull LinearLayout layoutRow7, @NonNull ScrollView layoutTop,
      @NonNull RadioButton radioBinaryConversionBin, @NonNull RadioButton radioBinaryConversionDec,
      @NonNull RadioButton radioBinaryConversionHex, @NonNull RadioButton radioBinaryConversionOct,
      @NonNull TextView textBin, @NonNull TextView textDec, @NonNull TextView textHex,
      @NonNull AutofitTextView textMain, @NonNull AutofitTextView textMainPreResult,
      @NonNull TextView textOct) {
    // Plain reference assignments in declaration order; no view is wrapped, queried or modified
    // here.
    this.rootView = rootView;
    this.btn2nd = btn2nd;
    this.btnAnd = btnAnd;
    this.btnCos = btnCos;
    this.btnDegRad = btnDegRad;
    this.btnE = btnE;
    this.btnFac = btnFac;
    this.btnLeftP = btnLeftP;
    this.btnLeftP2 = btnLeftP2;
    this.btnLeftShift = btnLeftShift;
    this.btnLg = btnLg;
    this.btnLn = btnLn;
    this.btnNegate = btnNegate;
    this.btnNot = btnNot;
    this.btnOr = btnOr;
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
    this.btnPadNumberA = btnPadNumberA;
    this.btnPadNumberB = btnPadNumberB;
    this.btnPadNumberC = btnPadNumberC;
    this.btnPadNumberD = btnPadNumberD;
    this.btnPadNumberE = btnPadNumberE;
    this.btnPadNumberF = btnPadNumberF;
    this.btnPadPercent = btnPadPercent;
    this.btnPadPlus = btnPadPlus;
    this.btnPi = btnPi;
    this.btnPow = btnPow;
    this.btnRightP = btnRightP;
    this.btnRightP2 = btnRightP2;
    this.btnRightShift = btnRightShift;
    this.btnRightShiftUnsigned = btnRightShiftUnsigned;
    this.btnRpc = btnRpc;
    this.btnSin = btnSin;
    this.btnSqrt = btnSqrt;
    this.btnTan = btnTan;
    this.btnXor = btnXor;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.layoutBinaryConversion = layoutBinaryConversion;
    this.layoutBottom = layoutBottom;
    this.layoutHistory = layoutHistory;
    this.layoutRoot = layoutRoot;
    this.layoutRow1 = layoutRow1;
    this.layoutRow1Programmer = layoutRow1Programmer;
    this.layoutRow2 = layoutRow2;
    this.layoutRow2Programmer = layoutRow2Programmer;
    this.layoutRow3 = layoutRow3;
    this.layoutRow4 = layoutRow4;
    this.layoutRow5 = layoutRow5;
    this.layoutRow6 = layoutRow6;
    this.layoutRow7 = layoutRow7;
    this.layoutTop = layoutTop;
    this.radioBinaryConversionBin = radioBinaryConversionBin;
    this.radioBinaryConversionDec = radioBinaryConversionDec;
    this.radioBinaryConversionHex = radioBinaryConversionHex;
    this.radioBinaryConversionOct = radioBinaryConversionOct;
    this.textBin = textBin;
    this.textDec = textDec;
    this.textHex = textHex;
    this.textMain = textMain;
    this.textMainPreResult = textMainPreResult;
    this.textOct = textOct;
  }

  /**
   * Returns the same RelativeLayout that bind received, so showing getRoot() on screen shows
   * exactly the views these fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the returned
   * root gets no layout parameters from a parent.
   */
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.layout_main and binds it. attachToParent true requires a non-null parent,
   * because the parent.addView call below would otherwise throw NullPointerException.
   */
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build layout parameters for it. Attaching separately below keeps root as the
    // inflated top view rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      // Adds the view after inflation and before binding, so bind works on root the same way
      // whether or not it is attached.
      parent.addView(root);
    }
    // Returns whatever bind produces, so a missing id surfaces from inflate as the same
    // NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from layout_main. The caller keeps that tree, and this binding
   * only holds references into it.
   */
  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // The labeled block lets every failed lookup jump with a single break to the shared error code
    // after it. Only the return at the end of the block leaves the method normally.
    missingId: {
      // id is written before each lookup so that after a break it still holds the id that failed.
      // For example, if btn_2nd resolves but btn_and does not, the break leaves id equal to
      // R.id.btn_and and the message names btn_and.
      id = R.id.btn_2nd;
      // findChildViewById is generic in its return type, so the cast to Button happens at this
      // assignment. A view of another type under btn_2nd throws ClassCastException here instead of
      // being reported as missing.
      Button btn2nd = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found. The break skips every later lookup, so
      // only the first missing id in this order is ever reported.
      if (btn2nd == null) {
        break missingId;
      }

      id = R.id.btn_and;
      Button btnAnd = ViewBindings.findChildViewById(rootView, id);
      if (btnAnd == null) {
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

      id = R.id.btn_left_p_2;
      Button btnLeftP2 = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftP2 == null) {
        break missingId;
      }

      id = R.id.btn_left_shift;
      Button btnLeftShift = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftShift == null) {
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

      id = R.id.btn_negate;
      Button btnNegate = ViewBindings.findChildViewById(rootView, id);
      if (btnNegate == null) {
        break missingId;
      }

      id = R.id.btn_not;
      Button btnNot = ViewBindings.findChildViewById(rootView, id);
      if (btnNot == null) {
        break missingId;
      }

      id = R.id.btn_or;
      Button btnOr = ViewBindings.findChildViewById(rootView, id);
      if (btnOr == null) {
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

      // Lookups run strictly in this order. Reordering them changes which id is named when several
      // are missing, but not the outcome when all are present.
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

      id = R.id.btn_pad_number_A;
      Button btnPadNumberA = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberA == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_B;
      Button btnPadNumberB = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberB == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_C;
      Button btnPadNumberC = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberC == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_D;
      Button btnPadNumberD = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberD == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_E;
      Button btnPadNumberE = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberE == null) {
        break missingId;
      }

      id = R.id.btn_pad_number_F;
      Button btnPadNumberF = ViewBindings.findChildViewById(rootView, id);
      if (btnPadNumberF == null) {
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

      id = R.id.btn_right_p_2;
      Button btnRightP2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRightP2 == null) {
        break missingId;
      }

      id = R.id.btn_right_shift;
      Button btnRightShift = ViewBindings.findChildViewById(rootView, id);
      if (btnRightShift == null) {
        break missingId;
      }

      id = R.id.btn_right_shift_unsigned;
      Button btnRightShiftUnsigned = ViewBindings.findChildViewById(rootView, id);
      if (btnRightShiftUnsigned == null) {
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

      id = R.id.btn_xor;
      Button btnXor = ViewBindings.findChildViewById(rootView, id);
      if (btnXor == null) {
        break missingId;
      }

      // From here the lookups switch to non-Button types, each checked the same way. A null from
      // any of them ends the block with id set to that view's id.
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

      id = R.id.layout_binary_conversion;
      LinearLayout layoutBinaryConversion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBinaryConversion == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      // layout_root is looked up under rootView like every other id, so the LinearLayout it yields
      // is a separate view from the RelativeLayout passed in.
      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_row_1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row_1_programmer;
      LinearLayout layoutRow1Programmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1Programmer == null) {
        break missingId;
      }

      id = R.id.layout_row_2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.layout_row_2_programmer;
      LinearLayout layoutRow2Programmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2Programmer == null) {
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

      id = R.id.layout_top;
      ScrollView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.radio_binary_conversion_bin;
      RadioButton radioBinaryConversionBin = ViewBindings.findChildViewById(rootView, id);
      if (radioBinaryConversionBin == null) {
        break missingId;
      }

      id = R.id.radio_binary_conversion_dec;
      RadioButton radioBinaryConversionDec = ViewBindings.findChildViewById(rootView, id);
      if (radioBinaryConversionDec == null) {
        break missingId;
      }

      id = R.id.radio_binary_conversion_hex;
      RadioButton radioBinaryConversionHex = ViewBindings.findChildViewById(rootView, id);
      if (radioBinaryConversionHex == null) {
        break missingId;
      }

      id = R.id.radio_binary_conversion_oct;
      RadioButton radioBinaryConversionOct = ViewBindings.findChildViewById(rootView, id);
      if (radioBinaryConversionOct == null) {
        break missingId;
      }

      id = R.id.text_bin;
      TextView textBin = ViewBindings.findChildViewById(rootView, id);
      if (textBin == null) {
        break missingId;
      }

      id = R.id.text_dec;
      TextView textDec = ViewBindings.findChildViewById(rootView, id);
      if (textDec == null) {
        break missingId;
      }

      id = R.id.text_hex;
      TextView textHex = ViewBindings.findChildViewById(rootView, id);
      if (textHex == null) {
        break missingId;
      }

      id = R.id.text_main;
      AutofitTextView textMain = ViewBindings.findChildViewById(rootView, id);
      if (textMain == null) {
        break missingId;
      }

      // text_main_pre_result is checked after text_main, so when both are missing only text_main
      // is named in the exception.
      id = R.id.text_main_pre_result;
      AutofitTextView textMainPreResult = ViewBindings.findChildViewById(rootView, id);
      if (textMainPreResult == null) {
        break missingId;
      }

      // text_oct is the last lookup; reaching the return below means every id above resolved to a
      // non-null view of the declared type.
      id = R.id.text_oct;
      TextView textOct = ViewBindings.findChildViewById(rootView, id);
      if (textOct == null) {
        break missingId;
      }

      // This cast succeeds only if the view passed to bind is a RelativeLayout. Every other
      // argument is non-null at this point, because each null was caught by its break above.
      return new LayoutMainBinding((RelativeLayout) rootView, btn2nd, btnAnd, btnCos, btnDegRad,
          btnE, btnFac, btnLeftP, btnLeftP2, btnLeftShift, btnLg, btnLn, btnNegate, btnNot, btnOr,
          btnPadAc, btnPadDel, btnPadDiv, btnPadDot, btnPadEqual, btnPadExpandCollapse,
          btnPadMinus, btnPadMul, btnPadNumber0, btnPadNumber1, btnPadNumber2, btnPadNumber3,
          btnPadNumber4, btnPadNumber5, btnPadNumber6, btnPadNumber7, btnPadNumber8, btnPadNumber9,
          btnPadNumberA, btnPadNumberB, btnPadNumberC, btnPadNumberD, btnPadNumberE, btnPadNumberF,
          btnPadPercent, btnPadPlus, btnPi, btnPow, btnRightP, btnRightP2, btnRightShift,
          btnRightShiftUnsigned, btnRpc, btnSin, btnSqrt, btnTan, btnXor, ivBack, ivRecord,
          layoutBinaryConversion, layoutBottom, layoutHistory, layoutRoot, layoutRow1,
          layoutRow1Programmer, layoutRow2, layoutRow2Programmer, layoutRow3, layoutRow4,
          layoutRow5, layoutRow6, layoutRow7, layoutTop, radioBinaryConversionBin,
          radioBinaryConversionDec, radioBinaryConversionHex, radioBinaryConversionOct, textBin,
          textDec, textHex, textMain, textMainPreResult, textOct);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name in the package:type/entry form, so the message reads as a layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly filled
    // binding. Callers see the failure at bind time rather than later, at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
