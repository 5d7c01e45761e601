// Stand-in for the unserved com.hjq shape library: only the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The plain AppCompatRadioButton that layouts inflate under this name.
 */
public class ShapeRadioButton extends AppCompatRadioButton {

    public ShapeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
