/*
 * Produces bitmaps from views. blur draws a view that is already laid out, shrinks the image, runs
 * repeated row and column box blurs over an int pixel array through boxBlurLine and clamp, and
 * scales the result back up. getBitmapForShareView first measures and lays out a detached layout,
 * then draws it. Every intermediate bitmap is recycled, and the returned bitmap belongs to the
 * caller.
 */
package ru.sollenix.vocalrange.phoenix.view.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import javax.inject.Inject;

import ru.sollenix.vocalrange.phoenix.view.App;
import ru.sollenix.vocalrange.phoenix.view.utils.share.ShareHolder;

/**
 * Renders views into bitmaps: a blurred snapshot for locked cards and the off-screen share image.
 */
public class ImageUtils {

    /**
     * The snapshot is blurred at 1/BLUR_DOWNSCALE of its size, which is much cheaper and smooths
     * further when scaled back up.
     */
    private static final int BLUR_DOWNSCALE = 4;

    /**
     * Three box blurs in a row come close to a Gaussian blur.
     */
    private static final int BLUR_PASSES = 3;

    @Inject
    Context context;

    /**
     * Context is injected from the application component here, so App must be initialised before
     * any ImageUtils is built.
     */
    public ImageUtils() {
        App.instance().getApplicationComponent().inject(this);
    }

    /**
     * Draws the view as it is laid out now and returns a blurred copy of the same pixel size.
     * radius is in pixels of the view, e.g. 20 blurs over about 20 px in each direction.
     */
    public Bitmap blur(View view, int radius) {
        // A view that has not been laid out has size 0. At least 1 px keeps createBitmap from
        // throwing, and the result is then a 1x1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());

        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));

        // Example: 1080x600 becomes 270x150, and any side under 4 px becomes 1.
        int smallWidth = Math.max(1, width / BLUR_DOWNSCALE);
        int smallHeight = Math.max(1, height / BLUR_DOWNSCALE);
        Bitmap small = Bitmap.createScaledBitmap(snapshot, smallWidth, smallHeight, true);

        int[] pixels = new int[smallWidth * smallHeight];
        small.getPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);
        // createScaledBitmap can return its input when the size is unchanged, so the small bitmap
        // is recycled only when it is a separate one.
        if (small != snapshot) {
            small.recycle();
        }
        snapshot.recycle();

        // Radius 20 becomes 5 at the small size, and any radius under 8 becomes 1, so some blur
        // always happens.
        int smallRadius = Math.max(1, radius / BLUR_DOWNSCALE);
        // A separate buffer is needed because boxBlurLine reads source pixels after it has written
        // destination ones; reading and writing one array would blur already-blurred values.
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < BLUR_PASSES; pass++) {
            // Rows into the buffer, then columns back into pixels.
            for (int y = 0; y < smallHeight; y++) {
                boxBlurLine(pixels, buffer, y * smallWidth, 1, smallWidth, smallRadius);
            }
            for (int x = 0; x < smallWidth; x++) {
                boxBlurLine(buffer, pixels, x, smallWidth, smallHeight, smallRadius);
            }
        }

        Bitmap blurred = Bitmap.createBitmap(smallWidth, smallHeight, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight);
        Bitmap result = Bitmap.createScaledBitmap(blurred, width, height, true);
        if (result != blurred) {
            blurred.recycle();
        }
        return result;
    }

    /**
     * Lays the share layout out at the display width and its natural height, off screen, and
     * draws it into a new bitmap of that size.
     */
    public Bitmap getBitmapForShareView(ShareHolder shareHolder) {
        View view = shareHolder.rootView;
        int width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Drawing needs the positions that layout assigns; without this step the children keep no
        // usable bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Averages each pixel of one line (a row with step 1 or a column with step = width) over
     * radius pixels on both sides, per ARGB channel, with a running sum. Pixels past the ends
     * repeat the edge pixel.
     */
    private static void boxBlurLine(int[] src, int[] dst, int start, int step, int length, int radius) {
        // Worked example, one channel, radius 1, row 10, 20, 30: the first window clamps to 10,
        // 10, 20 and gives 13. Then 10 leaves and 30 enters (sum 60, gives 20). Then 10 leaves and
        // the clamped 30 enters (sum 80, gives 26); integer division truncates.
        int window = 2 * radius + 1;
        int a = 0;
        int r = 0;
        int g = 0;
        int b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = src[start + clamp(i, length) * step];
            a += p >>> 24;
            r += (p >> 16) & 0xFF;
            g += (p >> 8) & 0xFF;
            b += p & 0xFF;
        }
        for (int i = 0; i < length; i++) {
            // Each channel sum is at most 255 times the window, so each quotient is 0 to 255 and
            // the channels never spill into one another.
            dst[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);

            int out = src[start + clamp(i - radius, length) * step];
            int in = src[start + clamp(i + radius + 1, length) * step];
            // The window slides by one pixel: the pixel leaving on the left is subtracted and the
            // one entering on the right is added, so each step costs the same whatever the radius.
            a += (in >>> 24) - (out >>> 24);
            r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            b += (in & 0xFF) - (out & 0xFF);
        }
    }

    private static int clamp(int index, int length) {
        // An index outside the line maps to the nearest end, so near the borders the edge pixel
        // counts several times.
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
