// Stand-in for MaterialDesign's ButtonFlat (com.gc.materialdesign is not served by any registry here).
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A flat (borderless) text button. */
public class ButtonFlat extends Button {

    public ButtonFlat(Context context, AttributeSet attrs) {
        // This is a plain platform borderless Button: the library's ripple and custom attributes
        // are neither drawn nor read.
        super(context, attrs, android.R.attr.borderlessButtonStyle);
    }
}
