// Stand-in for the unserved com.hjq shape library: only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The plain RadioGroup that layouts inflate under this name.
 */
public class ShapeRadioGroup extends RadioGroup {

    public ShapeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
