package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;

public class DensityUtil {
    @Inject
    Context context;

    /**
     * Context is injected from the application component here, so App must be initialised before
     * any DensityUtil is built.
     */
    public DensityUtil() {
        App.instance().getApplicationComponent().inject(this);
    }

    // converting dp to pixel
    public Float convertDpToPixels(float dp) {
        Resources r = context.getResources();
        // Result is dp times the display density; 150 dp at density 3.0 gives 450 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public Float convertPixelsToDp(float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / metrics.density;
    }

    private Float getDimension(int resId) {
        return context.getResources().getDimension(resId);
    }

    public float getDimensionInPx(int resId) {
        return getDimension(resId);
    }

    /**
     * Вычисляет коэффициент сжатия изображения. Избыточный размер отсеивается, например разрешение изображения 1024х768,
     * а ImageView области 512х256 -> коэффициент 2
     *
     * @param height     высота картинки
     * @param width      ширина картинки
     * @param reqWidth   целевая ширина ImageView
     * @param reqHeight  целевая высота ImageView
     * @return коэффициент сжатия изображения
     */
    public int calculateInSampleSize(int height, int width, int reqWidth, int reqHeight) {
        // Stays 1 when the image already fits in both dimensions.
        int inSampleSize = 1;

        // Arguments come height first, then reqWidth before reqHeight; swapping them changes the
        // result.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Doubles while both halves still cover the target, so the result is always a power of
            // two. For 768x1024 into 256x512: halves 384 and 512 pass at 1, fail at 2, giving 2.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
