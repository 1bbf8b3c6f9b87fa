/*
 * Subclass of the material ButtonFlat that only passes its constructor arguments on. With just the
 * two-argument constructor, it can only be created with attributes, as by layout inflation.
 */
package ru.sollenix.drabetia.view.tutorial.button;

import android.content.Context;
import android.util.AttributeSet;

import com.gc.materialdesign.views.ButtonFlat;

/**
 * Flat text button of the tutorial screens (Back, Next, Done).
 */
public class CustomFontButtonFlat extends ButtonFlat {

    public CustomFontButtonFlat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
