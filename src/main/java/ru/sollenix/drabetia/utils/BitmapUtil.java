/*
 * Loads an image from a content Uri or a file path, turns it upright using its EXIF orientation,
 * and scales it so its longer side equals a given size. It can also encode a bitmap to JPEG bytes.
 * Both resizeBitmap overloads follow the same order: read EXIF (a parse failure just means no
 * rotation), decode at full size, rotate, then scale. Any other exception is logged and returns
 * null. scaleDown uses the ratio of the limit to the longer side, so images smaller than the limit
 * are enlarged too.
 */
package ru.sollenix.drabetia.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.sollenix.drabetia.LibApp;

public class BitmapUtil {

    private static final String TAG = "UserNetworkProvider";

    public static Bitmap createBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap resizeBitmap(Uri uri, int maxDimension) {
        try {
            ContentResolver cr = LibApp.context().getContentResolver();
            int rotate = 0;

            // --- Read EXIF before decoding ---
            try (InputStream exifStream = cr.openInputStream(uri)) {
                if (exifStream != null) {
                    ExifInterface exif = new ExifInterface(exifStream);
                    // A missing orientation tag falls back to NORMAL, which maps to 0 degrees.
                    int orientation = exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                    );
                    rotate = exifToDegrees(orientation);
                }
            } catch (Exception e) {
                // If EXIF parsing fails, just continue without rotation.
            }

            // --- Decode actual bitmap ---
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap;
            try (InputStream in = cr.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // decodeStream returns null for a null or undecodable stream, and the caller then gets
            // null.
            if (bitmap == null) {
                return null;
            }

            bitmap = rotateIfNeeded(bitmap, rotate);

            // --- Optional scaling ---
            bitmap = scaleDown(bitmap, maxDimension, true);

            return bitmap;

        } catch (Exception e) {
            // Optional: log the exception for debugging
            Log.e(TAG, "resizeBitmap(Uri) error: " + e.getMessage(), e);
            return null;
        }
    }

    public static Bitmap resizeBitmap(String sourcePath, int maxDimension) {
        try {
            // --- Read EXIF before decoding ---
            int rotate = 0;
            // Only IOException is swallowed here. Other exceptions from ExifInterface reach the
            // outer catch and make the method return null.
            try {
                ExifInterface exif = new ExifInterface(sourcePath);
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                );
                rotate = exifToDegrees(orientation);
            } catch (IOException e) {
                // No EXIF present or file unreadable, ignore and continue.
            }

            // --- Decode image ---
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
            if (bitmap == null) {
                return null;
            }

            bitmap = rotateIfNeeded(bitmap, rotate);

            // --- Optional scaling down ---
            bitmap = scaleDown(bitmap, maxDimension, true);

            return bitmap;

        } catch (Exception e) {
            // Optional: log the exception for debugging
            Log.e(TAG, "resizeBitmap(path) error: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * Example: 4000x3000 with max 1000 gives ratios 0.25 and 0.333, and the smaller, 0.25, yields
     * 1000x750. A 500x200 image with max 1000 gives ratio 2 and becomes 1000x400.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {

        if (realImage == null) {
            return null;
        }

        // Calculate skScalew and skScaleh based on maxImageSize
        float skScalew = maxImageSize / realImage.getWidth();
        float skScaleh = maxImageSize / realImage.getHeight();

        // Determine the scaling factor (ratio)
        float ratio = Math.min(skScalew, skScaleh);
        // A zero or negative maxImageSize makes the ratio non-positive, so the image is returned
        // unscaled.
        if (ratio <= 0f) return realImage; // defensive

        int targetW = Math.round(realImage.getWidth() * ratio);
        int targetH = Math.round(realImage.getHeight() * ratio);

        // Rounding can yield zero for extreme shapes. Example: 10000x1 with max 1000 gives a
        // height of round(0.1) = 0, so the original is returned.
        if (targetW <= 0 || targetH <= 0) {
            return realImage;
        }

        // The source bitmap is not recycled here, so the caller still owns it.
        return Bitmap.createScaledBitmap(realImage, targetW, targetH, filter);

    }

    public static byte[] getImgBytes(Bitmap bmp) {
        if (bmp == null) {
            return new byte[0];
        }
        // Convert the Bitmap to a byte array
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 90 drops any alpha channel.
        bmp.compress(Bitmap.CompressFormat.JPEG, 90, baos); // Adjust format and quality as needed
        return baos.toByteArray();
    }

    /**
     * Callers must not use src after this returns a different bitmap, because the source is
     * recycled in that case.
     */
    private static Bitmap rotateIfNeeded(Bitmap src, int degrees) {
        if (degrees == 0) return src;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
        if (rotated != src) {
            src.recycle();
        }
        return rotated;
    }

    /**
     * Maps EXIF orientation to a clockwise rotation only. TRANSPOSE and TRANSVERSE get 90 and 270
     * without their mirroring, and the flip-only values fall to default 0.
     */
    private static int exifToDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return 270;
            case ExifInterface.ORIENTATION_NORMAL:
            case ExifInterface.ORIENTATION_UNDEFINED:
            default:
                return 0;
        }
    }

}
