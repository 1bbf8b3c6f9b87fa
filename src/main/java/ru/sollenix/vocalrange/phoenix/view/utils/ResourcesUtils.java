/*
 * Resolves color and drawable resource ids to values through an injected Context, using
 * ContextCompat; the constructor injects that context, so every lookup below can rely on it.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;

public class ResourcesUtils {

    @Inject Context context;

    public ResourcesUtils() {
        // Fills the context field before any getter can run.
        App.instance().getApplicationComponent().inject(this);
    }

    public int getColor(int colorRes){
        return ContextCompat.getColor(context, colorRes);
    }

    public Drawable getDrawable(int drawableRes){
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * Resolves ids in argument order, so result[i] is the color for colorRes[i]; with no arguments
     * the result is an empty array.
     */
    public int[] getColors(@ColorRes int... colorRes){
        int[] resultArray = new int[colorRes.length];

        for (int i = 0; i < colorRes.length; i++){
            int item = colorRes[i];
            resultArray[i] = ContextCompat.getColor(context, item);
        }

        return resultArray;
    }

}
