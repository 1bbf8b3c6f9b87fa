// Stand-in for FillableLoaders' WavesClippingTransform (com.github.jorgecastillo is not served by any registry here).
package com.github.jorgecastillo.clippingtransforms;

import android.graphics.Canvas;
import android.graphics.Path;
import android.os.SystemClock;
import android.view.View;

/** Clips to the area below a sine wave at the fill level; the wave drifts sideways over time. */
public class WavesClippingTransform implements ClippingTransform {

    private final Path wave = new Path();

    @Override
    public void transform(Canvas canvas, float fillPhase, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        float amplitude = height / 40f;
        float waveLength = width / 2f;
        float level = height * (1f - fillPhase);
        double shift = (SystemClock.uptimeMillis() % 2000L) / 2000.0 * 2 * Math.PI;
        wave.reset();
        wave.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / waveLength + shift));
        }
        wave.lineTo(width, level + amplitude * (float) Math.sin(2 * Math.PI * width / waveLength + shift));
        wave.lineTo(width, height);
        wave.close();
        canvas.clipPath(wave);
    }
}
